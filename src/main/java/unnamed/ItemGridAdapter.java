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

/**
 * Grid adapter for the activity's grid item list, with images centred and not scaled.
 */
public final class ItemGridAdapter extends BaseAdapter {
	final CListGridActivity activity;
	private Context context;
	ArrayList items;
	ItemGridAdapter(CListGridActivity clgactivity, Context paramContext) {
		super();
		activity=clgactivity;
		this.items = CListGridActivity.gridItems(activity);
		this.context = paramContext;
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
		MyGridImageView localMyGridImageView;
		GridItem oNewsCatalog;

		if (convertView == null) {
			// The item is fetched here only to reject a null before creating a view; it is fetched
			// again below for every bind.
			oNewsCatalog = (GridItem) this.items.get(position);
			if (oNewsCatalog == null) {
				return null;
			}
			localMyGridImageView = new MyGridImageView(this.context, true);
			localMyGridImageView
					.setLayoutParams(new AbsListView.LayoutParams(
							activity.columnWidth,
							activity.columnWidth));
			localMyGridImageView.setAdjustViewBounds(false);
			// CENTER leaves the image unscaled inside the square cell.
			localMyGridImageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			localMyGridImageView = (MyGridImageView) convertView;
		}

		oNewsCatalog = (GridItem) this.items.get(position);

		// The image URL is built for the column width, so it matches the cell size.
		String str = AppUtils.getImageUrl(this.context,
				oNewsCatalog.imageUrl, activity.columnWidth);

		activity.imageDownload.download(this.context, str,
				localMyGridImageView, activity.graybmp, 0, 0, null, 0);

		localMyGridImageView.setClickable(true);
		localMyGridImageView
				.setOnClickListener(new ItemClickListener3(this, oNewsCatalog));
		return localMyGridImageView;
	}
}
