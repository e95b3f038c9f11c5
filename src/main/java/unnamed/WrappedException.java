package unnamed;

/**
 * <p>
 * 定制异常包装
 * </p>
 */
public final class WrappedException extends Exception {
	/**
	 * Kept separately because the message constructor leaves it null, so getCause then returns
	 * null.
	 */
	private Throwable cause;

	/**
	 * 
	 * @param message
	 *            异常消息
	 */
	public WrappedException(String message) {
		super(message);
	}

	/**
	 * 包装异常信息
	 * 
	 * @param throwable
	 *            异常
	 */
	public WrappedException(Throwable throwable) {
		// Throws if throwable is null, since its message is read first.
		super(throwable.getMessage());
		this.cause = throwable;
	}

	/**
	 * 异常起因
	 * 
	 * @return Return type: Throwable
	 */
	public final Throwable getCause() {
		return this.cause;
	}
}
