/*
 * Stores the end hour chosen in a list preference under "endtime". The summary shows that value
 * followed by the o'clock suffix string, so choosing "22" shows "22" plus the suffix.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import com.calnovel.yzms.client1872795.LocalSettingsActivity;
import com.calnovel.yzms.client1872795.R;

public final class EndTimeChangeListener implements
		android.preference.Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public EndTimeChangeListener(LocalSettingsActivity activity,
			ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		this.preference.setSummary((String) newValue
				+ activity.getString(R.string.oclock));
		SharedPreferences sp = activity.getSharedPreferences(
				"com.calnovel.yzms.client1872795_preferences", Context.MODE_PRIVATE);
		// The value is saved as the raw string, not parsed, so anything reading "endtime" must
		// parse it itself.
		sp.edit().putString("endtime", (String) newValue).commit();
		return true;
	}
}
