package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;

/**
 * Every instance shares one single-thread executor, so tasks run one at a time in the order they
 * were submitted.
 */
public abstract class BackgroundTask {
	private static final ThreadFactory threadFactory = new PreReadThreadFactory();
	private static final ExecutorService executor=Executors.newSingleThreadExecutor(threadFactory);
	static final SerialExecutor serialExecutor = new SerialExecutor((byte) 0);
	
	volatile TaskStatus status=TaskStatus.PENDING;

	private final TaskWorker worker=new TaskCallable(this);
	final FutureTask future=new TaskFuture(this,worker);
	
	/**
	 * Hands the result to the task (null if it was cancelled) and marks it finished.
	 */
	static void finish(BackgroundTask task, Object result){
		// A cancelled task still reaches onResult, with null in place of the result.
		task.onResult(task.future.isCancelled() ? null : result);
		task.status = TaskStatus.FINISHED;
	}
	
	/**
	 * Does the work of the task on the background thread.
	 */
	protected abstract Object doInBackground(Object... params);
	
	/**
	 * Handles the result of the task.
	 */
	protected void onResult(Object result){
	}
	
	protected static void onPreExecute(){
	}
	
	protected static void onCancelled(){
	}

	/**
	 * Execute the task
	 * @param params the task's params
	 * @return the task instance.
	 */
	public final BackgroundTask execute(Object... params){
		// PENDING is the only state from which a task can run. A second call throws, whether the
		// task is running or done.
		if(this.status!= TaskStatus.PENDING){
			switch(this.status){
				case RUNNING:throw new IllegalStateException("Cannot execute task: the task is already running.");
				case FINISHED: throw new IllegalStateException("Cannot execute task: the task has already been executed " +
                "(a task can be executed only once)");
				default:
					break;
			}
		}

		this.status = TaskStatus.RUNNING;

		// params must be set before the future is queued, since the worker reads them on the
		// executor thread.
		worker.params=params;
		executor.execute(future);

		return this;
	}

}
