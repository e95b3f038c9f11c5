package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * When the worker is done (or cancelled) the result is handed to the task on the main thread.
 */
final class TaskFuture extends FutureTask {
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final BackgroundTask task;

	TaskFuture(BackgroundTask task, TaskWorker worker) {
		super(worker);
		this.task = task;
	}

	@Override
	protected final void done() {
		Object result = null;
		try {
			result = get();
		} catch (CancellationException e) {
			// finish passes null for a cancelled task
		} catch (InterruptedException e) {
			// An interrupted get still posts finish, with a null result.
			android.util.Log.d("BackgroundTask", "interrupted: " + e.getMessage());
		} catch (ExecutionException e) {
			// A failure in doInBackground is rethrown here, so finish is never posted for it.
			throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
		}
		final Object value = result;
		// done runs on the thread that completed or cancelled the task, so finish is posted to the
		// main looper.
		mainHandler.post(new Runnable() {
			public void run() {
				BackgroundTask.finish(TaskFuture.this.task, value);
			}
		});
	}
}
