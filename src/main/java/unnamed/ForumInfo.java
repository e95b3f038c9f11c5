package unnamed;

import java.io.Serializable;

/**
 * A forum post shown in a list row.
 */
public final class ForumInfo implements Serializable {
	private static final long serialVersionUID = 5502139984871320146L;
	public String creator = "";
	public String createTime = "";
	public String title = "";
	public String pageView = "";
	public String replyNumber = "";

	public ForumInfo(JsonObject src) throws WrappedException {
		if (src != null) {
			creator = src.has("Creator") ? src.getString("Creator") : "";
			createTime = src.has("CreateTime") ? src.getString("CreateTime") : "";
			title = src.has("Title") ? src.getString("Title") : "";
			pageView = src.has("PageView") ? src.getString("PageView") : "";
			replyNumber = src.has("ReplyNumber") ? src.getString("ReplyNumber") : "";
		}
	}
}
