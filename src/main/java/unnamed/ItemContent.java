package unnamed;

import java.io.Serializable;

/**
 * The typed content of a list item (key "Content"): Type 1 is goods (Shop), 3 a forum post
 * (Forum), 4 news (Info), 10 a map place (Map), and the post lists read a weibo status (Weibo).
 * A shaken person is Person.
 */
public final class ItemContent implements Serializable {
	private static final long serialVersionUID = 8830291745163303914L;
	public int type = 0;
	public ShopInfo shop;
	public ForumInfo forum;
	public NewsInfo info;
	public MapInfo mapItem;
	public WeiboInfo status;
	public UserProfile person;

	/**
	 * Every part is always present; a missing key gives a part with empty strings.
	 */
	public ItemContent(JsonObject src) throws WrappedException {
		// A missing or null Type gives 0, the same as the field's default.
		type = src.has("Type") ? src.getInt("Type") : 0;
		// These five parts are built even from null, so callers can read them without a null
		// check.
		shop = new ShopInfo(src.has("Shop") ? src.getObject("Shop") : null);
		forum = new ForumInfo(src.has("Forum") ? src.getObject("Forum") : null);
		info = new NewsInfo(src.has("Info") ? src.getObject("Info") : null);
		mapItem = new MapInfo(src.has("Map") ? src.getObject("Map") : null);
		status = new WeiboInfo(src.has("Weibo") ? src.getObject("Weibo") : null);
		// Unlike the other parts, person stays null when the key is missing or null.
		person = src.has("Person") ? new UserProfile(src.getObject("Person")) : null;
	}
}
