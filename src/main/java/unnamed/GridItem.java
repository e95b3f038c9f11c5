package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A plain item of a list page, mostly a category: opening it reloads the list with its params as
 * the filter query, or it offers its actions.
 */
public class GridItem implements Serializable {
	/**
	 * Fixed so that items serialized earlier still read back after the class changes.
	 */
	private static final long serialVersionUID = 3511720865019648302L;
	public String title = "";
	public String icon = "";
	public String imageUrl = "";
	public String params = "";
	public int type = 0;
	/**
	 * Starts empty and stays empty when ActionItems is missing, so callers never see null.
	 */
	public ArrayList actions = new ArrayList();

	public GridItem() {
	}

	/**
	 * Missing keys give 0 and empty strings, and no actions.
	 */
	public GridItem(JsonObject src) throws WrappedException {
		title = src.has("Title") ? src.getString("Title") : "";
		icon = src.has("IconURL") ? src.getString("IconURL") : "";
		imageUrl = src.has("ImageURL") ? src.getString("ImageURL") : "";
		params = src.has("Params") ? src.getString("Params") : "";
		type = src.has("Type") ? src.getInt("Type") : 0;
		if (src.has("ActionItems")) {
			JsonArrayWrapper arrayWrapper = src.getArray("ActionItems");
			// The size is read once; entries are parsed in order into ActionItems.
			for (int i = 0, count = arrayWrapper.list.size(); i < count; i++) {
				actions.add(new ActionItem(arrayWrapper.getObject(i)));
			}
		}
	}
}
