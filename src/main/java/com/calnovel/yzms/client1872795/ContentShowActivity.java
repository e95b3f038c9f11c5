package com.calnovel.yzms.client1872795;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.Stack;

import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.ChoiceDialogData;
import unnamed.CloseMenuListener;
import unnamed.ContentLayout;
import unnamed.ContentRefreshTask;
import unnamed.HtmlLoadTask;
import unnamed.ContentChoiceClickListener;
import unnamed.NightModeMenuListener;
import unnamed.NoOptimizeMenuListener;
import unnamed.ShowDialogTask;
import unnamed.ShowImageMenuListener;
import unnamed.ShowPage;
import unnamed.TaggedText;
import unnamed.TextSizeMenuListener;

/**
 * Content page (type 2): ContentLayout builds the web view and its buttons, HtmlLoadTask loads the
 * page on a worker thread and turns it into HTML that buildHtml wraps with the reader's text size
 * and day or night colours. Content pages and web pages opened from it share one history stack of
 * TaggedText entries (checked marks a web page), which back, forward and refresh walk.
 */
public class ContentShowActivity extends BaseActivity {
	/** The item that opened the page; the load reads its ids, sharing its title. */
	public ActionItem actionItem;
	public ActionItem contentItem;
	public ActionItem content;

	/** The loaded page; pageData is the same page, handed to ContentRefreshTask. */
	public ShowPage showPage;
	public ShowPage pageData;
	/** The page's actions, which "action:N" links index. */
	public ArrayList actionItems = new ArrayList();
	/** The menu bar entries of the page. */
	public ArrayList menuItems = new ArrayList();

	/** History of the pages shown, the current one on top; all three names are this one stack. */
	public Stack backStack = new Stack();
	public Stack historyStack = backStack;
	public Stack pageHistory = backStack;
	/** Pages left by going back, the next one on top. */
	public Stack forwardStack = new Stack();

	/** SourceID of the content page to load, and the Nav value sent with it. */
	public String pageUrl = "";
	public String requestExtra = "";
	/** Where a "link:" or "nav:" in the page points; loadRunnable loads it. */
	public String url = "";
	public String message = "";
	/** "1" makes the next load bypass the cache; the load resets it. */
	public String refreshMode = "";
	public String baseUrl = "";
	public String currentUrl = "";
	public int pageId;
	public int pageIndex = 1;
	/** 1 when the next load redraws the current page (a menu setting changed). */
	public int reloadMode = 0;

	public boolean loading = false;
	public boolean nightMode = false;
	public boolean hasHtmlContent = false;
	public boolean historyFlag = false;
	public boolean reloadFlag = false;
	/** Inside ContentActivityGroup, whose menu bar and title are used; innerMode is the same. */
	public boolean inGroup = false;
	public boolean innerMode = false;
	/** The web view shows a web page rather than content built here. */
	public boolean inWebView = false;

	public Handler handler = new Handler();
	public StringBuilder htmlBuilder = new StringBuilder();
	public ProgressDialog progressDialog;
	public AlertDialog textSizeDialog;
	public WebView webView;

	/** The two floating buttons and the toolbar they give way to. */
	public View leftPane;
	public View rightPane;
	public View toolbarView;
	/** Drag state of the floating buttons, kept within dragAreaHeight. */
	public int startY;
	public boolean dragging;
	public int dragAreaHeight;

	private ImageView backButton;
	private ImageView forwardButton;
	private ImageView menuButton;
	private ImageView refreshButton;
	private ImageView goBackButton;
	private ImageView shareButton;
	private LinearLayout toolbar;
	private ValueCallback uploadCallback;

	private final HtmlLoadTask htmlLoader = new HtmlLoadTask(this);

	/**
	 * Loads pageUrl. After a menu setting changed (reloadMode 1) the current page is dropped from
	 * the history first, since the load puts it back.
	 */
	public Runnable loadTask = new Runnable() {
		public void run() {
			// Reset before loading, so only this one load drops the top entry.
			if (reloadMode == 1) {
				reloadMode = 0;
				if (!historyStack.isEmpty())
					historyStack.pop();
			}
			hasHtmlContent = false;
			// Runs on the caller's thread; refresh and open start a new Thread for it.
			htmlLoader.run();
		}
	};

	/**
	 * Loads the page a "link:" or "nav:" in the current page points at.
	 */
	public Runnable loadRunnable = new Runnable() {
		public void run() {
			pageUrl = url;
			requestExtra = message;
			// The Nav value goes with this one load only.
			message = "";
			pageIndex = 1;
			loadTask.run();
		}
	};

	/**
	 * These static accessors let other classes reach the private views; each setter returns what
	 * it stored.
	 */
	public static ImageView setBackButton(ContentShowActivity activity, ImageView button) {
		activity.backButton = button;
		return button;
	}

