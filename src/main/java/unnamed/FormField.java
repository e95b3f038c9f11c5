package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of a form as ActionActivity builds it. type is TEXTBOX, PASSWORD, TEXTAREA, FILE,
 * SELECT, RADIO, CHECKBOX or IMG; name is the parameter the value is sent under. Missing keys give
 * 0, false, empty strings and no options, since the form code compares the strings with "" and no
 * null check.
 */
public final class FormField implements Serializable {
	private static final long serialVersionUID = 6058402371836947212L;
	public String type = "";
	public String name = "";
	public String label = "";
	/**
	 * Hint of a text input; for an IMG field the address of its picture.
	 */
	public String hint = "";
	public String defaultValue = "";
	/**
	 * 0 means no limit.
	 */
	public int maxLength = 0;
	/**
	 * TEXTBOX: 1 adds a contact picker. FILE: 0 picks any file, 1 takes or picks a picture.
	 */
	public int mode = 0;
	public boolean optional = false;
	/**
	 * "" means no check; otherwise the whole input must match, else regexMessage is shown.
	 */
	public String regex = "";
	public String regexMessage = "";
	/**
	 * Name of the drop-down this one refills when its own selection changes ("" for none).
	 */
	public String groupKey = "";
	/**
	 * Catalog asked for (as CataLogID of /action/Catalog) when this drop-down is refilled.
	 */
	public String catalogId = "";
	/**
	 * SourceID of the picture an IMG field opens in the picture viewer.
	 */
	public String sourceId = "";
	public ArrayList options = new ArrayList();

	public FormField(JsonObject src) throws WrappedException {
		type = src.has("Type") ? src.getString("Type") : "";
		name = src.has("Name") ? src.getString("Name") : "";
		label = src.has("Label") ? src.getString("Label") : "";
		hint = src.has("Hint") ? src.getString("Hint") : "";
		defaultValue = src.has("DefaultValue") ? src.getString("DefaultValue") : "";
		maxLength = src.has("MaxLength") ? src.getInt("MaxLength") : 0;
		mode = src.has("Mode") ? src.getInt("Mode") : 0;
		optional = src.has("Optional") ? src.getBoolean("Optional") : false;
		regex = src.has("Regex") ? src.getString("Regex") : "";
		regexMessage = src.has("RegexMessage") ? src.getString("RegexMessage") : "";
		groupKey = src.has("GroupKey") ? src.getString("GroupKey") : "";
		catalogId = src.has("CatalogID") ? src.getString("CatalogID") : "";
		sourceId = src.has("SourceID") ? src.getString("SourceID") : "";
		if (src.has("Options")) {
			JsonArrayWrapper arrayWrapper = src.getArray("Options");
			for (int i = 0, count = arrayWrapper.list.size(); i < count; i++) {
				options.add(new FormOption(arrayWrapper.getObject(i)));
			}
		}
	}
}
