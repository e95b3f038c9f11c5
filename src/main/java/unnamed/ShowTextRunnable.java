/*
 * Runs on the handler's thread after a failed page load and shows the activity's choice dialog
 * built from the returned status.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

final class ShowTextRunnable implements Runnable {
	private ChoiceDialogData result;
	private String text;
	private DataLoadTask task;

	ShowTextRunnable(DataLoadTask task, ChoiceDialogData result, String text) {
		this.task=task;
		this.result=result;
		this.text=text;
	}
	@Override
	public final void run() {
		task.activity.showChoiceDialog(task.activity, result);
		ArrayList uiTexts = new ArrayList();
		HashMap uiText = new HashMap();
		uiText.put("text", text);
		uiTexts.add(uiText);
	}
}
