package unnamed;

final class UpdateRunnable implements Runnable {
	private ActionLoader owner;
	private ChoiceDialogData data;

	UpdateRunnable(ActionLoader newCls, ChoiceDialogData data) {
		owner = newCls;
		this.data = data;
	}

	/**
	 * Shows the choice dialog, then marks the activity finished once the dialog is up.
	 */
	public final void run() {
		owner.activity.showErrorDialog(owner.activity, data);
		owner.activity.finished = true;
	}
}
