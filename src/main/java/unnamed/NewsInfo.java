package unnamed;

import java.io.Serializable;

/**
 * A news entry shown in a list row.
 */
public final class NewsInfo implements Serializable {
	private static final long serialVersionUID = -6237007319845562781L;
	/**
	 * The server's text as sent; no date parsing happens here.
	 */
	public String createTime = "";
	public String title = "";
	public String summary = "";

	public NewsInfo(JsonObject src) throws WrappedException {
		// A null source leaves all three fields empty instead of failing.
		if (src != null) {
			createTime = src.has("CreateTime") ? src.getString("CreateTime") : "";
			title = src.has("Title") ? src.getString("Title") : "";
			summary = src.has("Summary") ? src.getString("Summary") : "";
		}
	}
}
