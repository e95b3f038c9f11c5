/*
 * Reloads the page currently shown in the web activity's web view when the reload control is
 * tapped.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.WebActivity;

final class WebPageReloadClickListener implements View.OnClickListener {
    private WebPageView host;

    WebPageReloadClickListener(WebPageView host, WebActivity activity) {
        this.host = host;
    }

    public final void onClick(View v) {
        host.activity.webView.reload();
    }
}
