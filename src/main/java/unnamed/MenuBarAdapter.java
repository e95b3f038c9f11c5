/*
 * Supplies the menu bar's item views from a list of action items, recycling rows through a holder
 * stored as the view tag. Each row's icon, label and click handler come from its item. Home and
 * refresh get fixed icons and strings. Any other type gets a local icon lookup, falls back to a
 * remote icon download, and launches its action when clicked.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.CListFullActivity;
import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;

/**
 * Adapter for the menu bar. Type 100 is home, type 102 is refresh, and every other type uses its
 * own icon and name.
 */
public final class MenuBarAdapter extends BaseAdapter {
	final CListFullActivity activity;
	Context context;
	/**
	 * Expected to hold ActionItem objects, since getView casts each element.
	 */
	private ArrayList items;
	private LayoutInflater inflater;

	public MenuBarAdapter(CListFullActivity activity, Context context,
			ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = ((LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		ActionItem actionItem = (ActionItem) this.items.get(position);
		// A new row is inflated when there is nothing to recycle or the recycled view carries no
		// holder of this type.
		if ((view == null)
				|| (view.getTag() == null)
				|| (!(view.getTag() instanceof ViewHolder))) {
			holder = new ViewHolder(this);
			view = this.inflater.inflate(R.layout.menubar_item, null);
			holder.icon = ((ImageView) view
					.findViewById(R.id.icon));
			holder.name = ((TextView) view
					.findViewById(R.id.name));
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Listeners are set on every call, because a recycled row may have belonged to an item of
		// another type.
		switch (actionItem.type) {
		case 100:
			holder.icon.setBackgroundDrawable(this.activity
					.getResources().getDrawable(R.drawable.button_icon_home));
			holder.name.setText(this.activity.getResources()
					.getString(R.string.backhome));
			view.setOnClickListener(new HomeClickListener(this));
			break;
		case 102:
			holder.icon.setBackgroundDrawable(this.activity
					.getResources().getDrawable(R.drawable.button_icon_refresh));
			holder.name.setText(this.activity.getResources()
					.getString(R.string.refresh));
			view.setOnClickListener(new FullListMenuRefreshClickListener(this));
			break;
		default:
			Drawable drawable = null;
			try {
				// Any failure in the icon lookup or the resource fetch leaves drawable null, so
				// the remote icon is tried next.
				drawable = this.activity.getResources().getDrawable(
						AppUtils.getActionIcon(this.context, actionItem.type,
								actionItem.actionId, actionItem.title));
			} catch (Exception e) {
			}
			// A null drawable together with an empty url leaves whatever icon the recycled row
			// already showed.
			if (drawable != null) {
				holder.icon.setBackgroundDrawable(drawable);
			} else if (!actionItem.iconUrl.equals("")) {
				// fall back to the larger remote icon
				actionItem.iconUrl = actionItem.iconUrl
						.replace("32x32", "64x64");
				activity.imageDownload.download(this.context, actionItem.iconUrl,
						holder.icon, null, 0, 0, null, 0);
			}
			// An empty name clears the recycled text.
			if (!actionItem.title.equals(""))
				holder.name.setText(actionItem.title);
			else
				holder.name.setText("");
			view.setOnClickListener(new ActionClickListener(this,
					actionItem));
		}
		return view;
	}
}
