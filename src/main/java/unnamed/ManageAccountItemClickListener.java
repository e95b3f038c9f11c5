/*
 * Maps taps on the four account options to their screens by row position and starts the chosen
 * activity from the layout's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.calnovel.yzms.client1872795.ChangePasswordActivity;
import com.calnovel.yzms.client1872795.ChangeUsernameActivity;
import com.calnovel.yzms.client1872795.LoginActivity;
import com.calnovel.yzms.client1872795.ManageAccountActivity;
import com.calnovel.yzms.client1872795.UserInfoActivity;

final class ManageAccountItemClickListener implements OnItemClickListener
{
	private ManageAccountLayout layout;
	
	ManageAccountItemClickListener(ManageAccountLayout layout,ManageAccountActivity activity)
	{
		this.layout=layout;
	}
    public final void onItemClick(AdapterView<?> parent,View v,int position,long id)
    {
        Intent i = new Intent(); 
        // Positions follow the order of the label array set in the layout: 0 change username, 1
        // password, 2 change account (login), 3 user info. For example, tapping the third row
        // starts the login screen.
        switch(position)
        {
        case 0: // 更改用户名
        	i.setClass(layout.activity,ChangeUsernameActivity.class);
        	break;
        case 1: // 更改密码
        	i.setClass(layout.activity,ChangePasswordActivity.class);
        	break;
        case 2: // 更换帐号
        	i.setClass(layout.activity,LoginActivity.class);
        	break;
        case 3: // 用户信息
        	i.setClass(layout.activity,UserInfoActivity.class);
        	break;
        }
        // Each tap starts a new activity on top; this screen is not finished, so back returns to
        // the list.
        layout.activity.startActivity(i);
    }
}
