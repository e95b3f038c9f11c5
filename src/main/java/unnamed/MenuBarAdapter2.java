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

/**
 * Adapter for the image viewer's menu bar. Each ActionItem type picks the icon, label and click
 * action of its row.
 */
public final class MenuBarAdapter2 extends BaseAdapter {
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	final ImageViewerActivity activity;

	public MenuBarAdapter2(ImageViewerActivity activity, Context c,
			ArrayList arraylist) {
		this.activity = activity;
		context = c;
		items = arraylist;
		inflater = (LayoutInflater) c.getSystemService("layout_inflater");
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int i) {
		return items.get(i);
	}

	public final long getItemId(int i) {
		return i;
	}

	/**
	 * Views are recycled only when their tag is a MenuItemHolder. Any other view is inflated anew
	 * so the holder cast cannot fail.
	 */
	public final View getView(int i, View view, ViewGroup viewgroup) {
		MenuItemHolder menuitemholder;
		if (view == null || view.getTag() == null
				|| !(view.getTag() instanceof MenuItemHolder)) {
			menuitemholder = new MenuItemHolder(this);
			view = inflater.inflate(R.layout.menubar_item, null);
			menuitemholder.icon = (ImageView) view.findViewById(R.id.icon);
			menuitemholder.name = (TextView) view.findViewById(R.id.name);
			view.setTag(menuitemholder);
		} else {
			menuitemholder = (MenuItemHolder) view.getTag();
		}
		ActionItem actionitem = (ActionItem) items.get(i);
		// Type 100 is the home entry and 105 is the save entry. Rows of any other type keep
		// whatever content the recycled view already had.
		switch (actionitem.type) {
		case 100:
			menuitemholder.icon.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.button_icon_home));
			menuitemholder.name.setText(activity.getResources().getString(
					R.string.backhome));
			view.setOnClickListener(new ImageViewerHomeClickListener(this));
			break;
		case 105:
			menuitemholder.icon.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.button_icon_save));
			menuitemholder.name.setText(activity.getResources().getString(
					R.string.downloadimage));
			view.setOnClickListener(new SaveClickListener(this));
			break;
		default:
			break;
		}
		return view;
	}
}
