/*
 * Hides the menu bar on any touch of the title bar. It returns false so the touch is not consumed
 * and still reaches the bar's other handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.UserInfoActivity;

final class UserInfoTitleBarTouchListener implements View.OnTouchListener {

	UserInfoTitleBarTouchListener(UserInfoView view, UserInfoActivity activity) {
		super();
		layout = view;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}

	private UserInfoView layout;
}
