/*
 * Drives the home page WebView. When a page finishes, it swaps the splash views for the content
 * views, clears the loading flag and starts a PageLoadTask for that URL. Link taps go through
 * AppUtils.handleUrl first: action and action-group links open natively, other handled links are
 * left to the WebView, and failed ones are dropped.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnovel.yzms.client1872795.ContentActivityGroup;
import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.main;

public final class ContentWebViewClient extends WebViewClient {

	private main activity;

	public ContentWebViewClient(main activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		AppUtils.logDebug("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void onReceivedSslError(WebView view,
			SslErrorHandler handler, SslError error) {
		handler.cancel();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		AppUtils.logDebug("ZhuiDebug", "onPageFinished");
		super.onPageFinished(view, url);
		// Network images and automatic image loading are switched on here, after the page has
		// finished, and only then is the WebView shown.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);

		activity.findViewById(R.id.splash).setVisibility(View.GONE);
		activity.findViewById(R.id.logoview).setVisibility(View.GONE);
		activity.findViewById(R.id.footerList)
				.setVisibility(View.VISIBLE);
		activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);

		main.setContentReady(true);
		main.setLoading(activity, false);
		// 同步cookie
		CookieSyncManager.getInstance().sync();

		// onPageFinished fires for every finished load, so later navigations inside the WebView
		// also start a PageLoadTask.
		new PageLoadTask(activity, url, 0).execute(new Object[0]);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		AppUtils.logDebug("ZhuiDebug", "shouldOverrideUrlLoading:" + url);
		
		UrlHandleResult itemInfo = AppUtils.handleUrl(activity, url);
		
		// Returning true stops the WebView from loading the URL; both native branches fall through
		// to the final return true.
		if (itemInfo.category == UrlActionType.ACTION) {
			// title holds the index into menuActionItems, and an index at or past the size is
			// ignored, so title "3" with 3 items opens nothing.
			if (activity.homeConfig.menuActionItems.size() > Integer
					.parseInt(itemInfo.title)) {
				ActionItem actionItem = activity.homeConfig.menuActionItems
						.get(Integer.parseInt(itemInfo.title));
				ActionLauncher.launchAction(activity, actionItem);
			}
		} else if (itemInfo.category == UrlActionType.ACTIONGROUP) {
			int zidId = Integer.parseInt(itemInfo.title);
			boolean ready = false;
			// There is no break, so every item whose zid matches is acted on.
			for (int i = 0; i < activity.homeConfig.items.size(); i++) {
				if (activity.homeConfig.items.get(i).zid == zidId) {
					// More than one action opens the group screen and exactly one is launched
					// directly; with none, the zid still counts as found and nothing opens.
					if (activity.homeConfig.items.get(i).actionItems.size() > 1) {
						// 一级Action界面
						Intent intent = new Intent(activity,
								ContentActivityGroup.class);
						intent.putExtra("zidinfo",
								activity.homeConfig.items.get(i));
						activity.startActivity(intent);
						ready = true;

					} else {
						if (activity.homeConfig.items.get(i).actionItems.size() == 1) {
							// 直接打开唯一Action
							ActionLauncher.launchAction(activity,
									activity.homeConfig.items.get(i).actionItems
											.get(0));
						}
						ready = true;
					}

				}
			}
			// A zid not found in homeConfig is handed back to handleUrl as an actionitems: URL.
			if (!ready) {
				AppUtils.handleUrl(activity, "actionitems:"
						+ zidId);
			}
		} else if (itemInfo.succeeded) {
			super.shouldOverrideUrlLoading(view, url);
			// A handled ordinary link returns false so the WebView loads it itself.
			return false;
		} else {
			return true;
		}
		return true;
	}
}
