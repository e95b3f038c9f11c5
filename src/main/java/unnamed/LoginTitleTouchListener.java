/*
 * Hides the login activity's menu bar on any touch of the title bar. It returns false so the touch
 * is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.LoginActivity;

final class LoginTitleTouchListener implements android.view.View.OnTouchListener {
	private LoginLayout layout;

	LoginTitleTouchListener(LoginLayout layout, LoginActivity activity) {
		this.layout = layout;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
}
