package unnamed;

/**
 * The answer of /content/Share2ActionItem: the shared action item, or null in item when the
 * answer has none.
 */
public final class ActionItemParser {
	public ActionItem item;

	public ActionItemParser(JsonObject src) throws WrappedException {
		// A missing ActionItem key leaves item null, so callers must check it first.
		item = src.has("ActionItem") ? new ActionItem(src.getObject("ActionItem")) : null;
	}
}
