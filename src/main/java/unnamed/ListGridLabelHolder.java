/*
 * Caches a label row's text and arrow views, which are stored as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ListGridLabelHolder {
	TextView text;
	ImageView arrow;

	ListGridLabelHolder(LabelListAdapter adapter) {
	}
}
