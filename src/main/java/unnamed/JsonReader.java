package unnamed;

import java.io.IOException;
import java.io.Reader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.util.MalformedJsonException;

/**
 * Streams JSON text from a reader into org.json values. A read failure stays an IOException; text
 * that is not well formed JSON gives a JsonException.
 */
public final class JsonReader {
	private final android.util.JsonReader reader;

	public JsonReader(Reader in) {
		this.reader = new android.util.JsonReader(in);
	}

	/**
	 * Reads the top-level value, which must be an object.
	 */
	public JSONObject readObject() throws IOException {
		try {
			Object value = readValue();
			if (!(value instanceof JSONObject)) {
				throw new JsonException("JSON object expected");
			}
			return (JSONObject) value;
		} catch (MalformedJsonException e) {
			throw new JsonException(e.getMessage());
		} catch (IllegalStateException e) {
			// android.util.JsonReader throws this when the next token is not the kind that was
			// asked for.
			throw new JsonException(e.getMessage());
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	private Object readValue() throws IOException, JSONException {
		switch (reader.peek()) {
		case BEGIN_OBJECT:
			JSONObject obj = new JSONObject();
			reader.beginObject();
			while (reader.hasNext()) {
				String name = reader.nextName();
				obj.put(name, readValue());
			}
			reader.endObject();
			return obj;
		case BEGIN_ARRAY:
			JSONArray arr = new JSONArray();
			reader.beginArray();
			while (reader.hasNext()) {
				arr.put(readValue());
			}
			reader.endArray();
			return arr;
		case BOOLEAN:
			return reader.nextBoolean();
		case NULL:
			reader.nextNull();
			// JSONObject.NULL is used because putting a Java null into a JSONObject removes the
			// key.
			return JSONObject.NULL;
		case NUMBER:
			// Numbers are read as text so integers keep full long precision, while 2.5 or 1e3 fail
			// Long.valueOf and become a Double.
			String num = reader.nextString();
			try {
				return Long.valueOf(num);
			} catch (NumberFormatException e) {
				return Double.valueOf(num);
			}
		case STRING:
			return reader.nextString();
		default:
			// Reached for a token that cannot start a value, such as END_DOCUMENT.
			throw new JsonException("Unexpected token " + reader.peek());
		}
	}
}
