package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.UserInfoActivity;

/**
 * Menu button: toggles the activity's slide menu open or closed.
 */
final class MenuClickListener10 implements View.OnClickListener
{
	private UserInfoView layout;

	MenuClickListener10(UserInfoView userinfoview, UserInfoActivity userinfoactivity){
		super();
		layout = userinfoview;
	}

	public final void onClick(View view){
		layout.activity.menuBar.toggle();
	}
}
