package com.calnovel.yzms.client1872795;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.nd.analytics.NdAnalytics;

import java.util.Stack;

import unnamed.AppUtils;
import unnamed.HtmlDownloadListener;
import unnamed.HtmlModeBackDialogListener;
import unnamed.HtmlModeBackListener;
import unnamed.HtmlModeChromeClient;
import unnamed.HtmlModeDialogCancelListener;
import unnamed.HtmlModeDialogExitListener;
import unnamed.HtmlModeDragTouchListener;
import unnamed.HtmlModeForwardListener;
import unnamed.HtmlModeHolder;
import unnamed.HtmlModeReloadListener;
import unnamed.HtmlModeToolbarTouchListener;
import unnamed.HtmlModeTouchListener;
import unnamed.HtmlModeWebViewClient;
import unnamed.TaggedText;
import unnamed.WebModeInfo;

/**
 * Web mode 1: the whole app is one web page (the "WebModeInfo" extra from the home
 * configuration) with a title bar and a back / forward / reload toolbar. In full screen mode the
 * bars are hidden and a floating back button and a floating toolbar handle, both draggable up and
 * down, stand in for them.
 */
public class HtmlModeActivity extends Activity {

	/**
	 * The web mode settings; pageOptions is the same object, read for the title handling.
	 */
	public WebModeInfo config;
	/**
	 * This is the same object as config; both are set once in onCreate.
	 */
	public WebModeInfo pageOptions;
	public Handler handler = new Handler();
	/**
	 * Every visited URL except the server's jump pages.
	 */
	public Stack<TaggedText> historyStack = new Stack<TaggedText>();
	public String pageTitle;
	/**
	 * Pending file chooser callback of the page, answered in onActivityResult (request code 1).
	 */
	public ValueCallback uploadMessage;
	public WebView webView;

	/**
	 * Drag state of the floating button and toolbar handle.
	 */
	public int lastY;
	public int dragStarty;
	public boolean firstY = false;
	/**
	 * Lowest bottom edge the floating views may be dragged to.
	 */
	public int topHeight;
	/**
	 * The floating toolbar handle; a tap on it brings back the fixed toolbar.
	 */
	public View toolbarLayout;
	/**
	 * The fixed bottom toolbar (back, forward, reload).
	 */
	public View fixedToolbar;
	/**
	 * The floating back button.
	 */
	public View floatingButton;

	private View titleBar;
	private View bottomBar;
	private View floatButton;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnCreate(this);
		}
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.htmlmode);

		// The extra must be present, because config is read without a check below.
		config = (WebModeInfo) getIntent().getSerializableExtra("WebModeInfo");
		pageOptions = config;

		titleBar = findViewById(R.id.listHeader);
		titleView = (TextView) findViewById(R.id.title);
		webView = (WebView) findViewById(R.id.contentwebview);
		fixedToolbar = findViewById(R.id.toolbar);
		// bottomBar and fixedToolbar are the same view, as are floatButton and floatingButton. The
		// static getters hand out these aliases.
		bottomBar = fixedToolbar;
		floatingButton = findViewById(R.id.goback);
		floatButton = floatingButton;
		toolbarLayout = findViewById(R.id.menu);
		// This is 150 px above the screen bottom; on a 1280 px high screen it is 1130.
		topHeight = getResources().getDisplayMetrics().heightPixels - 150;

		titleView.setText(R.string.app_name);
		findViewById(R.id.btn_left).setOnClickListener(new HtmlModeBackDialogListener(this));
		findViewById(R.id.back).setOnClickListener(new HtmlModeBackListener(this));
		findViewById(R.id.forward).setOnClickListener(new HtmlModeForwardListener(this));
		findViewById(R.id.refresh).setOnClickListener(new HtmlModeReloadListener(this));
		floatingButton.setOnTouchListener(new HtmlModeDragTouchListener(this));
		toolbarLayout.setOnTouchListener(new HtmlModeToolbarTouchListener(this));

		// Exactly one set of controls is visible: the bars, or the floating button and handle.
		if (config.fullScreenMode) {
			titleBar.setVisibility(View.GONE);
			bottomBar.setVisibility(View.GONE);
			floatingButton.setVisibility(View.VISIBLE);
			toolbarLayout.setVisibility(View.VISIBLE);
		} else {
			titleBar.setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.VISIBLE);
			floatingButton.setVisibility(View.GONE);
			toolbarLayout.setVisibility(View.GONE);
		}

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.requestFocus(View.FOCUS_DOWN);
		// Page script reaches HtmlModeHolder under the name "zhuievent". Renaming it breaks every
		// page that calls it.
		webView.addJavascriptInterface(new HtmlModeHolder(this), "zhuievent");
		webView.setOnTouchListener(new HtmlModeTouchListener(this));
		// The chrome client is given a plain WebChromeClient to wrap.
		webView.setWebChromeClient(new HtmlModeChromeClient(this, new WebChromeClient()));
		webView.setWebViewClient(new HtmlModeWebViewClient(this));
		webView.setDownloadListener(new HtmlDownloadListener(this));
		// Images wait until the page has finished (HtmlModeWebViewClient lifts the block).
		webView.getSettings().setBlockNetworkImage(true);
		// The page loads last, so the clients and listeners set above already see its first
		// events.
		webView.loadUrl(config.url);
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		// This can be called before onCreate has found titleView, so it is skipped while titleView
		// is null.
		if (titleView != null) {
			titleView.setText(title);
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 1 is the page's file chooser. A cancel or empty result still answers with null,
		// which releases the page's callback.
		if (requestCode == 1 && uploadMessage != null) {
			Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
			uploadMessage.onReceiveValue(result);
			// Cleared so a later result cannot answer the same request twice.
			uploadMessage = null;
		}
	}

	/**
	 * Back steps back in the page; with no page left it asks before leaving the app.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a held key counts. Holding back therefore steps back one page or
		// opens one dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(R.string.warnstring5)
						.setPositiveButton(R.string.ensure, new HtmlModeDialogExitListener(this))
						.setNegativeButton(R.string.cancel, new HtmlModeDialogCancelListener(this))
						.show();
			}
			// Back is consumed in both cases, so the activity never closes through the default
			// back handling.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public static View getTitleBar(HtmlModeActivity a) {
		return a.titleBar;
	}

	public static View getBottomBar(HtmlModeActivity a) {
		return a.bottomBar;
	}

	public static View getFloatButton(HtmlModeActivity a) {
		return a.floatButton;
	}
}
