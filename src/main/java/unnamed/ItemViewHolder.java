/*
 * Holds a menu row's icon and label views, stored as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {

	ImageView icon;
	TextView label;

	ItemViewHolder(DefaultMenuBarAdapter adapter) {
	}
}
