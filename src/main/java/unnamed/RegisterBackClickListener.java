/*
 * Back icon on the registration title bar; a click finishes the activity without setting a result.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.RegActivity;

final class RegisterBackClickListener implements View.OnClickListener {
	private RegisterPageView pageView;

	RegisterBackClickListener(RegisterPageView pageView, RegActivity activity) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		this.pageView.activity.finish();
	}
}
