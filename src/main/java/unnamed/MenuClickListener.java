/*
 * Menu-button handler for the catalog title bar that toggles the CListActivity's menu bar on each
 * click.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListActivity;

final class MenuClickListener implements View.OnClickListener {

	private CatalogView owner;
	
	MenuClickListener(CatalogView catalogView,CListActivity activity) {
		this.owner = catalogView;
	}

	public final void onClick(View v) {
		owner.activity.menuBar.toggle();
	}
}
