/*
 * Closes the grid screen when the title bar's back button is tapped, by finishing the layout's
 * activity; it is attached only outside inner mode.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListGridActivity;

final class ListGridBackClickListener implements View.OnClickListener{
	private ListGridLayout layout;

	ListGridBackClickListener(ListGridLayout listgridlayout, CListGridActivity clgactivity) {
		layout=listgridlayout;
	}
	@Override
	public final void onClick(View view) {
		layout.activity.finish();
	}
}
