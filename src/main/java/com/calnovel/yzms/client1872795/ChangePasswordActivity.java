package com.calnovel.yzms.client1872795;

import android.os.Bundle;
import android.os.Handler;

import com.nd.analytics.NdAnalytics;

import unnamed.AppUtils;
import unnamed.ChangePasswordLayout;

/**
 * Change password form. ChangePasswordLayout builds it; PasswordChangeTask sends the old and new
 * password on a worker thread and posts its toasts through the handler.
 */
public class ChangePasswordActivity extends BaseActivity {

	/**
	 * Made while the activity is built on the UI thread, so runnables that PasswordChangeTask's
	 * worker posts here run there, where toasts can be shown.
	 */
	private Handler handler = new Handler();

	public static Handler getHandler(ChangePasswordActivity activity) {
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
		mainview.addView(new ChangePasswordLayout(this, this));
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
