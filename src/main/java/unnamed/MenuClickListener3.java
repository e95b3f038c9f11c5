package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListGridActivity;

/**
 * Menu button handler that shows or hides the activity's menu bar.
 */
final class MenuClickListener3 implements View.OnClickListener {
	private ListGridLayout layout;

	MenuClickListener3(ListGridLayout listgridlayout,CListGridActivity clgactivity ) {
		layout=listgridlayout;
	}
	@Override
	public final void onClick(View v) {
		// Toggling means a second press closes the menu opened by the first.
		layout.activity.menuBar.toggle();
	}
}
