package unnamed;

import java.io.Serializable;

/**
 * A place on the map list and its card. Latitude and longitude are decimal degrees as text, empty
 * when the place has no position.
 */
public final class MapInfo implements Serializable {
	private static final long serialVersionUID = 1398240571126845029L;
	/**
	 * Kept as text and not parsed here; an empty value is how a place without a position shows.
	 */
	public String latitude = "";
	public String longitude = "";
	public String title = "";
	public String imageUrl = "";
	public String vehicle = "";
	public String address = "";
	public String phone = "";

	/**
	 * A null source leaves every field empty, and each key that is missing keeps its empty
	 * default, so no field is ever null.
	 */
	public MapInfo(JsonObject src) throws WrappedException {
		if (src != null) {
			latitude = src.has("Latitude") ? src.getString("Latitude") : "";
			longitude = src.has("Longitude") ? src.getString("Longitude") : "";
			title = src.has("Title") ? src.getString("Title") : "";
			imageUrl = src.has("ImageURL") ? src.getString("ImageURL") : "";
			vehicle = src.has("Vehicle") ? src.getString("Vehicle") : "";
			address = src.has("Address") ? src.getString("Address") : "";
			phone = src.has("Phone") ? src.getString("Phone") : "";
		}
	}
}
