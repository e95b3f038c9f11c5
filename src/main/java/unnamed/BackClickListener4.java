package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListGalleryActivity;

/**
 * Closes the gallery screen.
 */
final class BackClickListener4 implements View.OnClickListener {

	private GalleryLayout layout;

	BackClickListener4(GalleryLayout galleryLayout, CListGalleryActivity activity) {
		layout = galleryLayout;
	}

	@Override
	public final void onClick(View view) {
		layout.activity.finish();
	}
}
