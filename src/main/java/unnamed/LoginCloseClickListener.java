package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.LoginActivity;

final class LoginCloseClickListener implements View.OnClickListener {
	private LoginLayout layout;

	LoginCloseClickListener(LoginLayout newCls, LoginActivity activity) {
		layout = newCls;
	}

	/**
	 * The back button closes the login activity.
	 */
	public final void onClick(View v) {
		layout.activity.finish();
	}
}
