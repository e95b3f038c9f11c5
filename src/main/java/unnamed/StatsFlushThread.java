package unnamed;

/**
 * Sends what the statistics cache holds once, on its own thread (AppUtils.statsOnExit starts it
 * after the session end event is queued); fast uses DataSender's short timeouts.
 */
final class StatsFlushThread extends Thread {
	private boolean fast;

	StatsFlushThread(boolean fast) {
		this.fast = fast;
	}

	@Override
	public final void run() {
		// This runs on its own thread, so the send does not hold up the caller.
		DataSender.send(fast);
	}
}
