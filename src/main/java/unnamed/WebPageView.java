/*
 * Builds the in-app browser screen: inflates the htmlshow layout, stores its toolbar and floating
 * buttons on the activity, wires either the InnerMode touch listener or the title bar, configures
 * the WebView and loads the activity's sourceId. Every listener and client built here gets this
 * view as its first argument; downX and moveX hold the swipe coordinates that WebViewTouchListener
 * writes and compares.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.WebActivity;

public final class WebPageView extends RelativeLayout {
	/**
	 * X where the current WebView touch went down; a later move with a greater X counts as a
	 * rightward swipe.
	 */
	float downX;
	float moveX;
	final WebActivity activity;

	public WebPageView(WebActivity activity, Context context) {
		super(context);
		this.downX = 0.0f;
		this.moveX = 0.0f;
		this.activity = activity;
		inflate(context, R.layout.htmlshow, this);
		// InnerMode picks between the floating toolbar setup and the title bar setup below, and is
		// stored in innerMode for later checks.
		this.activity.innerMode = this.activity.getIntent().getBooleanExtra("InnerMode", false);
		this.activity.webView = (WebView) findViewById(R.id.contentwebview);
		WebActivity.setBackButton(this.activity, (ImageView) findViewById(R.id.back));
		WebActivity.setForwardButton(this.activity, (ImageView) findViewById(R.id.forward));
		WebActivity.setMenuButton(this.activity, (ImageView) findViewById(R.id.menu));
		WebActivity.setRefreshButton(this.activity, (ImageView) findViewById(R.id.refresh));
		WebActivity.setHomeButton(this.activity, (ImageView) findViewById(R.id.goback));
		// The view with id share is kept as the close button and starts hidden.
		WebActivity.setCloseButton(this.activity, (ImageView) findViewById(R.id.share));
		WebActivity.getCloseButton(this.activity).setVisibility(View.GONE);
		WebActivity.setToolbar(this.activity, (LinearLayout) findViewById(R.id.toolbar));
		this.activity.webView = (WebView) findViewById(R.id.contentwebview);
		// Lowest bottom edge the dragged buttons may reach: a screen 1920 pixels tall gives 1770.
		WebActivity.setDragAreaHeight(this.activity, this.activity.dm.heightPixels - 150);
		if (this.activity.innerMode) {
			// InnerMode leaves the title bar alone; the WebView's touches go to
			// WebViewTouchListener, which switches between the toolbar and the floating buttons.
			this.activity.webView.setOnTouchListener(new WebViewTouchListener(this, this.activity));
		} else {
			this.activity.initView();
			this.activity.leftLayout.setVisibility(View.VISIBLE);
			this.activity.titlebar.setVisibility(View.VISIBLE);
			this.activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
			this.activity.btn_left.setOnClickListener(new WebPageCloseClickListener(this, this.activity));
			this.activity.btn_menu.setOnClickListener(new WebPageMenuClickListener(this, this.activity));
			this.activity.titlebar.setOnTouchListener(new WebPageTitleTouchListener(this, this.activity));
			this.activity.webView.setOnTouchListener(new WebPageSwipeTouchListener(this, this.activity));
		}
		WebActivity.getBackButton(this.activity).setOnClickListener(new GoBackClickListener(this, this.activity));
		WebActivity.getForwardButton(this.activity).setOnClickListener(new GoForwardClickListener(this, this.activity));
		WebActivity.getRefreshButton(this.activity).setOnClickListener(new WebPageReloadClickListener(this, this.activity));
		WebActivity.getHomeButton(this.activity).setOnClickListener(new BackNavClickListener(this, this.activity));
		WebActivity.getMenuButton(this.activity).setOnClickListener(new ToolbarShowClickListener(this, this.activity));
		// Each floating button has both a click and a drag listener; the drag listeners keep the
		// two buttons at the same height.
		WebActivity.getHomeButton(this.activity).setOnTouchListener(new DragHomeTouchListener(this, this.activity));
		WebActivity.getMenuButton(this.activity).setOnTouchListener(new DragMenuTouchListener(this, this.activity));
		// JavaScript is needed for the page's scripts and for the "zhuievent" object added below.
		this.activity.webView.getSettings().setJavaScriptEnabled(true);
		this.activity.webView.getSettings().setSaveFormData(false);
		this.activity.webView.getSettings().setSavePassword(false);
		this.activity.webView.getSettings().setSupportZoom(false);
		this.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		this.activity.webView.requestFocus(View.FOCUS_DOWN);
		this.activity.webView.getSettings().setDatabaseEnabled(true);
		this.activity.webView.getSettings().setDomStorageEnabled(true);
		// The chrome client supplies file choosing and the page's alert dialogs.
		this.activity.webView.setWebChromeClient(new WebFileChooserChromeClient(this, new WebChromeClient(), this.activity));
		this.activity.webView.setDownloadListener(new WebDownloadListener(this, this.activity));
		// With multiple windows off, pages that open a new window load into this same WebView.
		this.activity.webView.getSettings().setSupportMultipleWindows(false);
		this.activity.webView.getSettings().setUseWideViewPort(true);
		this.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		this.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		this.activity.webView.addJavascriptInterface(new JsEventBridge(this, this.activity), "zhuievent");
		// WebViewClientImpl re-enables images in onPageFinished, undoing the block set just after
		// this.
		this.activity.webView.setWebViewClient(new WebViewClientImpl(this, this.activity));
		// Images are loaded only after the page has finished loading
		this.activity.webView.getSettings().setBlockNetworkImage(true);
		// sourceId is loaded as the page URL and logged with the tag CheckNewService.
		this.activity.webView.loadUrl(this.activity.sourceId);
		AppUtils.logDebug("CheckNewService", this.activity.sourceId);
	}
}
