/*
 * Fills the options list from OptionItem entries, each with an index and a label. getView reuses a
 * row tagged with an OptionItemHolder or inflates option_item, shows the label and an icon looked
 * up by name, and uses the item's index to choose which click listener opens that option's screen
 * or action. Each bind also attaches a fresh touch listener that knows the row position, and sets
 * the background of the activity's list view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.OptionListActivity;
import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;

public final class OptionAdapter extends BaseAdapter {
	/**
	 * Raw list of OptionItem; the constructor replaces this empty list with the caller's list,
	 * which it holds rather than copies.
	 */
	ArrayList items = new ArrayList();
	final OptionListActivity activity;
	private LayoutInflater inflater;

	public OptionAdapter(OptionListActivity activity,
			Context context, ArrayList items) {
		this.activity = activity;
		this.items = items;
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		// The id is the item's own index, not its position, so ids follow the same number that
		// picks the click action.
		return ((OptionItem) this.items.get(position)).index;
	}

	public final View getView(int position, View view,
			ViewGroup parent) {
		OptionItem item = (OptionItem) this.items.get(position);
		OptionItemHolder holder;
		// A null entry returns the given view unchanged, which may itself be null.
		if (item == null) {
			return view;
		} else {
			// Unlike PersonWeiboListAdapter, any tagged view is cast to OptionItemHolder without a
			// type check.
			if ((view == null) || (view.getTag() == null)) {
				holder = new OptionItemHolder(this);
				view = this.inflater.inflate(R.layout.option_item, null);
				holder.title = ((TextView) view
						.findViewById(R.id.text));
				holder.icon = ((ImageView) view
						.findViewById(R.id.image));
				view.setTag(holder);
			} else {
				holder = (OptionItemHolder) view.getTag();
			}
			holder.title.setText(item.label);
			// The icon follows row order, not the item's index: position 0 looks up the drawable
			// named icon_menu0, position 3 looks up icon_menu3.
			holder.icon.setImageResource(DisplayUtil.getDrawableId(this.activity,
					"icon_menu" + position));
			// Indexes 1 to 6 each get their own listener; any other index sets none, so a recycled
			// row keeps whatever click listener it had before.
			switch (item.index) {
			case 1:
				view.setOnClickListener(new ScannerClickListener(this));
				break;
			case 2:
				view
						.setOnClickListener(new LocalSettingsClickListener(this));
				break;
			case 3:
				view.setOnClickListener(new UpdateClickListener(this));
				break;
			case 4:
				view.setOnClickListener(new OptionShareClickListener(this));
				break;
			case 5:
				view
						.setOnClickListener(new AboutDialogClickListener(this));
				break;
			case 6:
				view.setOnClickListener(new OptionClickListener(this));
			}
			view.setOnTouchListener(new RoundBackgroundTouchListener(this,
					position));
			// This runs on every getView call, so the list background is set again for each row
			// bound.
			this.activity.listView
					.setBackgroundResource(R.drawable.roundliview_bg);
		}
		return view;
	}
}
