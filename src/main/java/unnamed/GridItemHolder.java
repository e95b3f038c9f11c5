package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for image, title and summary cells of the image-and-text list.
 */
final class GridItemHolder {
	ImageView image;
	TextView title;
	TextView summary;

	private GridItemHolder(GalleryAdapter adapter) {
	}

	/**
	 * The byte only tells this constructor apart from the private one.
	 */
	GridItemHolder(GalleryAdapter adapter, byte marker) {
		this(adapter);
	}
}
