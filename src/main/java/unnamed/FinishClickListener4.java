package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.RegActivity;

/**
 * Back button on the registration screen: closes the activity.
 */
final class FinishClickListener4 implements View.OnClickListener {
	private RegisterPageView pageView;

	FinishClickListener4(RegisterPageView context, RegActivity homeView) {
		this.pageView = context;
	}

	@Override
	public final void onClick(View view) {
		this.pageView.activity.finish();
	}
}
