package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for the image, title and summary of a gallery list row.
 */
final class GalleryPhotoHolder {
	/**
	 * These start null and are filled by the adapter after it inflates a row.
	 */
	ImageView image;
	TextView title;
	TextView summary;

	private GalleryPhotoHolder(GalleryAdapter adapter) {
	}

	/**
	 * The byte only tells this constructor apart from the private one.
	 */
	GalleryPhotoHolder(GalleryAdapter adapter, byte marker) {
		this(adapter);
	}
}
