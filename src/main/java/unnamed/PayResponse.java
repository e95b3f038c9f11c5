package unnamed;

/**
 * The answer of /pay/PayGet: its status, the order text handed to the pay service and the pay
 * service's public key (Base64 X.509) the service's signed answer is checked with.
 */
public final class PayResponse {
	public ChoiceDialogData result;
	public String payInfo = "";
	public String signature = "";

	public PayResponse(JsonObject src) throws WrappedException {
		// Always built, from null when StatusInfo is missing, so result is never null.
		result = new ChoiceDialogData(src.has("StatusInfo") ? src.getObject("StatusInfo") : null);
		payInfo = src.has("PayInfo") ? src.getString("PayInfo") : "";
		// Read from the PublicKey key; empty when missing.
		signature = src.has("PublicKey") ? src.getString("PublicKey") : "";
	}
}
