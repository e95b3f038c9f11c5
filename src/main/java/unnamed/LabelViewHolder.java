/*
 * Row holder that caches a label row's TextView and arrow ImageView.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class LabelViewHolder {

	ImageView icon;

	TextView label;

	LabelViewHolder(LabelAdapter adapter) {}

}
