/*
 * Toggles the activity's menu bar each time the title bar's menu button is clicked, reaching the
 * activity through the view.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.UserInfoActivity;

final class UserInfoMenuClickListener implements View.OnClickListener
{
	private UserInfoView layout;

	UserInfoMenuClickListener(UserInfoView userInfoView, UserInfoActivity activity){
		super();
		layout = userInfoView;
	}

	public final void onClick(View view){
		layout.activity.menuBar.toggle();
	}
}
