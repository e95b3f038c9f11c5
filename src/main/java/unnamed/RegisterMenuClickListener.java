/*
 * Menu button on the registration title bar; each click calls toggle on the activity's menu bar.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.RegActivity;

final class RegisterMenuClickListener implements View.OnClickListener {
	private RegisterPageView pageView;

	RegisterMenuClickListener(RegisterPageView pageView, RegActivity activity) {

		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		this.pageView.activity.menuBar.toggle();
	}
}
