/*
 * Names each thread with a counter that starts at 5, so the threads are "PreReadTask #5", then
 * "#6", and so on. AtomicInteger keeps the numbers distinct across threads.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class PreReadThreadFactory implements ThreadFactory {
	
	private final AtomicInteger threadCounter = new AtomicInteger(5);
	
	@Override
	public final Thread newThread(Runnable runnable) {
		return new Thread(runnable,
				"PreReadTask #" + this.threadCounter.getAndIncrement());
	}

}
