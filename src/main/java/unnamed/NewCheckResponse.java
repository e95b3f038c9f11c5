package unnamed;

/**
 * The answer of the new-content check (/content/NewCheck): its StatusInfo, how many new items
 * there are since the LastID sent, the newest id (text; "0" when absent), the text to show, and
 * what it opens (zhuiType 1 an action item, 2 a zone, by zhuiId). Missing keys give 0 and "".
 */
public final class NewCheckResponse {
	public ChoiceDialogData status;
	public int newCount = 0;
	public String lastId = "0";
	public String content = "";
	public int zhuiType = 0;
	public int zhuiId = 0;

	public NewCheckResponse(JsonObject src) throws WrappedException {
		JsonObject statusInfo_data = null;
		if (src.has("StatusInfo")) {
			statusInfo_data = src.getObject("StatusInfo");
		}
		// Always built, from null when StatusInfo is missing, so status is never null.
		status = new ChoiceDialogData(statusInfo_data);
		newCount = src.has("NewCount") ? src.getInt("NewCount") : 0;
		// Kept as text; NewContentInfo reads the same key as a long.
		lastId = src.has("NewLastID") ? src.getString("NewLastID") : "0";
		content = src.has("NewContent") ? src.getString("NewContent") : "";
		zhuiType = src.has("ZhuiType") ? src.getInt("ZhuiType") : 0;
		zhuiId = src.has("ZhuiID") ? src.getInt("ZhuiID") : 0;
	}
}
