package unnamed;

import java.io.Serializable;

/**
 * One choice of a form field (drop-down, radio or check box): the label shown and the value sent.
 * Missing keys give empty strings.
 */
public final class FormOption implements Serializable {
	private static final long serialVersionUID = -3390841251796416512L;
	public String label = "";
	public String value = "";

	public FormOption(JsonObject src) throws WrappedException {
		label = src.has("Label") ? src.getString("Label") : "";
		value = src.has("Value") ? src.getString("Value") : "";
	}
}
