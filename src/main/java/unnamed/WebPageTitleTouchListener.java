/*
 * Closes the menu bar whenever the title area is touched; returning false leaves the event
 * unconsumed for other handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.WebActivity;

final class WebPageTitleTouchListener implements View.OnTouchListener {
    private WebPageView host;

    WebPageTitleTouchListener(WebPageView host, WebActivity activity) {
        this.host = host;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        host.activity.menuBar.close();
        return false;
    }
}
