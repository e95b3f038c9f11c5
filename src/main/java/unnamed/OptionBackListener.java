/*
 * Finishes the options screen when its title-bar back button is clicked, through the activity held
 * by the layout.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.OptionListActivity;

final class OptionBackListener implements View.OnClickListener {
	private OptionLayout layout;

	OptionBackListener(OptionLayout layout, OptionListActivity activity) {
		this.layout = layout;
	}

	public final void onClick(View view) {
		this.layout.activity.finish();
	}
}
