package unnamed;

/**
 * Runs the task's doInBackground with the params given to execute.
 */
final class TaskCallable extends TaskWorker {
	private final BackgroundTask task;

	TaskCallable(BackgroundTask task) {
		this.task = task;
	}

	@Override
	public final Object call() throws Exception {
		// Anything doInBackground throws reaches TaskFuture.done as an ExecutionException.
		return this.task.doInBackground(this.params);
	}
}
