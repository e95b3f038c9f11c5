/*
 * Handles the back button of the login screen by finishing the login activity reached through the
 * layout; the activity argument itself is not kept.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.LoginActivity;

final class LoginCloseClickListener implements View.OnClickListener {
	private LoginLayout layout;

	LoginCloseClickListener(LoginLayout loginLayout, LoginActivity activity) {
		layout = loginLayout;
	}

	public final void onClick(View v) {
		layout.activity.finish();
	}
}
