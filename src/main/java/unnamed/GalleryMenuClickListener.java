/*
 * Toggles the activity's menu bar open or closed when the title bar's menu button is tapped.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListGalleryActivity;

final class GalleryMenuClickListener implements View.OnClickListener {
	
	private GalleryLayout layout;
	
    GalleryMenuClickListener(GalleryLayout galleryLayout,CListGalleryActivity activity) {
    	layout = galleryLayout;
	}
    

	@Override
	public final void onClick(View v) {
		layout.activity.menuBar.toggle();
	}
}
