/*
 * Hides the activity's menu bar when the title bar is touched, returning false so the event is not
 * consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CListGalleryActivity;

final class TitleBarTouchListener implements View.OnTouchListener {

	private GalleryLayout layout;
	
	TitleBarTouchListener(GalleryLayout galleryLayout,CListGalleryActivity activity) {
		layout = galleryLayout;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
}
