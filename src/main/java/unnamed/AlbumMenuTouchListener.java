/*
 * Title-bar touch handler that hides the album menu bar.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.AlbumActivity;

final class AlbumMenuTouchListener implements View.OnTouchListener {
	
	private AlbumView owner;
	
	AlbumMenuTouchListener(AlbumView albumView,AlbumActivity activity) {
		this.owner = albumView;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		owner.activity.menuBar.hide();
		// Returning false leaves the touch unconsumed, so the title bar's buttons still receive
		// it.
		return false;
	}
}
