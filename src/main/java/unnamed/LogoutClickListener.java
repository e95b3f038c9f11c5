/*
 * Handles a click on the user-info logout text by showing one of two dialogs, chosen by the login
 * string captured when the view was built. An empty string gives a prompt with login, register and
 * a third button, each with its own listener. Otherwise it shows a confirmation whose OK clears
 * the login and whose cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.calnovel.yzms.client1872795.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener{

	LogoutClickListener(UserInfoView userInfoView, UserInfoActivity activity, String loginStr){
		super();
		layout = userInfoView;
		loginInfo = loginStr;
	}

	public final void onClick(View view){
		// loginInfo is fixed at construction, so a login made later is not seen by this listener.
		if (loginInfo.equals(""))
			(new AlertDialog.Builder(layout.activity)).setIcon(com.calnovel.yzms.client1872795.R.drawable.icon32x32).setTitle(com.calnovel.yzms.client1872795.R.string.prompt).setMessage(layout.activity.getString(com.calnovel.yzms.client1872795.R.string.FirstStr)).setPositiveButton(com.calnovel.yzms.client1872795.R.string.login, new LoginIntentListener(this)).setNeutralButton(com.calnovel.yzms.client1872795.R.string.unautoreg, new RegisterIntentListener(this)).setNegativeButton(com.calnovel.yzms.client1872795.R.string.autoreg, new SyncAndFinishListener(this)).show();
		else
			(new AlertDialog.Builder(layout.activity)).setIcon(com.calnovel.yzms.client1872795.R.drawable.icon32x32).setTitle(com.calnovel.yzms.client1872795.R.string.prompt).setMessage(com.calnovel.yzms.client1872795.R.string.warnstring8).setPositiveButton(com.calnovel.yzms.client1872795.R.string.ensure, new LogoutConfirmListener(this)).setNegativeButton(com.calnovel.yzms.client1872795.R.string.cancel, new CancelClickListener(this)).show();
	}

	final UserInfoView layout;
	private String loginInfo;
}
