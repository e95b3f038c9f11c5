/*
 * Hides the login activity's menu bar on any touch of the login layout's root view. It returns
 * false so the touch is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.LoginActivity;

final class RootTouchListener implements android.view.View.OnTouchListener {
	private LoginLayout layout;

	RootTouchListener(LoginLayout layout, LoginActivity activity) {
		this.layout = layout;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
}
