package unnamed;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object as the server sends it. has() is true only for a key with a non-null value, so the
 * parsers fall back to their defaults for both missing and null keys. A value of the wrong type
 * raises a WrappedException.
 */
public final class JsonObject {
	private final JSONObject json;

	/**
	 * Errors here come as IOException or JsonException, not as WrappedException like the other
	 * constructors.
	 */
	public JsonObject(JsonReader reader) throws IOException {
		this.json = reader.readObject();
	}

	public JsonObject(String text) throws WrappedException {
		try {
			this.json = new JSONObject(text);
		} catch (JSONException e) {
			throw new WrappedException(e);
		}
	}

	/**
	 * Shares the given JSONObject, so later changes to it show through this wrapper.
	 */
	JsonObject(JSONObject json) {
		this.json = json;
	}

	public boolean has(String key) {
		return !json.isNull(key);
	}

	public String getString(String key) throws WrappedException {
		try {
			return json.getString(key);
		} catch (JSONException e) {
			throw new WrappedException(e);
		}
	}

	public int getInt(String key) throws WrappedException {
		try {
			// org.json also accepts a number written as text, such as "3", and truncates a double
			// to an int.
			return json.getInt(key);
		} catch (JSONException e) {
			throw new WrappedException(e);
		}
	}

	public boolean getBoolean(String key) throws WrappedException {
		try {
			return json.getBoolean(key);
		} catch (JSONException e) {
			throw new WrappedException(e);
		}
	}

	public JsonObject getObject(String key) throws WrappedException {
		try {
			return new JsonObject(json.getJSONObject(key));
		} catch (JSONException e) {
			throw new WrappedException(e);
		}
	}

	/**
	 * Elements of the array are wrapped recursively, so nested objects come back as JsonObject.
	 */
	public JsonArrayWrapper getArray(String key) throws WrappedException {
		try {
			return new JsonArrayWrapper(json.getJSONArray(key));
		} catch (JSONException e) {
			throw new WrappedException(e);
		}
	}

	/**
	 * The object as JSON text, which the response cache writes to disk and reads back.
	 */
	public String toString() {
		return json.toString();
	}
}
