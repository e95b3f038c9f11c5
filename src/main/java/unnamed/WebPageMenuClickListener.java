/*
 * Toggles the web activity's menu bar open or closed on each tap; nothing else on the page
 * changes.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.WebActivity;

final class WebPageMenuClickListener implements View.OnClickListener {
    private WebPageView host;

    WebPageMenuClickListener(WebPageView host, WebActivity activity) {
        this.host = host;
    }

    public final void onClick(View v) {
        host.activity.menuBar.toggle();
    }
}
