package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a module. It travels as the "mitem" extra to ContentActivityGroup, which shows its
 * actions as tabs. Missing strings are empty, so they are never null.
 */
public final class ModuleItem implements Serializable {
	private static final long serialVersionUID = -6208467355011398135L;
	public String title = "";
	public String summary = "";
	public String addDate = "";
	public String imageUrl = "";
	/**
	 * ActionItem entries; the first one marked default is what a tap opens.
	 */
	public ArrayList actions = new ArrayList();
	/**
	 * The same list as actions.
	 */
	public ArrayList actionItems = actions;
	/**
	 * What a wall row shows; null outside wall modules.
	 */
	public WallData wallData;

	/**
	 * Unlike MapInfo, json must not be null. A missing ActionItems leaves actions empty, not null.
	 */
	public ModuleItem(JsonObject json) throws WrappedException {
		title = json.has("Title") ? json.getString("Title") : "";
		summary = json.has("Summary") ? json.getString("Summary") : "";
		addDate = json.has("AddDate") ? json.getString("AddDate") : "";
		imageUrl = json.has("ImageUrl") ? json.getString("ImageUrl") : "";
		if (json.has("ActionItems")) {
			JsonArrayWrapper arrayWrapper = json.getArray("ActionItems");
			for (int i = 0, count = arrayWrapper.list.size(); i < count; i++) {
				// Entries keep array order, so the first default action is the earliest one the
				// server sent.
				actions.add(new ActionItem(arrayWrapper.getObject(i)));
			}
		}
		// Built only when the key is present; otherwise it stays null, which marks a non-wall
		// item.
		wallData = json.has("WallData") ? new WallData(json.getObject("WallData")) : null;
	}
}
