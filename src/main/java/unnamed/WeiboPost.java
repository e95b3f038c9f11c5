package unnamed;

/**
 * One row of a person's post list: author, avatar, text, picture, time, the post it forwards (null
 * when none) and the action a tap on the row opens (null when none). Missing strings give "".
 */
public final class WeiboPost {
	public String name="";
	public String avatarUrl="";
	public String content="";
	public String pictureUrl="";
	public String createTime="";
	public RetweetInfo retweet;
	public ActionItem action;

	/**
	 * Unlike WeiboInfo, src must not be null, because the first has() call would throw. Retweet
	 * and ActionItem are parsed only when their keys are present.
	 */
	public WeiboPost(JsonObject src) throws WrappedException{
		name=src.has("Name") ? src.getString("Name") : "";
		avatarUrl=src.has("Avatar") ? src.getString("Avatar") : "";
		content=src.has("Content") ? src.getString("Content") : "";
		pictureUrl=src.has("Picture") ? src.getString("Picture") : "";
		createTime=src.has("CreateTime") ? src.getString("CreateTime") : "";
		retweet=src.has("Retweet") ? new RetweetInfo(src.getObject("Retweet")) : null;
		action=src.has("ActionItem") ? new ActionItem(src.getObject("ActionItem")) : null;
	}
}
