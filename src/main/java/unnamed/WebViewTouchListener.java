/*
 * Touch handler of the WebView in InnerMode: every touch hides the shared menu bar and the toolbar
 * and shows the floating menu and home buttons, and each move decides whether the outer layouts
 * may take the gesture. Returning false leaves scrolling and taps to the WebView.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.ContentActivityGroup;
import com.calnovel.yzms.client1872795.WebActivity;

final class WebViewTouchListener implements View.OnTouchListener {
	private WebPageView pageView;

	WebViewTouchListener(WebPageView pageView, WebActivity activity) {
		this.pageView = pageView;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		ContentActivityGroup.menuBar.hide();
		WebActivity.getToolbar(this.pageView.activity).setVisibility(View.GONE);
		WebActivity.getMenuButton(this.pageView.activity).setVisibility(View.VISIBLE);
		WebActivity.getHomeButton(this.pageView.activity).setVisibility(View.VISIBLE);
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.pageView.downX = motionEvent.getX();
			break;
		case MotionEvent.ACTION_UP:
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			this.pageView.moveX = motionEvent.getX();
			// Swiping right at the left edge of the page hands the gesture to the outer layouts
			if (view.getScrollX() == 0 && this.pageView.downX - this.pageView.moveX < 0.0f) {
				ContentActivityGroup.mainView.setTouchable(true);
				this.pageView.activity.mainview.setTouchable(true);
			} else {
				ContentActivityGroup.mainView.setTouchable(false);
				this.pageView.activity.mainview.setTouchable(false);
			}
		}
		return false;
	}
}
