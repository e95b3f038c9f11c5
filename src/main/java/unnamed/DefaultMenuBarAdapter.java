/*
 * Supplies menu bar rows from a list of ActionItem entries, reusing inflated rows through an
 * ItemViewHolder kept in each view's tag. Each row gets an icon, a label and a fresh click
 * listener chosen by the item's type: type 100 leads home, 101 opens the options menu, and any
 * other type launches the item's own action. The click listeners read the package-visible menuBar
 * and activity fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.view.BaseMenuBar;

import java.util.ArrayList;

public final class DefaultMenuBarAdapter extends BaseAdapter {
	/**
	 * Raw list of ActionItem entries; getView casts each one and tolerates a null entry.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	Activity activity;
	final BaseMenuBar menuBar;

	public DefaultMenuBarAdapter(BaseMenuBar menuBar, Activity activity,ArrayList items) {
		this.menuBar=menuBar;
		this.activity = activity;
		this.items = items;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
		// A null entry gets an empty cell, not a recycled entry or no view at all.
		final ActionItem item = (ActionItem) this.items.get(position);

		if (item == null) {
			return new View(this.activity);
		}

		ItemViewHolder itemViewHolder;

		// Reuse only a view whose tag is an ItemViewHolder; instanceof also fails on a null tag,
		// so any other view is replaced by a newly inflated row.
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ItemViewHolder))
		{
			itemViewHolder = new ItemViewHolder(this);
			convertView = this.inflater.inflate(R.layout.menubar_item, null);
			itemViewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
			itemViewHolder.label = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(itemViewHolder);
		}
		else {
			itemViewHolder = (ItemViewHolder) convertView.getTag();
		}

		switch (item.type) {
		case 100:
			itemViewHolder.icon.setBackgroundDrawable(menuBar.getResources().getDrawable(R.drawable.button_icon_home));
			itemViewHolder.label.setText(menuBar.getResources().getString(R.string.backhome));
			convertView.setOnClickListener(new MenuBarHomeClickListener(this));
			break;
		case 101:
			itemViewHolder.icon.setBackgroundDrawable(menuBar.getResources().getDrawable(R.drawable.button_icon_option));
			itemViewHolder.label.setText(menuBar.getResources().getString(R.string.option));
			convertView.setOnClickListener(new OptionsClickListener(this));
			break;
		default:
			Drawable icon = null;
			// Any failure looking up a bundled icon resource leaves icon null, which falls through
			// to the URL or clearing branches.
			try {
				icon = menuBar.getResources().getDrawable(AppUtils.getActionIcon(
						activity, item.type, item.actionId, item.title));
			} catch (final Exception e) {
			}
			if (icon != null) {
				itemViewHolder.icon.setBackgroundDrawable(icon);
			} else if (!item.iconUrl.equals("")) {
				// Rewrites the URL stored on the item itself before downloading.
				item.iconUrl = item.iconUrl.replace("32x32", "64x64");
				BaseMenuBar.getImageLoader(menuBar).download(activity, item.iconUrl, itemViewHolder.icon, null, 0, 0, null, 0);
			} else {
				// Clears both background and image so a recycled row shows no icon left from an
				// earlier item.
				itemViewHolder.icon.setBackgroundDrawable(null);
				itemViewHolder.icon.setImageDrawable(null);
			}
			if (!item.title.equals("")) {
				itemViewHolder.label.setText(item.title);
			} else {
				itemViewHolder.label.setText("");
			}
			// A new listener per call binds the click to the current item even when the row view
			// is recycled.
			convertView.setOnClickListener(new MenuBarItemClickListener(this, item));
		}

		return convertView;
	}
}
