/*
 * Feeds the image viewer's menu bar. Each ActionItem in the list becomes a row with an icon and a
 * label, and the row's click handler depends on the item's type. Rows are recycled through a
 * MenuItemHolder stored as the view tag. Type 100 goes back home and type 105 saves the current
 * image. Other types leave the row's icon, label and listener as they were.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.ImageViewerActivity;
import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;

public final class ImageViewerMenuBarAdapter extends BaseAdapter {
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Package-visible because SaveClickListener reads it to find the image URL currently shown.
	 */
	final ImageViewerActivity activity;

	public ImageViewerMenuBarAdapter(ImageViewerActivity activity, Context context,
			ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// The id is the position itself.
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		MenuItemHolder holder;
		// A new row is inflated when there is no view to reuse or its tag is not a MenuItemHolder.
		// This way a view from another layout is never cast to a holder.
		if (view == null || view.getTag() == null
				|| !(view.getTag() instanceof MenuItemHolder)) {
			holder = new MenuItemHolder(this);
			view = inflater.inflate(R.layout.menubar_item, null);
			holder.icon = (ImageView) view.findViewById(R.id.icon);
			holder.name = (TextView) view.findViewById(R.id.name);
			view.setTag(holder);
		} else {
			holder = (MenuItemHolder) view.getTag();
		}
		// Items must be ActionItem instances, since each one is cast before its type is read.
		ActionItem item = (ActionItem) items.get(position);
		switch (item.type) {
		case 100:
			holder.icon.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.button_icon_home));
			holder.name.setText(activity.getResources().getString(
					R.string.backhome));
			view.setOnClickListener(new ImageViewerHomeClickListener(this));
			break;
		case 105:
			holder.icon.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.button_icon_save));
			holder.name.setText(activity.getResources().getString(
					R.string.downloadimage));
			view.setOnClickListener(new SaveClickListener(this));
			break;
		default:
			break;
		}
		return view;
	}
}
