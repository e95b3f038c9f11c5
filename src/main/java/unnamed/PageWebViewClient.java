/*
 * Web view client for the content screen that keeps the activity's own back and forward stacks in
 * step with navigation and routes link clicks. Each non-reload history update clears the forward
 * stack and, in web view mode, pushes the URL onto the back stack. Each finished page turns images
 * on, sets the forward button icon and starts a page load task. Link clicks are classified by
 * AppUtils.handleUrl and then start a content load, launch an indexed action, open an action group
 * or load normally; load errors become toasts and SSL errors cancel the load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnovel.yzms.client1872795.ContentShowActivity;
import com.calnovel.yzms.client1872795.R;

final class PageWebViewClient extends WebViewClient {
	final ContentLayout owner;

	PageWebViewClient(ContentLayout owner, ContentShowActivity activity) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError sslerror) {
		handler.cancel();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		this.owner.activity.handler.post(new ShowErrorToast(this, description));
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		AppUtils.logDebug("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		if (!isReload) {
			// Any new navigation makes forward history stale, so it is cleared before the push.
			this.owner.activity.forwardStack.clear();

			if (this.owner.activity.inWebView) {
				// A URL is skipped only when it contains the Jump.aspx marker and starts with the
				// API base; all others are pushed.
				int index = url.indexOf("Jump.aspx?");
				if (index < 0
						|| !url.startsWith(ApiParams.resolveApiUrl(view.getContext(), ""))) {
					this.owner.activity.backStack
							.push(new TaggedText(url, false, true));
				}
			}
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		AppUtils.logDebug("ZhuiDebug", "onPageFinished");
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		// The forward icon is locked only when the forward stack has at most one entry and the web
		// view cannot go forward; either source of forward history unlocks it.
		if (this.owner.activity.forwardStack.size() <= 1
				&& !this.owner.activity.webView.canGoForward())
			ContentShowActivity.getForwardButton(this.owner.activity)
					.setImageResource(
							R.drawable.button_icon_browserforward_lock);
		else
			ContentShowActivity.getForwardButton(this.owner.activity)
					.setImageResource(
							R.drawable.button_icon_browserforward);
		new PageLoadTask(this.owner.activity, url, 0).execute(new Object[0]);
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlHandleResult info = AppUtils
				.handleUrl(this.owner.activity, url);
		// The success flag set here decides, at the next history update, whether this URL is
		// pushed onto the back stack.
		this.owner.activity.inWebView = info.succeeded;
		// When hasMore is set, a non-empty message or url replaces the activity's value, the load
		// runs on a new thread and a loading toast is posted; returning true stops the web view
		// from loading the URL itself.
		if (info.hasMore) {
			if (!info.message.equals(""))
				this.owner.activity.message = info.message;
			if (!info.url.equals(""))
				this.owner.activity.url = info.url;
			new Thread(this.owner.activity.loadRunnable).start();
			this.owner.activity.handler.post(new ContentLoadingToastRunnable(this));
		} else if (info.category == UrlActionType.ACTION) {
			// For actions the title holds an index into actionItems; an out-of-range index is
			// ignored, and a non-numeric title makes parseInt throw NumberFormatException.
			if (this.owner.activity.actionItems.size() > Integer
					.parseInt(info.title)) {
				ActionItem actionItem = (ActionItem) this.owner.activity.actionItems
						.get(Integer.parseInt(info.title));
				ActionLauncher.launchAction(this.owner.activity, actionItem);
			}
		} else if (info.succeeded) {
			// This is the only branch that returns false and lets the web view load the URL
			// itself.
			super.shouldOverrideUrlLoading(view, url);
			return false;
		} else if (info.category == UrlActionType.ACTIONGROUP) {
			// The group id is re-dispatched as an actionitems: URL through the same handler.
			int gid = Integer.parseInt(info.title);
			AppUtils.handleUrl(this.owner.activity,
					"actionitems:" + gid);
		}
		return true;
	}
}
