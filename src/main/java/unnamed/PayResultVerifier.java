package unnamed;

/**
 * Checks the signature of the pay service's answer
 * "resultStatus={...};memo={...};result={...&sign_type=\"RSA\"&sign=\"...\"}": the part of result
 * before "&sign_type=" must verify against sign with the given public key.
 */
public final class PayResultVerifier {
	/** The answer cannot be read (no result, no sign). */
	static final int INVALID = 0;
	/** The signature does not match. */
	static final int SIGN_FAILED = 1;
	/** The signature matches, or the answer is not signed with RSA. */
	static final int SIGN_OK = 2;

	private String content;

	public PayResultVerifier(String content) {
		this.content = content;
	}

	public final int verify(String publicKey) {
		try {
			String result = content.substring(content.indexOf("result={") + "result={".length(),
					content.lastIndexOf("}"));
			String signedContent = result.substring(0, result.indexOf("&sign_type="));
			String signType = value(result, "sign_type");
			String sign = value(result, "sign");
			if (signType.equalsIgnoreCase("RSA") && !AppUtils.verifySignature(signedContent, sign, publicKey))
				return SIGN_FAILED;
			return SIGN_OK;
		} catch (Exception e) {
			e.printStackTrace();
			return INVALID;
		}
	}

	/**
	 * The value of name in the "&"-separated pairs of text, without its quotes.
	 */
	private static String value(String text, String name) {
		for (String pair : text.split("&")) {
			if (pair.startsWith(name + "="))
				return pair.substring(name.length() + 1).replace("\"", "");
		}
		throw new IllegalArgumentException("no " + name);
	}
}
