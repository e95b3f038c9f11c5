package unnamed;

import java.io.Serializable;

/**
 * The typed content of a list item (key "Content"): Type 1 is goods (Shop), 3 a forum post
 * (Forum), 4 news (Info), 10 a map place (Map), and the post lists read a weibo status (Weibo).
 * The list adapters read these under several names: type/kind, shop/product/goods, mapItem/geo, status/weibo; a shaken person is
 * Person.
 */
public final class ItemContent implements Serializable {
	private static final long serialVersionUID = 8830291745163303914L;
	public int type = 0;
	public int kind = 0;
	public ShopInfo shop;
	public ShopInfo product;
	public ForumInfo forum;
	public NewsInfo info;
	public MapInfo mapItem;
	public MapInfo geo;
	public WeiboInfo status;
	public ShopInfo goods;
	public WeiboInfo weibo;
	public UserProfile person;

	/**
	 * Every part is always present; a missing key gives a part with empty strings.
	 */
	public ItemContent(JsonObject src) throws WrappedException {
		type = src.has("Type") ? src.getInt("Type") : 0;
		kind = type;
		shop = new ShopInfo(src.has("Shop") ? src.getObject("Shop") : null);
		product = shop;
		forum = new ForumInfo(src.has("Forum") ? src.getObject("Forum") : null);
		info = new NewsInfo(src.has("Info") ? src.getObject("Info") : null);
		mapItem = new MapInfo(src.has("Map") ? src.getObject("Map") : null);
		geo = mapItem;
		status = new WeiboInfo(src.has("Weibo") ? src.getObject("Weibo") : null);
		goods = shop;
		weibo = status;
		person = src.has("Person") ? new UserProfile(src.getObject("Person")) : null;
	}
}
