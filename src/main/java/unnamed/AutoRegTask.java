/*
 * Starts automatic registration when the saved login is empty and the AutoReg resource string is
 * non-empty.
 */
package unnamed;

final class AutoRegTask implements Runnable {

	private StartUpTask startUpTask;

	AutoRegTask(StartUpTask startUpTask) {
		this.startUpTask = startUpTask;
	}

	@Override
	public final void run() {
		AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:AutoReg_Start");
		new AutoRegisterTask(startUpTask.activity).execute();
		AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:AutoReg_End");
	}
}