	public static ImageView setForwardButton(ContentShowActivity activity, ImageView button) {
		activity.forwardButton = button;
		return button;
	}

	public static ImageView setMenuButton(ContentShowActivity activity, ImageView button) {
		activity.menuButton = button;
		return button;
	}

	public static ImageView setRefreshButton(ContentShowActivity activity, ImageView button) {
		activity.refreshButton = button;
		return button;
	}

	public static ImageView setGoBackButton(ContentShowActivity activity, ImageView button) {
		activity.goBackButton = button;
		return button;
	}

	public static ImageView setShareButton(ContentShowActivity activity, ImageView button) {
		activity.shareButton = button;
		return button;
	}

	public static LinearLayout setToolbar(ContentShowActivity activity, LinearLayout layout) {
		activity.toolbar = layout;
		return layout;
	}

	/**
	 * Lowest bottom edge the dragged floating buttons may reach.
	 */
	public static int setDragAreaHeight(ContentShowActivity activity, int height) {
		activity.dragAreaHeight = height;
		return height;
	}

	public static ValueCallback setUploadCallback(ContentShowActivity activity, ValueCallback callback) {
		activity.uploadCallback = callback;
		return callback;
	}

	public static ValueCallback getUploadCallback(ContentShowActivity activity) {
		return activity.uploadCallback;
	}

	public static ImageView getBackButton(ContentShowActivity activity) {
		return activity.backButton;
	}

	public static ImageView getForwardButton(ContentShowActivity activity) {
		return activity.forwardButton;
	}

	public static ImageView getRefreshButton(ContentShowActivity activity) {
		return activity.refreshButton;
	}

	public static ImageView getShareButton(ContentShowActivity activity) {
		return activity.shareButton;
	}

	/**
	 * The floating back button.
	 */
	public static ImageView getGoBackButton(ContentShowActivity activity) {
		return activity.goBackButton;
	}

	/**
	 * The floating menu button, which brings back the toolbar.
	 */
	public static ImageView getMenuButton(ContentShowActivity activity) {
		return activity.menuButton;
	}

	public static LinearLayout getToolbar(ContentShowActivity activity) {
		return activity.toolbar;
	}

	/**
	 * The page as it is shown: the HTML built so far, in the text size chosen in the menu and in
	 * night or day colours.
	 */
	public static String buildHtml(ContentShowActivity activity) {
		// The stored value is a style id. Small, which is also the default, gives 16px, Medium
		// gives 19px and any other value 22px.
		int textSize = activity.getSharedPreferences("htmlshow", MODE_PRIVATE).getInt("txtSize",
				android.R.style.TextAppearance_Small);
		String fontSize;
		if (textSize == android.R.style.TextAppearance_Small)
			fontSize = "16px";
		else if (textSize == android.R.style.TextAppearance_Medium)
			fontSize = "19px";
		else
			fontSize = "22px";
		String colors = activity.nightMode ? "background-color:#000000;color:#999999;"
				: "background-color:#ffffff;color:#000000;";
		return "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>"
				+ "<meta name=\"viewport\" content=\"width=device-width\"/></head>"
				+ "<body style=\"font-size:" + fontSize + ";line-height:150%;word-wrap:break-word;" + colors + "\">"
				+ activity.htmlBuilder.toString() + "</body></html>";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnCreate(this);
		}
		MyApplication.instance.addActivity(this);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		contentItem = actionItem;
		content = actionItem;
		pageUrl = getIntent().getStringExtra("SourceID");
		// A missing SourceID becomes an empty one.
		if (pageUrl == null)
			pageUrl = "";
		url = pageUrl;
		inGroup = getIntent().getBooleanExtra("InnerMode", false);
		mainview.removeAllViews();
		mainview.addView(new ContentLayout(this, this));
		// Without initView (inner mode) the own title is still looked up, as the load sets it.
		if (titleText == null)
			titleText = (TextView) findViewById(R.id.title);
		// These copy the fields as they stand once the layout is built; a later setter call does
		// not change them.
		leftPane = menuButton;
		rightPane = goBackButton;
		toolbarView = toolbar;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A failure in the analytics calls here does not stop the refresh below.
		try {
			if (getString(R.string.AnalyticsType).equals("1")) {
				NdAnalytics.onStartSession(this);
			} else if (getString(R.string.AnalyticsType).equals("2")) {
				AppUtils.statsOnResume(this);
			}
		} catch (Exception e) {
		}
		// Coming back, the menu bar and title are set again for this page.
		pageData = showPage;
		// Posted, so it runs on the main thread after onResume has returned.
		handler.post(new ContentRefreshTask(this));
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

