package com.calnovel.yzms.client1872795;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.ImageViewerBackListener;
import unnamed.ImageViewerMenuListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerMenuBarAdapter;
import unnamed.WebErrorClient;
import unnamed.WebProgressClient;

/**
 * Image viewer (type 11): shows the picture named by the "SourceID" extra, an address or a source
 * id of the image service, in a zoomable web view. Its menu offers home and saving the picture.
 */
public class ImageViewerActivity extends BaseActivity {
	/**
	 * The picture shown, as it came in the SourceID extra.
	 */
	private String currentUrl = "";

	public static String getCurrentUrl(ImageViewerActivity activity) {
		return activity.currentUrl;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnCreate(this);
		}
		MyApplication.instance.addActivity(this);
		currentUrl = getIntent().getStringExtra("SourceID");
		// A missing extra becomes "", so getCurrentUrl and the image address never see null.
		if (currentUrl == null)
			currentUrl = "";

		// The web page screen without its browser buttons.
		mainview.removeAllViews();
		View.inflate(this, R.layout.htmlshow, mainview);
		// The shared web layout's toolbar, floating back button and handle are hidden. The title
		// bar and menu replace them.
		findViewById(R.id.toolbar).setVisibility(View.GONE);
		findViewById(R.id.goback).setVisibility(View.GONE);
		findViewById(R.id.menu).setVisibility(View.GONE);
		// titleText, btn_left, btn_menu and titlebar are used right after this call, so it must
		// stay between the inflate and those lines.
		initView();
		titleText.setText(R.string.img);
		btn_left.setOnClickListener(new ImageViewerBackListener(this));
		btn_menu.setOnClickListener(new ImageViewerMenuListener(this));
		titlebar.setOnTouchListener(new ImageViewerTouchListener(this));

		// Menu entries: type 100 goes home, type 105 saves the picture.
		ArrayList items = new ArrayList();
		ActionItem home = new ActionItem();
		home.type = 100;
		items.add(home);
		ActionItem save = new ActionItem();
		save.type = 105;
		items.add(save);
		// Only the type of each item is set here; the adapter decides what each type shows and
		// does.
		menuBar.listView.setAdapter(new ImageViewerMenuBarAdapter(this, this, items));

		WebView webView = (WebView) findViewById(R.id.contentwebview);
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		webView.setWebViewClient(new WebErrorClient(this));
		webView.setWebChromeClient(new WebProgressClient(this));
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		// Wide view port and overview mode make the page open zoomed out to the screen width, with
		// pinch and the zoom controls allowed.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		// Fetched at the screen width through the image service; the height follows.
		webView.loadUrl(AppUtils.buildSizedImageUrl(this, currentUrl, screenWidth, 0));
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (getString(R.string.AnalyticsType).equals("1")) {
				NdAnalytics.onStartSession(this);
			} else if (getString(R.string.AnalyticsType).equals("2")) {
				AppUtils.statsOnResume(this);
			}
		} catch (Exception e) {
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
}
