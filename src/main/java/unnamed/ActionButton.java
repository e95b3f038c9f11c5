package unnamed;

import java.io.Serializable;

/**
 * A button the server offers on a detail page, with its text, whether it is active and the action
 * it opens.
 */
public final class ActionButton implements Serializable {
	private static final long serialVersionUID = 6093781283569081517L;
	public String text = "";
	public boolean active = false;
	public ActionItem action;

	public ActionButton(JsonObject src) throws WrappedException {
		text = src.has("Text") ? src.getString("Text") : "";
		active = src.has("Active") ? src.getBoolean("Active") : false;
		// A missing ActionItem leaves action null, while a missing text or flag gets a default.
		action = src.has("ActionItem") ? new ActionItem(src.getObject("ActionItem")) : null;
	}
}
