package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.RegActivity;

/**
 * Menu button: opens the side menu, or closes it if it is open.
 */
final class MenuClickListener9 implements View.OnClickListener {
	private RegisterPageView pageView;

	MenuClickListener9(RegisterPageView context, RegActivity homeView) {

		this.pageView = context;
	}

	@Override
	public final void onClick(View view) {
		this.pageView.activity.menuBar.toggle();
	}
}
