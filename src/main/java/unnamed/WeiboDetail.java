package unnamed;

/**
 * The post page's detail ("PostDetail" of /content/Show): the post, its two lists (the first
 * shown under the comment tab, the second under the forward tab), and the actions a tap on the
 * post's header and body opens. A missing list or action is null.
 */
public final class WeiboDetail {
	public WeiboStatus status;
	public ListSection replies;
	public ListSection comments;
	public ActionItem extraAction;
	public ActionItem mainAction;

	/**
	 * Any ListSection or ActionItem here may be null, so callers test it before reading items or
	 * action.
	 */
	public WeiboDetail(JsonObject src) throws WrappedException{
		status=src.has("Status") ? new WeiboStatus(src.getObject("Status")) : null;
		replies=src.has("Replies") ? new ListSection(src.getObject("Replies"), false) : null;
		comments=src.has("Comments") ? new ListSection(src.getObject("Comments"), false) : null;
		extraAction=src.has("ExtraActionItem") ? new ActionItem(src.getObject("ExtraActionItem")) : null;
		mainAction=src.has("MainActionItem") ? new ActionItem(src.getObject("MainActionItem")) : null;
	}
}
