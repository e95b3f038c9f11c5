package com.calnovel.yzms.client1872795;

import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AppUtils;
import unnamed.RegisterPageView;

/**
 * Registration screen (opened from the first-run dialog with request code 1 and from the user info
 * screen). RegisterPageView builds the form; RegisterRequestRunnable registers the account, saves
 * the login in the "login" preferences and finishes with RESULT_OK.
 */
public class RegActivity extends BaseActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Analytics type "2" also needs a create hook; type "1" only tracks sessions in onResume
		// and onPause.
		if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnCreate(this);
		}
		MyApplication.instance.addActivity(this);
		// mainview comes from BaseActivity.onCreate; the view calls initView itself.
		mainview.removeAllViews();
		// RegisterPageView takes this activity twice, as context and as its owner.
		mainview.addView(new RegisterPageView(this, this));
	}

	@Override
	protected void onPause() {
		// super first, then the analytics pause matching the start in onResume.
		super.onPause();
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnPause(this);
		}
	}

	@Override
	protected void onResume() {
		// Starts the session that onPause stops, for both analytics types.
		super.onResume();
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnResume(this);
		}
	}
}
