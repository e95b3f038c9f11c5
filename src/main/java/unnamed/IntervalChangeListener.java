/*
 * Handles a new check-interval choice. It shows the matching human-readable entry as the summary
 * and saves the raw value under "interval". With the "http" push type, it then stops and starts
 * CheckNewService again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import com.calnovel.yzms.client1872795.CheckNewService;
import com.calnovel.yzms.client1872795.LocalSettingsActivity;
import com.calnovel.yzms.client1872795.R;

public final class IntervalChangeListener implements
		android.preference.Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public IntervalChangeListener(LocalSettingsActivity activity,
			ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// find the index of the chosen value to show its entry as summary
		int i;
		// Only the first three entries of the activity's values array are searched. The index of
		// the match selects the label from entries, so a value found at index 1 shows entries[1].
		for (i = 0; i < 3; i++) {
			if (activity.values[i].equals(newValue)) {
				break;
			}
		}
		this.preference.setSummary(activity.entries[i]);
		SharedPreferences sp = activity.getSharedPreferences(
				"com.calnovel.yzms.client1872795_preferences", Context.MODE_PRIVATE);
		sp.edit().putString("interval", (String) newValue).commit();
		// Restarting applies only to CheckNewService. The socket service is left running as it is.
		if (activity.getString(R.string.PushType).equals("http")) {
			activity.stopService(new Intent(activity,
					CheckNewService.class));
			activity.startService(new Intent(activity,
					CheckNewService.class));
		}
		return true;
	}
}
