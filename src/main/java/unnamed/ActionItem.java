package unnamed;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One action the server offers: ActionLauncher opens it by dynaId, type and uiControl, and the
 * screen it opens loads its data with zid, actionId, sourceId and actionParam.
 */
public final class ActionItem implements Serializable, Cloneable {
	/**
	 * Keep this value so serialized items still read back.
	 */
	private static final long serialVersionUID = -1523702716340843467L;

	/**
	 * These defaults match what the parsing constructor gives for missing keys.
	 */
	public int type = 0;
	public int actionId = 0;
	public int zid = 0;
	public String title = "";
	public String sourceId = "";
	public String actionParam = "";
	public String apiHost = "";
	public int timeoutMillis = 0;
	public boolean newTask = false;
	public int dynaId = 0;
	public int uiControl = 0;
	public String iconUrl = "";
	public int mode = 0;
	public boolean isDefault = false;
	public boolean selected = false;
	public boolean showTitle = false;

	public ActionItem() {
	}

	/**
	 * Missing keys give 0, false and empty strings.
	 */
	public ActionItem(JsonObject src) throws WrappedException {
		type = src.has("Type") ? src.getInt("Type") : 0;
		actionId = src.has("ActionID") ? src.getInt("ActionID") : 0;
		zid = src.has("ZID") ? src.getInt("ZID") : 0;
		title = src.has("Title") ? src.getString("Title") : "";
		sourceId = src.has("SourceID") ? src.getString("SourceID") : "";
		actionParam = src.has("ActionParam") ? src.getString("ActionParam") : "";
		// Read from ApiURL and written back under the same key.
		apiHost = src.has("ApiURL") ? src.getString("ApiURL") : "";
		// Read from CacheTime and written back under the same key.
		timeoutMillis = src.has("CacheTime") ? src.getInt("CacheTime") : 0;
		newTask = src.has("NewTask") ? src.getBoolean("NewTask") : false;
		dynaId = src.has("DynaID") ? src.getInt("DynaID") : 0;
		uiControl = src.has("UIControl") ? src.getInt("UIControl") : 0;
		iconUrl = src.has("IconURL") ? src.getString("IconURL") : "";
		mode = src.has("Mode") ? src.getInt("Mode") : 0;
		isDefault = src.has("IsDefault") ? src.getBoolean("IsDefault") : false;
		selected = src.has("IsSelected") ? src.getBoolean("IsSelected") : false;
		showTitle = src.has("ShowTitle") ? src.getBoolean("ShowTitle") : false;
	}

	/**
	 * A field-by-field copy, so changing the copy leaves this item as it was.
	 */
	public ActionItem copy() {
		try {
			// Every field is a primitive or a String, so a shallow clone shares nothing mutable; a
			// mutable field added later would be shared.
			return (ActionItem) clone();
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so this cannot be reached.
			throw new AssertionError(e);
		}
	}

	/**
	 * The item as JSON text under the keys the parsing constructor reads, for sending it back to
	 * the server as a parameter.
	 */
	public String toParamString() {
		JSONObject json = new JSONObject();
		try {
			json.put("Type", type);
			json.put("ActionID", actionId);
			json.put("ZID", zid);
			json.put("Title", title);
			json.put("SourceID", sourceId);
			json.put("ActionParam", actionParam);
			json.put("ApiURL", apiHost);
			json.put("CacheTime", timeoutMillis);
			json.put("NewTask", newTask);
			json.put("DynaID", dynaId);
			json.put("UIControl", uiControl);
			json.put("IconURL", iconUrl);
			json.put("Mode", mode);
			json.put("IsDefault", isDefault);
			json.put("IsSelected", selected);
			json.put("ShowTitle", showTitle);
		} catch (JSONException e) {
			// Every key is a non-null literal and no value is a double, so put cannot fail here.
			throw new AssertionError(e);
		}
		// The keys match the parsing constructor, so parsing this text gives an equal item.
		return json.toString();
	}
}
