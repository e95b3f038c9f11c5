/*
 * Gallery touch handler for inner mode that hides the shared ContentActivityGroup menu bar. It
 * keeps no reference to its constructor arguments.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.AlbumActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

final class AlbumTouchListener implements View.OnTouchListener {

	AlbumTouchListener(AlbumView albumView, AlbumActivity activity) {}
	
	public final boolean onTouch(View v, MotionEvent event) {
		ContentActivityGroup.menuBar.hide();
		// Returning false lets the gallery still handle the touch.
		return false;
	}
	
}
