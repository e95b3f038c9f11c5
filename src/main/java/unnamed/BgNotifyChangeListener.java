/*
 * Reacts when the background-notification checkbox is toggled. It starts or stops the push service
 * that matches the PushType string resource, updates the checkbox summary, and saves the new state
 * under "bgnotification". Only the "http" and "socket" push types involve a service. Any other
 * value only records the flag and the summary.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.push.TuisongService;

import com.calnovel.yzms.client1872795.CheckNewService;
import com.calnovel.yzms.client1872795.LocalSettingsActivity;
import com.calnovel.yzms.client1872795.R;

public final class BgNotifyChangeListener implements
		android.preference.Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public BgNotifyChangeListener(LocalSettingsActivity activity,
			CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				"com.calnovel.yzms.client1872795_preferences", Context.MODE_PRIVATE)
				.edit();
		// newValue is cast straight to Boolean, so the preference must supply a Boolean, as a
		// CheckBoxPreference does.
		boolean checked = (Boolean) newValue;
		if (checked) {
			if (activity.getString(R.string.PushType).equals("http")) {
				activity.startService(new Intent(activity,
						CheckNewService.class));
			}
			if (activity.getString(R.string.PushType).equals("socket")) {
				activity.startService(new Intent(activity,
						TuisongService.class));
			}
			this.preference.setSummary(activity.getString(R.string.turnon));
			editor.putBoolean("bgnotification", true);
			// commit writes synchronously, so the flag is stored before this method returns.
			editor.commit();
		} else {
			if (activity.getString(R.string.PushType).equals("http")) {
				activity.stopService(new Intent(activity,
						CheckNewService.class));
			}
			if (activity.getString(R.string.PushType).equals("socket")) {
				activity.stopService(new Intent(activity,
						TuisongService.class));
			}
			this.preference.setSummary(activity.getString(R.string.turnoff));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true also lets the framework persist the checked state itself.
		return true;
	}
}
