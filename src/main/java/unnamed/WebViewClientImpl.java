/*
 * Page callbacks of the browser WebView: load errors become a toast posted to the activity's
 * handler, SSL errors cancel the load, visited URLs go onto backStack, finished pages re-enable
 * images, refresh the navigation buttons, sync cookies and start a PageLoadTask, and clicked URLs
 * pass through AppUtils.handleUrl.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnovel.yzms.client1872795.WebActivity;

final class WebViewClientImpl extends WebViewClient {
	final WebPageView pageView;

	WebViewClientImpl(WebPageView pageView, WebActivity activity) {
		this.pageView = pageView;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		this.pageView.activity.handler.post(new ErrorToastRunnable(this, description));
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Any certificate error stops the load, with no message to the user.
		handler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		// Jump pages on the API host are left out of the back stack
		if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(ApiParams.resolveApiUrl(view.getContext(), ""))) {
			this.pageView.activity.backStack.push(new TaggedText(url, false, true));
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		view.getSettings().setBlockNetworkImage(false);
		// currentUrl receives the page title here.
		this.pageView.activity.currentUrl = view.getTitle();
		this.pageView.activity.handler.post(new NavButtonUpdater(this));
		CookieSyncManager.getInstance().sync();
		new PageLoadTask(this.pageView.activity, url, 0).execute(new Object[0]);
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String data) {
		UrlHandleResult resolveInfo = AppUtils.handleUrl(this.pageView.activity, data);
		boolean handled;
		// Returning false lets the WebView load the URL itself.
		if (resolveInfo.succeeded) {
			super.shouldOverrideUrlLoading(view, data);
			handled = false;
		} else if (resolveInfo.category == UrlActionType.ACTIONGROUP) {
			// The result's title holds a group number: title "12" reissues "actionitems:12"; a
			// non-numeric title throws NumberFormatException.
			int gid = Integer.parseInt(resolveInfo.title);
			AppUtils.handleUrl(this.pageView.activity, "actionitems:" + gid);
			handled = true;
		} else {
			handled = true;
		}
		return handled;
	}
}
