package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.LoginActivity;

final class MenuClickListener8 implements View.OnClickListener {
	private LoginLayout layout;

	MenuClickListener8(LoginLayout newCls, LoginActivity activity) {
		layout = newCls;
	}

	/**
	 * Opens or closes the menu bar on each press.
	 */
	public final void onClick(View v) {
		layout.activity.menuBar.toggle();
	}
}
