/*
 * Holds one grid cell's icon and label views, so the adapter can reuse them from the view tag
 * instead of looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsViewHolder {
	ImageView icon;
    TextView label;
	
	private GoodsViewHolder(GoodsListAdapter adapter) {
	}

	GoodsViewHolder(GoodsListAdapter adapter, byte marker) {
		this(adapter);
	}
}
