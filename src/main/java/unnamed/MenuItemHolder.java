package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views of one row of the image viewer's menu bar, stored as the row's tag.
 */
final class MenuItemHolder {
	ImageView icon;
	TextView name;

	/**
	 * Keeps nothing from the adapter; both views start null until assigned.
	 */
	MenuItemHolder(ImageViewerMenuBarAdapter adapter) {
	}
}
