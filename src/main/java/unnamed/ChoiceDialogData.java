package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The StatusInfo block of a server answer: whether the request succeeded, the message to show,
 * the actions offered as choices in the error dialog, and whether that dialog may offer a retry.
 */
public class ChoiceDialogData implements Serializable {
	private static final long serialVersionUID = -4718552902372981734L;
	public boolean success = false;
	public String message = "";
	/**
	 * Never null; stays empty when the block has no ActionItems.
	 */
	public ArrayList actions = new ArrayList();
	/**
	 * When true, the error dialog offers no retry entry after the actions.
	 */
	public boolean noRetry = false;

	/**
	 * A null src (the answer had no StatusInfo) counts as a failure with an empty message. Success
	 * is a Status of "1".
	 */
	public ChoiceDialogData(JsonObject src) throws WrappedException {
		if (src != null) {
			// Compared as a string, so only exactly "1" succeeds; "01" or " 1" fail.
			success = src.has("Status") ? src.getString("Status").equals("1") : false;
			message = src.has("Message") ? src.getString("Message") : "";
			noRetry = src.has("NoRetry") ? src.getBoolean("NoRetry") : false;
			if (src.has("ActionItems")) {
				JsonArrayWrapper arrayWrapper = src.getArray("ActionItems");
				for (int i = 0, count = arrayWrapper.list.size(); i < count; i++) {
					actions.add(new ActionItem(arrayWrapper.getObject(i)));
				}
			}
		}
	}
}
