/*
 * Touching the registration title bar hides the activity's menu bar; false is returned so the
 * touch continues to the title bar's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.RegActivity;

final class TitlebarHideTouchListener implements View.OnTouchListener {
	private RegisterPageView pageView;

	TitlebarHideTouchListener(RegisterPageView pageView, RegActivity activity) {

		this.pageView = pageView;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		this.pageView.activity.menuBar.hide();
		return false;
	}
}
