/*
 * Hides the activity's menu bar on any touch of the gallery and returns false, so the gallery
 * still handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CListGalleryActivity;

final class GalleryImageTouchListener implements View.OnTouchListener {

	private GalleryLayout layout;
	
	GalleryImageTouchListener(GalleryLayout galleryLayout,CListGalleryActivity activity) {
		layout = galleryLayout;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
}
