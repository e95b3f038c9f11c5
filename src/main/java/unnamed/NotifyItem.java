package unnamed;

/**
 * One server notice: its id, its text and the address it points to ("" for none).
 */
public final class NotifyItem {
	public int id;
	public String message;
	public String url;

	/**
	 * Missing keys give id 0 and empty strings.
	 */
	public NotifyItem(JsonObject json) throws WrappedException {
		// json must not be null; only missing keys fall back to the defaults.
		id = json.has("ID") ? json.getInt("ID") : 0;
		message = json.has("Message") ? json.getString("Message") : "";
		url = json.has("URL") ? json.getString("URL") : "";
	}
}
