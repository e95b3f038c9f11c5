/*
 * Feeds a grid with one square, centered image cell per GridItem from the activity's grid items,
 * and each tap opens that item's category. A bind recycles or builds a MyGridImageView of the
 * column width, loads its image with the gray placeholder and reattaches a click listener for the
 * current item.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calnovel.yzms.client1872795.CListGridActivity;
import com.calnovel.yzms.client1872795.component.MyGridImageView;

import java.util.ArrayList;

public final class ItemGridAdapter extends BaseAdapter {
	final CListGridActivity activity;
	private Context context;
	ArrayList items;
	ItemGridAdapter(CListGridActivity activity, Context context) {
		super();
		this.activity=activity;
		this.items = CListGridActivity.gridItems(activity);
		this.context = context;
	}

	@Override
	public final int getCount() {

		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {

		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {

		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		MyGridImageView imageView;
		GridItem item;

		// Layout size, bounds and the CENTER scale type are set only on newly built views, and
		// recycled views keep those settings.
		if (convertView == null) {
			item = (GridItem) this.items.get(position);
			if (item == null) {
				return null;
			}
			imageView = new MyGridImageView(this.context, true);
			imageView
					.setLayoutParams(new AbsListView.LayoutParams(
							activity.columnWidth,
							activity.columnWidth));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (MyGridImageView) convertView;
		}

		// The item is read again here because the branch above reads it only when it builds a new
		// view.
		item = (GridItem) this.items.get(position);

		String url = AppUtils.getImageUrl(this.context,
				item.imageUrl, activity.columnWidth);

		activity.imageDownload.download(this.context, url,
				imageView, activity.graybmp, 0, 0, null, 0);

		imageView.setClickable(true);
		// The listener is bound on every call, so a recycled view always opens the category of its
		// current position.
		imageView
				.setOnClickListener(new ListGridCategoryClickListener(this, item));
		return imageView;
	}
}
