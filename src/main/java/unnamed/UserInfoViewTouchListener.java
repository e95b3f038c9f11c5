/*
 * Hides the menu bar whenever the user-info view itself is touched. It returns false, so the event
 * is not consumed here.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.UserInfoActivity;

final class UserInfoViewTouchListener implements View.OnTouchListener {

	UserInfoViewTouchListener(UserInfoView view,UserInfoActivity activity) 
	{
		super();
		layout = view;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		layout.activity.menuBar.hide();
		return false;
	}

	private UserInfoView layout;
}
