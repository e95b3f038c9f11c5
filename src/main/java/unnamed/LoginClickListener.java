/*
 * Login button handler that reads the trimmed user name and password from the two fields and, only
 * when both are non-empty, starts a background thread that sends the login request.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.calnovel.yzms.client1872795.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
	final LoginLayout owner;
	private EditText userField;
	private EditText passField;

	LoginClickListener(LoginLayout owner, LoginActivity activity,
			EditText userField, EditText passField) {
		this.owner = owner;
		this.userField = userField;
		this.passField = passField;
	}

	public final void onClick(View view) {
		String user = this.userField.getText().toString().trim();
		String pass = this.passField.getText().toString().trim();
		if (user != null && pass != null && !user.equals("")
				&& !pass.equals(""))
			new Thread(new LoginTask(this, user, pass)).start();
	}
}
