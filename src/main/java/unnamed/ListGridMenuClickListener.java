/*
 * Opens or closes the activity's own menu bar when the title bar's menu button is tapped, which is
 * possible only outside inner mode.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListGridActivity;

final class ListGridMenuClickListener implements View.OnClickListener {
	private ListGridLayout layout;

	ListGridMenuClickListener(ListGridLayout listGridLayout,CListGridActivity activity ) {
		layout=listGridLayout;
	}
	@Override
	public final void onClick(View v) {
		layout.activity.menuBar.toggle();
	}
}
