/*
 * Handles the login screen's menu button: each tap toggles the activity's menu bar, which is
 * reached through the layout.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.LoginActivity;

final class LoginMenuClickListener implements View.OnClickListener {
	private LoginLayout layout;

	LoginMenuClickListener(LoginLayout layout, LoginActivity activity) {
		this.layout = layout;
	}

	public final void onClick(View v) {
		layout.activity.menuBar.toggle();
	}
}
