/*
 * Holds a row's icon, name, status and price views; both constructors take an adapter but store
 * nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageTextHolder {
	ImageView icon;
	TextView name;
	TextView status;
	TextView price;

	private ImageTextHolder(GalleryAdapter adapter) {
	}

	ImageTextHolder(GalleryAdapter adapter, byte marker) {
		this(adapter);
	}
}
