package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A JSON array whose elements are held in list: objects as JsonObject, arrays as JsonArrayWrapper,
 * other values as org.json gives them.
 */
public final class JsonArrayWrapper {
	public ArrayList list = new ArrayList();

	JsonArrayWrapper(JSONArray array) {
		for (int i = 0; i < array.length(); i++) {
			// opt does not throw here; a JSON null element arrives as JSONObject.NULL and is kept
			// as it is.
			Object value = array.opt(i);
			if (value instanceof JSONObject) {
				value = new JsonObject((JSONObject) value);
			} else if (value instanceof JSONArray) {
				value = new JsonArrayWrapper((JSONArray) value);
			}
			list.add(value);
		}
	}

	public JsonObject getObject(int index) throws WrappedException {
		Object value = list.get(index);
		// Any other element, JSON null included, raises WrappedException rather than a
		// ClassCastException.
		if (!(value instanceof JsonObject)) {
			throw new WrappedException("JSONArray[" + index + "] is not a JSONObject.");
		}
		return (JsonObject) value;
	}
}
