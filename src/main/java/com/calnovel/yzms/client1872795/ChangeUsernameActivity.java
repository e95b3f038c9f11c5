package com.calnovel.yzms.client1872795;

import android.os.Bundle;
import android.os.Handler;

import com.nd.analytics.NdAnalytics;

import unnamed.AppUtils;
import unnamed.ChangeUsernameView;

/**
 * Change user name form. ChangeUsernameView builds it; UsernameChangeTask sends the password and the
 * new name on a worker thread, stores the new login, and posts its toasts through the handler.
 */
public class ChangeUsernameActivity extends BaseActivity {

	/**
	 * Made while the activity is built on the UI thread, so runnables that UsernameChangeTask's
	 * worker posts here run there, where toasts can be shown.
	 */
	private Handler handler = new Handler();

	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnCreate(this);
		}
		MyApplication.instance.addActivity(this);
		// mainview comes from BaseActivity.onCreate; the view calls initView itself.
		mainview.removeAllViews();
		mainview.addView(new ChangeUsernameView(this, this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// "1" uses NdAnalytics sessions and "2" uses AppUtils stats. Other values record nothing.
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
