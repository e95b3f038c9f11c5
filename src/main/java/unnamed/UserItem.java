package unnamed;

import java.io.Serializable;

/**
 * One count on a person's page (friends, followers, posts): the number, its label and the action
 * that lists them. Missing keys give 0, "" and a null action.
 */
public final class UserItem implements Serializable {
	/**
	 * Fixed so stored instances stay readable; change it only if the fields change incompatibly.
	 */
	private static final long serialVersionUID = 5274630591842730164L;
	public int count=0;
	public String label="";
	public ActionItem action;

	public UserItem(JsonObject src) throws WrappedException{
		count=src.has("Count") ? src.getInt("Count") : 0;
		label=src.has("Label") ? src.getString("Label") : "";
		action=src.has("ActionItem") ? new ActionItem(src.getObject("ActionItem")) : null;
	}
}
