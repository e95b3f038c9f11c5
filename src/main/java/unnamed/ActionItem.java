package unnamed;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One action the server offers: ActionLauncher opens it by dynaId, type and uiControl, and the
 * screen it opens loads its data with zid, actionId, sourceId and actionParam.
 *
 * The screens read several values under more than one name; the parsing constructor fills each
 * name of a value from the same key:
 * Type: type, action, kind, icon, iconType, arrowType, displayType, actionType;
 * ActionID: actionId, id, contentId; ZID: zid, moduleType, moduleId, contentUrl;
 * Title: title, name, label, c; SourceID: data, sourceId; ActionParam: actionParam, extraQuery,
 * zidSuffix, sourceUrl, contentType;
 * ApiURL: apiHost, apiRoot, apiPath; CacheTime: timeoutMillis, cacheTime, cacheSeconds, cacheKey;
 * NewTask: newTask, newWindow.
 */
public final class ActionItem implements Serializable, Cloneable {
	private static final long serialVersionUID = -1523702716340843467L;

	public int type = 0;
	public int action = 0;
	public int kind = 0;
	public int icon = 0;
	public int iconType = 0;
	public int arrowType = 0;
	public int displayType = 0;
	public int actionType = 0;

	public int actionId = 0;
	public int id = 0;
	public int contentId = 0;

	public int zid = 0;
	public int moduleType = 0;
	public int moduleId = 0;
	public int contentUrl = 0;

	public String title = "";
	public String name = "";
	public String label = "";
	public String c = "";

	public String data = "";
	public String sourceId = "";

	public String actionParam = "";
	public String extraQuery = "";
	public String zidSuffix = "";
	public String sourceUrl = "";
	public String contentType = "";

	public String apiHost = "";
	public String apiRoot = "";
	public String apiPath = "";

	public int timeoutMillis = 0;
	public int cacheTime = 0;
	public int cacheSeconds = 0;
	public int cacheKey = 0;

	public boolean newTask = false;
	public boolean newWindow = false;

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
		action = type;
		kind = type;
		icon = type;
		iconType = type;
		arrowType = type;
		displayType = type;
		actionType = type;
		actionId = src.has("ActionID") ? src.getInt("ActionID") : 0;
		id = actionId;
		contentId = actionId;
		zid = src.has("ZID") ? src.getInt("ZID") : 0;
		moduleType = zid;
		moduleId = zid;
		contentUrl = zid;
		title = src.has("Title") ? src.getString("Title") : "";
		name = title;
		label = title;
		c = title;
		data = src.has("SourceID") ? src.getString("SourceID") : "";
		sourceId = data;
		actionParam = src.has("ActionParam") ? src.getString("ActionParam") : "";
		extraQuery = actionParam;
		zidSuffix = actionParam;
		sourceUrl = actionParam;
		contentType = actionParam;
		apiHost = src.has("ApiURL") ? src.getString("ApiURL") : "";
		apiRoot = apiHost;
		apiPath = apiHost;
		timeoutMillis = src.has("CacheTime") ? src.getInt("CacheTime") : 0;
		cacheTime = timeoutMillis;
		cacheSeconds = timeoutMillis;
		cacheKey = timeoutMillis;
		newTask = src.has("NewTask") ? src.getBoolean("NewTask") : false;
		newWindow = newTask;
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
			return (ActionItem) clone();
		} catch (CloneNotSupportedException e) {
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
			json.put("SourceID", data);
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
			throw new AssertionError(e);
		}
		return json.toString();
	}
}
