package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one label row; the adapter argument is not stored.
 */
final class LabelViewHolder2 {
	TextView text;
	ImageView arrow;

	LabelViewHolder2(LabelListAdapter labellistadapter) {
	}
}
