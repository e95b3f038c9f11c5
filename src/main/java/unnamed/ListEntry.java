package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A content item of a list page: title, summary, date, icon and picture, the actions it offers,
 * its child labels, and its typed content (goods, post, news, map place, weibo status).
 */
public class ListEntry implements Serializable {
	private static final long serialVersionUID = -2870935467315398520L;
	public String title = "";
	public String summary = "";
	public String date = "";
	public String icon = "";
	public String image = "";
	/**
	 * Both lists hold ActionItem objects, in the order the server sent them.
	 */
	public ArrayList actions = new ArrayList();
	public ArrayList children = new ArrayList();
	public ItemContent content;

	/**
	 * This leaves every string as "", both lists empty and content null.
	 */
	public ListEntry() {
	}

	/**
	 * Missing strings give "", missing lists stay empty, and a missing Content leaves content
	 * null.
	 */
	public ListEntry(JsonObject src) throws WrappedException {
		title = src.has("Title") ? src.getString("Title") : "";
		summary = src.has("Summary") ? src.getString("Summary") : "";
		date = src.has("AddDate") ? src.getString("AddDate") : "";
		icon = src.has("IconURL") ? src.getString("IconURL") : "";
		image = src.has("ImageURL") ? src.getString("ImageURL") : "";
		if (src.has("ActionItems")) {
			JsonArrayWrapper arrayWrapper = src.getArray("ActionItems");
			for (int i = 0, count = arrayWrapper.list.size(); i < count; i++) {
				// Each element must be an object; a single non-object makes getObject throw, and
				// the whole entry fails.
				actions.add(new ActionItem(arrayWrapper.getObject(i)));
			}
		}
		if (src.has("Children")) {
			JsonArrayWrapper arrayWrapper = src.getArray("Children");
			for (int i = 0, count = arrayWrapper.list.size(); i < count; i++) {
				// Children are parsed as ActionItem, the same type as the actions.
				children.add(new ActionItem(arrayWrapper.getObject(i)));
			}
		}
		content = src.has("Content") ? new ItemContent(src.getObject("Content")) : null;
	}
}
