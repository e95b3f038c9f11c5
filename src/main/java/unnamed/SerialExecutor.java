package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the runnables handed to it one after another, in the order they came, on pooled threads.
 */
final class SerialExecutor implements Executor {
	/**
	 * The pool is shared by all instances, so order holds only within one executor, not across
	 * executors.
	 */
	private static final ExecutorService pool = Executors.newCachedThreadPool(new PreReadThreadFactory());
	private final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
	private Runnable active;

	private SerialExecutor() {
	}

	SerialExecutor(byte b) {
		this();
	}

	public final synchronized void execute(final Runnable r) {
		this.tasks.offer(new SerialRunnable(this, r));
		// A task starts here only when none is active. Otherwise the running task's finally block
		// schedules it, so only one runs at a time.
		if (this.active == null) {
			scheduleNext();
		}
	}

	final synchronized void scheduleNext() {
		// active becomes null when the queue is empty, which lets the next execute start work
		// again.
		this.active = this.tasks.poll();
		if (this.active != null) {
			pool.execute(this.active);
		}
	}

	/**
	 * Runs one runnable, then starts the next in the queue.
	 */
	private static final class SerialRunnable implements Runnable {
		private final SerialExecutor executor;
		private final Runnable runnable;

		SerialRunnable(SerialExecutor executor, Runnable runnable) {
			this.executor = executor;
			this.runnable = runnable;
		}

		public final void run() {
			try {
				this.runnable.run();
			} finally {
				this.executor.scheduleNext();
			}
		}
	}
}
