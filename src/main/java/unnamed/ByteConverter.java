package unnamed;

import android.util.Base64;

/**
 * Turns the Base64 text of keys and signatures into bytes.
 */
final class ByteConverter {
	private ByteConverter() {
	}

	static byte[] toBytes(String text) {
		// Malformed Base64 throws IllegalArgumentException instead of returning null.
		return Base64.decode(text, Base64.DEFAULT);
	}
}
