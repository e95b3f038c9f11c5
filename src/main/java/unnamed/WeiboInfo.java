package unnamed;

import java.io.Serializable;

/**
 * A weibo status shown in a post list row, with the status it forwards (retweet, null when none).
 */
public final class WeiboInfo implements Serializable {
	/**
	 * Keep this value unchanged. Changing it makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = -805123449617722190L;
	public String name = "";
	public String createTime = "";
	public String content = "";
	public String commentCount = "";
	public String forwardCount = "";
	public String avatar = "";
	public String picture = "";
	public WeiboInfo retweet;

	/**
	 * A null source leaves every string "" and retweet null. A forwarded post is parsed by the
	 * same rules, so the nesting depth follows the JSON.
	 */
	public WeiboInfo(JsonObject src) throws WrappedException {
		if (src != null) {
			name = src.has("Name") ? src.getString("Name") : "";
			createTime = src.has("CreateTime") ? src.getString("CreateTime") : "";
			content = src.has("Content") ? src.getString("Content") : "";
			commentCount = src.has("CommentCount") ? src.getString("CommentCount") : "";
			forwardCount = src.has("ForwardCount") ? src.getString("ForwardCount") : "";
			avatar = src.has("Avatar") ? src.getString("Avatar") : "";
			picture = src.has("Picture") ? src.getString("Picture") : "";
			retweet = src.has("Retweet") ? new WeiboInfo(src.getObject("Retweet")) : null;
		}
	}
}
