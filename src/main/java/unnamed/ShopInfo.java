package unnamed;

import java.io.Serializable;

/**
 * Goods shown in a list row. Prices are strings as the server sends them, "0" meaning none.
 */
public final class ShopInfo implements Serializable {
	/**
	 * A fixed serialVersionUID keeps earlier serialized forms readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = -3120478263125927384L;
	public String image = "";
	public String title = "";
	public String promotionPrice = "";
	public String originalPrice = "";
	public String dealNumber = "";
	public int statusType = 0;
	public String status = "";
	public String source = "";

	public ShopInfo(JsonObject src) throws WrappedException {
		// A null source leaves every field at its default, "" or 0, without throwing.
		if (src != null) {
			image = src.has("ImageURL") ? src.getString("ImageURL") : "";
			title = src.has("Title") ? src.getString("Title") : "";
			promotionPrice = src.has("PromotionPrice") ? src.getString("PromotionPrice") : "";
			originalPrice = src.has("OriginalPrice") ? src.getString("OriginalPrice") : "";
			dealNumber = src.has("DealNumber") ? src.getString("DealNumber") : "";
			// StatusType is the only field read as an int. The prices and deal number stay
			// strings.
			statusType = src.has("StatusType") ? src.getInt("StatusType") : 0;
			status = src.has("Status") ? src.getString("Status") : "";
			source = src.has("Source") ? src.getString("Source") : "";
		}
	}
}
