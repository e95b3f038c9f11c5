package unnamed;

/**
 * The answer of /content/ZActionitem: one action item, or null in item when the answer has none.
 */
public final class ActionItemResult {
	public ActionItem item;

	public ActionItemResult(JsonObject src) throws WrappedException {
		// Without an ActionItem key item stays null, so callers must check it.
		item = src.has("ActionItem") ? new ActionItem(src.getObject("ActionItem")) : null;
	}
}
