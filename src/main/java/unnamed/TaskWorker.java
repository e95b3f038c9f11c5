package unnamed;

import java.util.concurrent.Callable;

/**
 * The work of a BackgroundTask; params are set by execute before the worker is queued.
 */
abstract class TaskWorker implements Callable {
	/**
	 * Raw Callable, so call returns a plain Object that callers must cast.
	 */
	Object[] params;
}
