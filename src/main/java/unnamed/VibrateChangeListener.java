/*
 * Handles the vibrate checkbox. It sets "on" or "off" as the summary and puts the new value under
 * "vibrate" on a preferences editor. Returning true lets the checkbox keep its new state.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.calnovel.yzms.client1872795.LocalSettingsActivity;
import com.calnovel.yzms.client1872795.R;

public final class VibrateChangeListener implements
		android.preference.Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public VibrateChangeListener(LocalSettingsActivity activity,
			CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		// newValue is cast to Boolean, so the preference must supply a Boolean, as a
		// CheckBoxPreference does.
		this.preference.setSummary((Boolean) newValue ? activity
				.getString(R.string.turnon) : activity
				.getString(R.string.turnoff));
		SharedPreferences prefs = activity.getSharedPreferences(
				"com.calnovel.yzms.client1872795_preferences", Context.MODE_PRIVATE);
		prefs.edit().putBoolean("vibrate", (Boolean) newValue);
		return true;
	}
}
