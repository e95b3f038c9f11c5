/*
 * Finishes the web activity when tapped, without first stepping back through the page history.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.WebActivity;

final class WebPageCloseClickListener implements View.OnClickListener {
    private WebPageView host;

    WebPageCloseClickListener(WebPageView host, WebActivity activity) {
        this.host = host;
    }

    public final void onClick(View v) {
        host.activity.finish();
    }
}
