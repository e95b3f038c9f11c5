/*
 * Finishes the user-info activity when the title bar's back button is clicked, reaching the
 * activity through the view.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.UserInfoActivity;

final class UserInfoBackClickListener implements View.OnClickListener
{
	private UserInfoView layout;

	UserInfoBackClickListener(UserInfoView userinfoview, UserInfoActivity userinfoactivity){
		super();
		layout = userinfoview;
	}

	public final void onClick(View view){
		layout.activity.finish();
	}
}
