package com.calnovel.yzms.client1872795;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionListResponse;
import unnamed.AppUtils;
import unnamed.DisplayUtil;
import unnamed.ShareDialogClickListener;
import unnamed.ShareGridAdapter;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;

/**
 * Share screen, opened from a content, goods or post page with the page's "ActionItem", "Title" and
 * optionally "ImageURL" and "Description". It shows the share targets as a grid; a tap sends the
 * item to /content/share2aiidnew on a worker thread (ShareRequestTask), which either opens the form the
 * server answers (ActionActivity, for WeChat through WXShareTask) or shows the server's message.
 * Share types 1 (a WeChat chat) and 2 (the WeChat timeline) need the WeChat app.
 */
public class ShareActivity extends BaseActivity {

	private ActionItem actionItem;
	/**
	 * Defaults to "" and textExtra never returns null, so the getters never hand out null.
	 */
	private String shareTitle = "";
	private String imageUrl = "";
	private String description = "";
	/**
	 * Grid position follows the order of adding: share types 1, 2 and 3.
	 */
	private ArrayList<ShareItem> shareItems = new ArrayList<ShareItem>();
	private Handler handler = new Handler();
	private ProgressDialog progressDialog;
	private ActionListResponse shareResponse;
	/**
	 * Set while a share request is on its way; ShareRequestTask drops taps meanwhile.
	 */
	private boolean sharing = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnCreate(this);
		}
		MyApplication.instance.addActivity(this);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// The extras a page does not send are sent to the server as empty texts.
		shareTitle = textExtra("Title");
		imageUrl = textExtra("ImageURL");
		description = textExtra("Description");

		// Types 1 and 2 are the two WeChat targets and need the WeChat app; type 3 does not.
		shareItems.add(new ShareItem(this, R.drawable.button_icon_share, getString(R.string.share2wx), 1));
		shareItems.add(new ShareItem(this, R.drawable.button_icon_fenxiang, getString(R.string.share2wxtimeline), 2));
		shareItems.add(new ShareItem(this, R.drawable.button_icon_twitter, getString(R.string.share2wb), 3));

		initView();
		titleText.setText(R.string.share);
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

		GridView grid = new GridView(this);
		// Three columns hold the three targets in one row.
		grid.setNumColumns(3);
		grid.setGravity(Gravity.CENTER);
		// 10 dp between rows, converted to pixels for the screen density.
		grid.setVerticalSpacing(DisplayUtil.dipToPx(this, 10.0F));
		grid.setAdapter(new ShareGridAdapter(this, this, shareItems));
		grid.setOnItemClickListener(new ShareItemClickListener(this));
		mainview.removeAllViews();
		// WRAP_CONTENT height keeps the grid as tall as its rows, not the whole area.
		mainview.addView(grid, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	private String textExtra(String name) {
		String value = getIntent().getStringExtra(name);
		// A missing extra becomes "", never null.
		return value != null ? value : "";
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
	 * Shows message in a dialog with a close button (on the UI thread).
	 */
	public static void showMessage(ShareActivity a, Context context, String message) {
		// The progress dialog is closed first, so the message is not shown under it. isShowing
		// keeps a dialog that was never shown from being dismissed.
		if (a.progressDialog != null && a.progressDialog.isShowing())
			a.progressDialog.dismiss();
		// Showing can throw once the window is gone; the error is logged and no dialog appears.
		try {
			new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
					.setMessage(message).setNegativeButton(R.string.close, new ShareDialogClickListener(a))
					.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static ActionItem getActionItem(ShareActivity a) {
		return a.actionItem;
	}

	public static String getShareTitle(ShareActivity a) {
		return a.shareTitle;
	}

	public static String getImageUrl(ShareActivity a) {
		return a.imageUrl;
	}

	public static String getDescription(ShareActivity a) {
		return a.description;
	}

	public static ArrayList<ShareItem> getShareItems(ShareActivity a) {
		return a.shareItems;
	}

	public static Handler getHandler(ShareActivity a) {
		return a.handler;
	}

	public static ProgressDialog getProgressDialog(ShareActivity a) {
		return a.progressDialog;
	}

	public static void setProgressDialog(ShareActivity a, ProgressDialog dialog) {
		a.progressDialog = dialog;
	}

	public static ActionListResponse getShareResponse(ShareActivity a) {
		return a.shareResponse;
	}

	public static void setShareResponse(ShareActivity a, ActionListResponse response) {
		a.shareResponse = response;
	}

	public static boolean isSharing(ShareActivity a) {
		return a.sharing;
	}

	public static void setSharing(ShareActivity a, boolean sharing) {
		a.sharing = sharing;
	}
}
