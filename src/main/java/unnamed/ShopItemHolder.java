package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View holder of a shop cell in the image-and-text grid; backgroundColor keeps the status badge
 * colour between binds.
 */
final class ShopItemHolder {
	/**
	 * Both constructors leave these fields null and backgroundColor 0. The holder's creator fills
	 * them.
	 */
	ImageView icon;
	TextView name;
	RelativeLayout button;
	TextView status;
	TextView promotionPrice;
	TextView price;
	int backgroundColor;

	private ShopItemHolder(GridItemAdapter adapter) {
	}

	/**
	 * The byte only tells this constructor apart from the private one.
	 */
	ShopItemHolder(GridItemAdapter adapter, byte marker) {
		this(adapter);
	}
}
