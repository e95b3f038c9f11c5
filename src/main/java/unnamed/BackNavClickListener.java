/*
 * Handles the web screen's back button. It steps the web view back one page, or finishes the
 * activity when there is no back history. After a step back it refreshes the forward icon.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.WebActivity;

final class BackNavClickListener implements View.OnClickListener {
    private WebPageView host;

    BackNavClickListener(WebPageView host, WebActivity activity) {
        this.host = host;
    }

    public final void onClick(View v) {
        if (host.activity.webView.canGoBack()) {
            host.activity.webView.goBack();
            // The forward icon shows as locked only when the forward stack holds at most one entry
            // and the web view has no forward history.
            if (host.activity.forwardStack.size() <= 1 && !host.activity.webView.canGoForward()) {
                WebActivity.getForwardButton(host.activity).setImageResource(R.drawable.button_icon_browserforward_lock);
            } else {
                WebActivity.getForwardButton(host.activity).setImageResource(R.drawable.button_icon_browserforward);
            }
        } else {
            host.activity.finish();
        }
    }
}
