package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the failure status dialog on the UI thread.
 */
final class ShowTextRunnable implements Runnable {
	private ChoiceDialogData menuItem;
	private String text;
	private DataLoadTask task;

	ShowTextRunnable(DataLoadTask dataloadtask, ChoiceDialogData choicedialogdata, String s1) {
		task=dataloadtask;
		menuItem=choicedialogdata;
		text=s1;
	}
	@Override
	public final void run() {
		task.activity.showChoiceDialog(task.activity, menuItem);
		// The list built here is never used after this method.
		ArrayList uiTexts = new ArrayList();
		HashMap uiText = new HashMap();
		uiText.put("text", text);
		uiTexts.add(uiText);
	}
}