	/**
	 * Text size, night mode, optimisation, images and close; each title names what a tap does or
	 * the current mode, as the listeners set them after a tap.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		SharedPreferences sp = getSharedPreferences("htmlshow", MODE_PRIVATE);
		menu.add(R.string.seltextsize).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		menu.add(sp.getBoolean("NightMode", false) ? R.string.daymode : R.string.nightmode)
				.setOnMenuItemClickListener(new NightModeMenuListener(this));
		menu.add(sp.getInt("NoOptimize", 0) == 0 ? R.string.optimizationmode_off : R.string.optimizationmode_on)
				.setOnMenuItemClickListener(new NoOptimizeMenuListener(this));
		menu.add(sp.getInt("ShowImg", 1) == 0 ? R.string.showpic_on : R.string.showpic_off)
				.setOnMenuItemClickListener(new ShowImageMenuListener(this));
		menu.add(R.string.close).setOnMenuItemClickListener(new CloseMenuListener(this));
		return true;
	}

	public void onTextSizeChanged() {
		if (textSizeDialog != null)
			textSizeDialog.dismiss();
	}

	/**
	 * Called on the load thread when the server refused the page: a dialog offers the actions the
	 * answer carries, a retry unless the answer says there is nothing more to load, and close.
	 */
	public void showError(Activity activity, ChoiceDialogData status) {
		// Cleared first, so back, forward and refresh work again while the dialog is up.
		loading = false;
		// The labels are one per action, then retry unless noRetry, then close, which is always
		// last. With 2 actions and retry, the actions sit at 0 and 1, retry at 2 and close at 3;
		// with noRetry, close is at 2.
		int count = status.actions.size() + 1;
		if (!status.noRetry)
			count++;
		CharSequence[] labels = new CharSequence[count];
		for (int i = 0; i < status.actions.size(); i++)
			labels[i] = ((ActionItem) status.actions.get(i)).title;
		if (!status.noRetry)
			labels[count - 2] = getString(R.string.retry);
		labels[count - 1] = getString(R.string.close);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setIcon(R.drawable.icon32x32);
		builder.setTitle(getString(R.string.prompt) + status.message);
		builder.setItems(labels, new ContentChoiceClickListener(this, status, labels));
		// Posted to the handler, which was made with the activity on the main thread, because this
		// method runs on the load thread.
		handler.post(new ShowDialogTask(this, builder));
	}

	/**
	 * Back to the previous page of the history; the current one can then be reached with forward.
	 */
	public void goBack() {
		// Nothing happens while a load runs or when there is no earlier page.
		if (loading || backStack.size() <= 1)
			return;
		forwardStack.push(backStack.pop());
		// The current page moves to the forward stack, and the previous one is popped too, because
		// showing it pushes it back. With history A, B, C: forward gets C, history becomes A, and
		// the load of B makes it A, B.
		open((TaggedText) backStack.pop());
	}

	public void showPrevious() {
		goBack();
	}

	/**
	 * Forward in the web view's own history, or to the page last left by going back.
	 */
	public void goForward() {
		// The web view's own history goes first and is not held back by a running load. The
		// forward stack is used only when the web view has nothing ahead.
		if (webView.canGoForward()) {
			webView.goForward();
		} else if (!loading && !forwardStack.isEmpty()) {
			open((TaggedText) forwardStack.pop());
		}
	}

	@Override
	protected void refreshPage() {
		refresh();
	}

	/**
	 * Loads the shown page again, a content page past the cache.
	 */
	public void refresh() {
		// A web page reloads in place and leaves the history alone.
		if (inWebView) {
			webView.reload();
			return;
		}
		if (loading)
			return;
		// The load puts the page back on the history.
		if (!backStack.isEmpty())
			backStack.pop();
		// The cache is bypassed for this load only.
		refreshMode = "1";
		reloadFlag = true;
		pageIndex = 1;
		progressDialog.show();
		new Thread(loadTask).start();
	}

	/**
	 * Shows a history entry; showing it puts it on top of the history again.
	 */
	private void open(TaggedText entry) {
		if (entry.checked) {
			inWebView = true;
			webView.loadUrl(entry.text);
		} else {
			inWebView = false;
			pageUrl = entry.text;
			url = entry.text;
			requestExtra = "";
			pageIndex = 1;
			historyFlag = true;
			progressDialog.show();
			new Thread(loadTask).start();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a held key counts. With one page or none in the history, the
		// default handling runs. Otherwise the key is taken even when a running load makes goBack
		// do nothing.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && backStack.size() > 1) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1: // a file picked for an upload field of the page
			// Answered even on cancel, with null, so the page does not wait.
			if (uploadCallback != null) {
				// Null on cancel or when nothing was picked.
				Uri file = (data != null && resultCode == RESULT_OK) ? data.getData() : null;
				uploadCallback.onReceiveValue(file);
				// Cleared so a later result is not handed to the same field.
				uploadCallback = null;
			}
			break;
		case 60234: // a page opened from this one
			onPageResult(resultCode);
			break;
		default:
			break;
		}
	}
}
