/*
 * Handles page events for the HTML mode screen's web view. It cancels loads on certificate errors
 * and posts error toasts through the activity's handler. It pushes visited URLs onto the
 * activity's history stack. When a page finishes, it sets the title, syncs cookies and starts a
 * PageLoadTask for the URL. Link clicks are routed through AppUtils.handleUrl.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnovel.yzms.client1872795.HtmlModeActivity;
import com.calnovel.yzms.client1872795.R;

public final class HtmlModeWebViewClient extends WebViewClient
{
	final HtmlModeActivity activity;

	public HtmlModeWebViewClient(HtmlModeActivity a)
	{
		activity = a;
	}

	/* 证书错误时中止加载 */
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		handler.cancel();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		// Posted through the activity's handler rather than shown directly.
		activity.handler.post(new HtmlModeErrorToast(this, description));
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
	{
		// Jump pages under the API base URL and reloads of the current page are left out of the
		// history stack; every other URL is pushed.
		if((url.indexOf("Jump.aspx?")>=0)&&(url.startsWith(ApiParams.resolveApiUrl(view.getContext(), ""))))
		{
			;	/* 跳转页面不记入历史 */
		}
		else if(!isReload)
		{
			activity.historyStack.push(new TaggedText(url,false,true));
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		// Clears any block on network images so the page's images load once it has finished.
		view.getSettings().setBlockNetworkImage(false);

		// When the title is fixed, both the shown title and pageTitle stay as they were.
		if(!activity.pageOptions.titleFixed)
		{
			if(view.getTitle() != null)
			{
				activity.setTitle(Html.fromHtml(view.getTitle()));
			}
			else
			{
				activity.setTitle(R.string.app_name);
			}
			
			// pageTitle is stored even when null, while the shown title falls back to the app
			// name.
			activity.pageTitle = view.getTitle();
		}

		CookieSyncManager.getInstance().sync();

		PageLoadTask task = new PageLoadTask(activity, url, 0);
		task.execute(new Object[0]);

		super.onPageFinished(view, url);
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) 
	{
		// When handleUrl succeeds, the method returns false so the WebView loads the URL itself.
		// Otherwise the load is stopped by returning true.
		boolean flag = true;
		UrlHandleResult info = AppUtils.handleUrl(activity, url);

		if(info.succeeded)
		{
			super.shouldOverrideUrlLoading(view, url);
			flag = false;
		}
		else if(info.category == UrlActionType.ACTIONGROUP)
		{
			// For an action group, the title is parsed as an id and rerouted as an actionitems:
			// URL, so a title of 12 gives actionitems:12. A non-numeric title throws
			// NumberFormatException.
			int id = Integer.parseInt(info.title);
			url = "actionitems:" + id;
			AppUtils.handleUrl(activity, url);
		}
		
		return flag;
	}
}
