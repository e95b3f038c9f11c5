/*
 * Logs the user out when the confirm button is pressed. It clears the in-memory login string and
 * the stored login, user name and password, sets result 1 for the caller, resets two values in the
 * default preferences through PrefsEditor, and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements android.content.DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialog, int which)
	{
		ApiParams.loginStr = "";
		SharedPreferences.Editor editor = owner.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		editor.putString("loginstr", "");
		editor.putString("username", "");
		editor.putString("password", "");
		editor.commit();
		owner.layout.activity.setResult(1);
		PrefsEditor prefseditor = new PrefsEditor(owner.layout.activity.getBaseContext().getSharedPreferences("com.calnovel.yzms.client1872795_preferences", Context.MODE_PRIVATE));
		prefseditor.putString("TSID", "");
		prefseditor.putBoolean("haveSend", false);
		owner.layout.activity.finish();
	}

	LogoutConfirmListener(LogoutClickListener owner){
		super();
		this.owner = owner;
	}

	private LogoutClickListener owner;
}
