package unnamed;

import android.content.SharedPreferences;

/**
 * Reads and writes single values of one preference file; every put is committed at once.
 */
public final class PrefsEditor {
	private SharedPreferences preferences;

	public PrefsEditor(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	/**
	 * A missing key reads as false.
	 */
	public final boolean getBoolean(String key) {
		return this.preferences.getBoolean(key, false);
	}

	/**
	 * A missing key reads as "".
	 */
	public final String getString(String key) {
		return this.preferences.getString(key, "");
	}

	public final void putBoolean(String key, boolean value) {
		// Each put opens its own editor, so two puts are two separate writes, not one joint
		// change.
		SharedPreferences.Editor editor = this.preferences.edit();
		editor.putBoolean(key, value);
		// commit writes before it returns, so calling a put on the UI thread blocks it until the
		// write ends.
		editor.commit();
	}

	public final void putString(String key, String value) {
		SharedPreferences.Editor editor = this.preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}
}
