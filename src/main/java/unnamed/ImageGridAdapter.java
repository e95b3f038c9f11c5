/*
 * Feeds a grid with one square image cell per ListEntry taken from the activity's action items.
 * Each bind reuses or creates a MyGridImageView sized to the activity's column width. It then
 * starts an image download into it with the gray bitmap as placeholder and attaches a click
 * listener that launches that entry's action.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.calnovel.yzms.client1872795.CListGridActivity;
import com.calnovel.yzms.client1872795.component.MyGridImageView;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
	private Context context;
	ArrayList items;
	final CListGridActivity activity;

	ImageGridAdapter(CListGridActivity activity, Context context) {
		super();
		this.activity = activity;
		this.items = CListGridActivity.actionItems(activity);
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
	public final View getView(int position, View convertView, ViewGroup parent) {
		MyGridImageView imageView;
		ListEntry item = (ListEntry) this.items.get(position);
		// A new view is built only when none is recycled, and a null entry then yields no view.
		if (convertView == null) {
			if (item == null) {
				return null;
			}
			imageView = new MyGridImageView(this.context, true);
			imageView
					.setLayoutParams(new AbsListView.LayoutParams(
							activity.columnWidth,
							activity.columnWidth));
			imageView.setAdjustViewBounds(false);
		} else {
			imageView = (MyGridImageView) convertView;
		}

		// The requested image uses the column width for both sides, matching the cell's square
		// layout size.
		activity.imageDownload.download(this.context,
				AppUtils.buildSizedImageUrl(this.context, item.image,
						activity.columnWidth, activity.columnWidth), imageView,
				activity.graybmp, 0, 0, null, 0);

		imageView.setClickable(true);
		// A fresh listener is set on every bind, so a recycled cell opens the entry it shows now,
		// not the one it first held.
		imageView
				.setOnClickListener(new ImageItemClickListener(this, item));
		return imageView;
	}
}
