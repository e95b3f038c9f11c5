package unnamed;

import java.io.Serializable;

/**
 * The answer of /content/share2aiidnew. Its StatusInfo (result) says whether a form follows
 * (showForm, the same as success) or only a message is to be shown.
 */
public final class ActionListResponse implements Serializable {
	private static final long serialVersionUID = 7150284116733926190L;
	public ChoiceDialogData result;

	public ActionListResponse(JsonObject src) throws WrappedException {
		// A missing StatusInfo still gives a ChoiceDialogData, one that reads as failed with an
		// empty message.
		result = new ChoiceDialogData(src.has("StatusInfo") ? src.getObject("StatusInfo") : null);
	}
}
