/*
 * Any touch on the registration page hides the activity's menu bar; returning false leaves the
 * event to the page's usual handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.RegActivity;

final class RegisterPageTouchListener implements View.OnTouchListener {
	private RegisterPageView pageView;

	RegisterPageTouchListener(RegisterPageView pageView, RegActivity activity) {

		this.pageView = pageView;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		this.pageView.activity.menuBar.hide();
		return false;
	}
}
