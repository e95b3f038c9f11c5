/*
 * Title-bar touch handler that hides the catalog menu bar.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CListActivity;

final class MenuTouchListener implements View.OnTouchListener {

	private CatalogView owner;
	
	MenuTouchListener(CatalogView catalogView,CListActivity activity) {
		this.owner = catalogView;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		owner.activity.menuBar.hide();
		// Returning false leaves the touch for the title bar's own buttons.
		return false;
	}
}
