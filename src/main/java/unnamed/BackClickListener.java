/*
 * Back-button handler for the catalog title bar that finishes the CListActivity held by its
 * CatalogView owner.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListActivity;

final class BackClickListener implements View.OnClickListener {

	private CatalogView owner;
	
	BackClickListener(CatalogView catalogView,CListActivity activity) {
		this.owner = catalogView;
	}

	public final void onClick(View v) {
		owner.activity.finish();
	}
}
