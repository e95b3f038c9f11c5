package unnamed;

/**
 * Checks the signature of the pay service's answer
 * "resultStatus={...};memo={...};result={...&sign_type=\"RSA\"&sign=\"...\"}": the part of result
 * before "&sign_type=" must verify against sign with the given public key. An answer that reports
 * payment ("resultStatus={9000}") counts only when it is RSA-signed and verifies.
 */
public final class PayResultVerifier {
	/** The answer cannot be read (no result, no sign). */
	static final int INVALID = 0;
	/** The signature does not match, or an answer that reports payment is not RSA-signed. */
	static final int SIGN_FAILED = 1;
	/** The signature matches, or an answer that reports no payment is not signed with RSA. */
	static final int SIGN_OK = 2;

	private String content;

	public PayResultVerifier(String content) {
		this.content = content;
	}

	public final int verify(String publicKey) {
		// Read first, so every failing path can tell a paid answer from an unpaid one.
		boolean paid = content.contains("resultStatus={9000}");
		// Without "result={", indexOf gives -1, so start is 7. That is below the length 8, which
		// the check below catches.
		int start = content.indexOf("result={") + "result={".length();
		int end = content.indexOf("&sign_type=", start);
		if (start < "result={".length() || end < 0)
			return paid ? SIGN_FAILED : INVALID;
		try {
			// sign_type and sign are read from everything up to the last "}". Only the text before
			// "&sign_type=" is what gets verified.
			String result = content.substring(start, content.lastIndexOf("}"));
			String signType = value(result, "sign_type");
			String sign = value(result, "sign");
			if (signType.equalsIgnoreCase("RSA"))
				return AppUtils.verifySignature(content.substring(start, end), sign, publicKey) ? SIGN_OK : SIGN_FAILED;
			// A sign type other than RSA is accepted only when the answer reports no payment.
			return paid ? SIGN_FAILED : SIGN_OK;
		} catch (Exception e) {
			e.printStackTrace();
			// Missing pairs or an unreadable key end here; a paid answer still counts as
			// SIGN_FAILED.
			return paid ? SIGN_FAILED : INVALID;
		}
	}

	/**
	 * The value of name in the "&"-separated pairs of text, without its quotes.
	 */
	private static String value(String text, String name) {
		for (String pair : text.split("&")) {
			// The name must start the pair with "=", so "sign" does not match the "sign_type="
			// pair.
			if (pair.startsWith(name + "="))
				return pair.substring(name.length() + 1).replace("\"", "");
		}
		throw new IllegalArgumentException("no " + name);
	}
}
