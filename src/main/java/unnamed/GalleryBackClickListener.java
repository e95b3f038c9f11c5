/*
 * Closes the gallery screen when the title bar's back button is tapped, by finishing the activity
 * held by the layout passed in.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListGalleryActivity;

final class GalleryBackClickListener implements View.OnClickListener {

	private GalleryLayout layout;

	GalleryBackClickListener(GalleryLayout galleryLayout, CListGalleryActivity activity) {
		layout = galleryLayout;
	}

	@Override
	public final void onClick(View view) {
		layout.activity.finish();
	}
}
