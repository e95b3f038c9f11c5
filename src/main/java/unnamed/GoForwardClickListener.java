/*
 * Steps the web view forward one page when tapped; with no forward history the tap does nothing.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.WebActivity;

final class GoForwardClickListener implements View.OnClickListener {
    private WebPageView host;

    GoForwardClickListener(WebPageView host, WebActivity activity) {
        this.host = host;
    }

    public final void onClick(View v) {
        if (host.activity.webView.canGoForward()) {
            host.activity.webView.goForward();
        }
    }
}
