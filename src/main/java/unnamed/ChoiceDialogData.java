package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The StatusInfo block of a server answer: whether the request succeeded, the message to show,
 * the actions offered as choices in the error dialog, and whether that dialog may offer a retry.
 * The screens read these under several names: success/status/succeeded/showForm, title/b/message/text,
 * actions/items/choices/d and complete/allLoaded/hasMore/hideRetry/noRetry/retryDisabled/c/isLastPage
 * hold the same value each.
 */
public class ChoiceDialogData implements Serializable {
	private static final long serialVersionUID = -4718552902372981734L;
	public boolean success = false;
	public boolean status = false;
	public boolean succeeded = false;
	public String message = "";
	public String title = "";
	public String b = "";
	public String text = "";
	public boolean showForm = false;
	public ArrayList actions = new ArrayList();
	public ArrayList items = actions;
	public ArrayList choices = actions;
	public ArrayList d = actions;
	public boolean noRetry = false;
	public boolean complete = false;
	public boolean allLoaded = false;
	public boolean hasMore = false;
	public boolean hideRetry = false;
	public boolean retryDisabled = false;
	public boolean c = false;
	public boolean isLastPage = false;

	/**
	 * A null src (the answer had no StatusInfo) counts as a failure with an empty message. Success
	 * is a Status of "1".
	 */
	public ChoiceDialogData(JsonObject src) throws WrappedException {
		if (src != null) {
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
		status = success;
		succeeded = success;
		showForm = success;
		title = message;
		b = message;
		text = message;
		complete = noRetry;
		allLoaded = noRetry;
		hasMore = noRetry;
		hideRetry = noRetry;
		retryDisabled = noRetry;
		c = noRetry;
		isLastPage = noRetry;
	}
}
