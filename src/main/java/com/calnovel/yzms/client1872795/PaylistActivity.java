package com.calnovel.yzms.client1872795;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.PayChannel;
import unnamed.PayChannelAdapter;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

/**
 * Pay list (type 15): the pay channels of the item. A tap on a channel (PayItemClickListener)
 * checks for the pay service's app, asks /pay/PayGet for the order (PayRequestTask) and hands it
 * to the pay service (SecurePayer); the service's answer comes back to PayResultHandler, which
 * checks its signature and on success closes the screen with the item's uiControl as result.
 */
public class PaylistActivity extends BaseActivity {

	/**
	 * The action item that opened the list; its ids go with the order request.
	 */
	public ActionItem payInfo;
	/**
	 * The only channel added is Alipay, with code 1 (onCreate).
	 */
	public ArrayList payChannels = new ArrayList();

	/**
	 * Built with the activity, so it exists before onCreate and before any pay answer can arrive.
	 */
	private Handler handler = new PayResultHandler(this);
	private PayResponse payResponse;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Analytics type "2" also needs a create hook; type "1" only opens and closes sessions in
		// onResume and onPause.
		if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnCreate(this);
		}
		MyApplication.instance.addActivity(this);
		// The intent must carry an "ActionItem" extra; payInfo.title is read below with no null
		// check.
		payInfo = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		payChannels.add(new PayChannel(this, getString(R.string.alipay), 1));

		initView();
		titleText.setText(payInfo.title);
		btn_left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		btn_menu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				menuBar.toggle();
			}
		});
		menuBar.setlistAdapter(this, null);

		ListView list = new ListView(this);
		list.setAdapter(new PayChannelAdapter(this, this));
		// Anything BaseActivity left in mainview is cleared so the list fills the whole area.
		mainview.removeAllViews();
		mainview.addView(list, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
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

	/**
	 * Receives the pay service's answer (message 1).
	 */
	public Handler getHandler() {
		return handler;
	}

	public PayResponse getPayResponse() {
		return payResponse;
	}

	public void setPayResponse(PayResponse payResponse) {
		this.payResponse = payResponse;
	}

	public void setProgressDialog(ProgressDialog progressDialog) {
		this.progressDialog = progressDialog;
	}

	/**
	 * Closes the progress dialog when one shows.
	 */
	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		// Cleared even when the dialog was not showing, so later calls do nothing until
		// setProgressDialog gives a new one.
		progressDialog = null;
	}
}
