package unnamed;

import java.util.ArrayList;

/**
 * The answer that refills a linked drop-down of a form: its StatusInfo and the new FormOption
 * entries.
 */
public final class ActionHandlerResult {
	public ChoiceDialogData status;
	public ArrayList options = new ArrayList();

	public ActionHandlerResult(JsonObject src) throws WrappedException {
		// Status is never null; a missing StatusInfo passes null to ChoiceDialogData.
		status = new ChoiceDialogData(src.has("StatusInfo") ? src.getObject("StatusInfo") : null);
		// Without Options the list stays empty.
		if (src.has("Options")) {
			JsonArrayWrapper arrayWrapper = src.getArray("Options");
			for (int i = 0, count = arrayWrapper.list.size(); i < count; i++) {
				options.add(new FormOption(arrayWrapper.getObject(i)));
			}
		}
	}
}
