package unnamed;

/**
 * Life cycle of a BackgroundTask: it runs once, from PENDING through RUNNING to FINISHED.
 */
enum TaskStatus {
	/**
	 * Declared in life-cycle order, PENDING first.
	 */
	PENDING,
	RUNNING,
	FINISHED
}
