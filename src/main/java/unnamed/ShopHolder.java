/*
 * Holds a shop row's views plus the status color, stored as the row's tag for reuse when views are
 * recycled.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ShopHolder {
	TextView title;
	TextView originalPrice;
	TextView promotionPrice;
	TextView dealNumber;
	TextView status;
	ImageView icon;
	ImageView sourceIcon;
	int statusColor;
	
	ShopHolder() {
		
	}

}
