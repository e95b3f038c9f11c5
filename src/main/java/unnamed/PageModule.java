package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One module of a module page: its kind, an optional title shown above it, its style and its
 * items.
 */
public final class PageModule implements Serializable {
	private static final long serialVersionUID = -2466040373512395702L;
	/** Labels drawn as navigation entries. */
	public static final int TYPE_NAV = 1;
	/** Plain labels. */
	public static final int TYPE_LABEL = 2;
	/** Rows with image, title, summary and date. */
	public static final int TYPE_LIST = 3;
	/** Wall of posts, forum posts and goods. */
	public static final int TYPE_WALL = 4;
	/** Text links. */
	public static final int TYPE_LINK = 5;

	public int type;
	public String title = "";
	public ModuleStyle style;
	public ArrayList items = new ArrayList();

	public PageModule(JsonObject json) throws WrappedException {
		// A missing Type gives 0, which matches none of the TYPE constants.
		type = json.has("Type") ? json.getInt("Type") : 0;
		title = json.has("Title") ? json.getString("Title") : "";
		// Always built, from null when Style is missing, so style is never null and holds the
		// defaults then.
		style = new ModuleStyle(json.has("Style") ? json.getObject("Style") : null);
		if (json.has("Items")) {
			JsonArrayWrapper arrayWrapper = json.getArray("Items");
			for (int i = 0, count = arrayWrapper.list.size(); i < count; i++) {
				// Items become ModuleItems in array order.
				items.add(new ModuleItem(arrayWrapper.getObject(i)));
			}
		}
	}
}
