package com.calnovel.yzms.client1872795;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import com.nd.analytics.NdAnalytics;

import unnamed.AppUtils;
import unnamed.BgNotifyChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * Local push settings, opened from the options list: background notification, check interval,
 * notification hours and vibrate, kept in the default preferences file
 * ("com.calnovel.yzms.client1872795_preferences") that the polling service and its alarm read.
 * Each setting's listener shows the new value as its summary and applies it.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/**
	 * Labels and values of the check intervals, in the same order; IntervalChangeListener looks
	 * the chosen value up in values to show its label.
	 */
	public String[] entries;
	public String[] values;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnCreate(this);
		}
		MyApplication.instance.addActivity(this);
		// These two arrays must keep the same length and order, because a value's index gives its
		// label.
		entries = getResources().getStringArray(R.array.interval_entries);
		values = getResources().getStringArray(R.array.interval_values);
		addPreferencesFromResource(R.xml.localsettings);

		// Each key must match a key in localsettings.xml. For an unknown key findPreference gives
		// null and the next line fails.
		CheckBoxPreference bgNotify = (CheckBoxPreference) findPreference("bgnotification");
		// Summaries start from the stored values; after that the listeners keep them current.
		bgNotify.setSummary(bgNotify.isChecked() ? getString(R.string.turnon)
				: getString(R.string.turnoff));
		bgNotify.setOnPreferenceChangeListener(new BgNotifyChangeListener(this, bgNotify));

		ListPreference interval = (ListPreference) findPreference("interval");
		// getEntry gives the label of the stored value, looked up by its position in the
		// preference's own value list.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));

		ListPreference startTime = (ListPreference) findPreference("starttime");
		// The stored value is an hour, shown with the o'clock suffix, for example "8" followed by
		// the resource text.
		startTime.setSummary(startTime.getValue() + getString(R.string.oclock));
		startTime.setOnPreferenceChangeListener(new StartTimeChangeListener(this, startTime));

		ListPreference endTime = (ListPreference) findPreference("endtime");
		endTime.setSummary(endTime.getValue() + getString(R.string.oclock));
		endTime.setOnPreferenceChangeListener(new EndTimeChangeListener(this, endTime));

		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? getString(R.string.turnon)
				: getString(R.string.turnoff));
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnResume(this);
		}
	}
}
