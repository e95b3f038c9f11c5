/*
 * Installed only in inner mode. Hides the container's shared menu bar on any gallery touch and
 * returns false, so the gallery still processes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CListGalleryActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

final class GalleryLayoutTouchListener implements View.OnTouchListener {

	GalleryLayoutTouchListener(GalleryLayout galleryLayout,
			CListGalleryActivity activity) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		ContentActivityGroup.menuBar.hide();
		return false;
	}
}
