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
	private ArrayList items;
	private LayoutInflater inflater;

	public MenuBarAdapter(CListFullActivity activity, Context paramContext,
			ArrayList paramArrayList) {
		this.activity = activity;
		this.context = paramContext;
		this.items = paramArrayList;
		this.inflater = ((LayoutInflater) this.context
				.getSystemService("layout_inflater"));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int arg1) {
		return this.items.get(arg1);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup aGroup) {
		View localView = convertView;
		ViewHolder localViewHolder;
		ActionItem actionItem = (ActionItem) this.items.get(position);
		// A recycled view is reused only when its tag is one of our ViewHolders.
		if ((localView == null)
				|| (localView.getTag() == null)
				|| (!(localView.getTag() instanceof ViewHolder))) {
			localViewHolder = new ViewHolder(this);
			localView = this.inflater.inflate(R.layout.menubar_item, null);
			localViewHolder.icon = ((ImageView) localView
					.findViewById(R.id.icon));
			localViewHolder.name = ((TextView) localView
					.findViewById(R.id.name));
			localView.setTag(localViewHolder);
		} else {
			localViewHolder = (ViewHolder) localView.getTag();
		}
		// Every branch resets the click listener, because a recycled view may still carry another
		// row's listener.
		switch (actionItem.type) {
		case 100:
			localViewHolder.icon.setBackgroundDrawable(this.activity
					.getResources().getDrawable(R.drawable.button_icon_home));
			localViewHolder.name.setText(this.activity.getResources()
					.getString(R.string.backhome));
			localView.setOnClickListener(new HomeClickListener(this));
			break;
		case 102:
			localViewHolder.icon.setBackgroundDrawable(this.activity
					.getResources().getDrawable(R.drawable.button_icon_refresh));
			localViewHolder.name.setText(this.activity.getResources()
					.getString(R.string.refresh));
			localView.setOnClickListener(new FullListMenuRefreshClickListener(this));
			break;
		default:
			Drawable localDrawable = null;
			// A failed icon lookup is swallowed and handled as no local icon.
			try {
				localDrawable = this.activity.getResources().getDrawable(
						AppUtils.getActionIcon(this.context, actionItem.type,
								actionItem.actionId, actionItem.title));
			} catch (Exception localException) {
			}
			// A local drawable wins; a download is tried only with a non-empty iconUrl.
			if (localDrawable != null) {
				localViewHolder.icon.setBackgroundDrawable(localDrawable);
			} else if (!actionItem.iconUrl.equals("")) {
				// fall back to the larger remote icon
				actionItem.iconUrl = actionItem.iconUrl
						.replace("32x32", "64x64");
				// The rewritten URL is stored back on the item, so later binds use it directly.
				activity.imageDownload.download(this.context, actionItem.iconUrl,
						localViewHolder.icon, null, 0, 0, null, 0);
			}
			// An empty name clears the recycled text.
			if (!actionItem.title.equals(""))
				localViewHolder.name.setText(actionItem.title);
			else
				localViewHolder.name.setText("");
			localView.setOnClickListener(new ActionClickListener(this,
					actionItem));
		}
		return localView;
	}
}
