package unnamed;

/**
 * Raised when a response body is not the JSON object the client expects.
 */
public final class JsonException extends RuntimeException {
	private static final long serialVersionUID = -2358232393154338641L;

	/**
	 * This is unchecked, so JsonReader.readObject can throw it while declaring only IOException.
	 */
	public JsonException(String message) {
		super(message);
	}
}
