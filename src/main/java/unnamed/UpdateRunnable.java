/*
 * Shows the loader's choice-dialog data through the activity's showErrorDialog, then sets the
 * activity's finished flag.
 */
package unnamed;

final class UpdateRunnable implements Runnable {
	private ActionLoader owner;
	private ChoiceDialogData data;

	UpdateRunnable(ActionLoader loader, ChoiceDialogData data) {
		owner = loader;
		this.data = data;
	}

	public final void run() {
		owner.activity.showErrorDialog(owner.activity, data);
		owner.activity.finished = true;
	}
}
