package unnamed;

/**
 * Opens the action a push notification named (zhuiType 1), on the UI thread once start-up has it.
 */
final class OpenActionRunnable implements Runnable {
	private StartUpTask startUpTask;
	private ActionItem actionItem;

	OpenActionRunnable(StartUpTask startUpTask, ActionItem actionItem) {
		this.startUpTask = startUpTask;
		this.actionItem = actionItem;
	}

	@Override
	public final void run() {
		// Reads the task's activity when it runs, not when it was created.
		ActionLauncher.launchAction(this.startUpTask.activity, this.actionItem);
	}
}
