/*
 * Touch handler for the web page. On every event it closes the menu bar, hides the toolbar and
 * shows the menu and home buttons. It records the finger's x positions on the host. The outer main
 * view may take touches only for a rightward move while the page is not scrolled sideways.
 * Returning false lets the web view still handle each event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.WebActivity;

final class WebPageSwipeTouchListener implements View.OnTouchListener {
    private WebPageView host;

    WebPageSwipeTouchListener(WebPageView host, WebActivity activity) {
        this.host = host;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        host.activity.menuBar.close();
        WebActivity.getToolbar(host.activity).setVisibility(View.GONE);
        WebActivity.getMenuButton(host.activity).setVisibility(View.VISIBLE);
        WebActivity.getHomeButton(host.activity).setVisibility(View.VISIBLE);
        switch (event.getAction()) {
        // Remember where the finger went down.
        case MotionEvent.ACTION_DOWN:
            host.downX = event.getX();
            // Focus is requested on both down and up when the view lacks it.
            if (!v.hasFocus()) {
                v.requestFocus();
            }
            break;
        case MotionEvent.ACTION_UP:
            if (!v.hasFocus()) {
                v.requestFocus();
            }
            break;
        // For example, downX 100 and moveX 140 gives -40, a rightward swipe.
        case MotionEvent.ACTION_MOVE:
            host.moveX = event.getX();
            // 仅当页面未横向滚动且手指向右滑动时，允许外层视图接管触摸
            if (v.getScrollX() == 0 && host.downX - host.moveX < 0.0f) {
                host.activity.mainview.setTouchable(true);
            } else {
                // A leftward or zero move, or a page scrolled sideways, keeps the touch inside the
                // page.
                host.activity.mainview.setTouchable(false);
            }
            break;
        }
        return false;
    }
}
