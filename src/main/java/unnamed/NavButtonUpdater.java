/*
 * Refreshes the web screen's controls on the UI thread. It sets the forward icon from the
 * navigation state, clears the menu bar's adapter, and sets the title.
 */
package unnamed;

import android.text.Html;

import com.calnovel.yzms.client1872795.ContentActivityGroup;
import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.WebActivity;

final class NavButtonUpdater implements Runnable {
    private WebViewClientImpl host;

    NavButtonUpdater(WebViewClientImpl host) {
        this.host = host;
    }

    public final void run() {
        // Locked icon only when the forward stack holds at most one entry and the web view cannot
        // go forward.
        if (host.pageView.activity.forwardStack.size() <= 1 && !host.pageView.activity.webView.canGoForward()) {
            WebActivity.getForwardButton(host.pageView.activity).setImageResource(R.drawable.button_icon_browserforward_lock);
        } else {
            WebActivity.getForwardButton(host.pageView.activity).setImageResource(R.drawable.button_icon_browserforward);
        }
        // Outside inner mode the activity's own menu bar and title are used; inside it, the static
        // bars of ContentActivityGroup.
        if (!host.pageView.activity.innerMode) {
            host.pageView.activity.menuBar.setlistAdapter(host.pageView.activity, null);
            // Here the title is set only for a non-null, non-empty currentUrl, parsed as HTML.
            if (host.pageView.activity.currentUrl != null && !host.pageView.activity.currentUrl.equals("")) {
                host.pageView.activity.titleText.setText(Html.fromHtml(host.pageView.activity.currentUrl));
            }
        } else {
            ContentActivityGroup.menuBar.setlistAdapter(host.pageView.activity, null);
            ContentActivityGroup.titleText.setText(Html.fromHtml(host.pageView.activity.currentUrl));
        }
    }
}
