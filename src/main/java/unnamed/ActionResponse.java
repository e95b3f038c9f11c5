package unnamed;

import java.util.ArrayList;

/**
 * The answer of /action/Result: the actions it hands back (one is opened, several are offered to
 * choose from), and its StatusInfo, whose message and actions are shown when no action came back.
 */
public final class ActionResponse {
	public ChoiceDialogData response;
	public ArrayList items = new ArrayList();

	public ActionResponse(JsonObject src) throws WrappedException {
		// Built even without StatusInfo, so response is never null; it then reads as failed.
		response = new ChoiceDialogData(src.has("StatusInfo") ? src.getObject("StatusInfo") : null);
		// Without this key items stays empty, never null.
		if (src.has("ActionItems")) {
			JsonArrayWrapper arrayWrapper = src.getArray("ActionItems");
			for (int i = 0, count = arrayWrapper.list.size(); i < count; i++) {
				items.add(new ActionItem(arrayWrapper.getObject(i)));
			}
		}
	}
}
