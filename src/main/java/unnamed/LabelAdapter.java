/*
 * List adapter for the label entries of a CListActivity. Each row shows an ActionItem's title,
 * takes one of two colours depending on whether its position is the activity's selected index, and
 * shows an up or down arrow for types 10 and 11. Clicking a label goes through LabelClickListener,
 * which switches the activity's actionItem and reloads. Views are recycled through a
 * LabelViewHolder stored as the tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.CListActivity;
import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;

public final class LabelAdapter extends BaseAdapter {

	final CListActivity activity;

	private ArrayList items;

	Context context;

	private LayoutInflater inflater;

	public LabelAdapter(CListActivity activity,Context context, ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		ActionItem item = (ActionItem) items.get(position);
		// A null entry returns the recycled view unchanged, and that view may itself be null.
		if (item == null) {
			return convertView;
		}
		LabelViewHolder holder;

		View view = convertView;
		
		// A recycled view without a holder tag is inflated fresh.
		if (view == null || view.getTag() == null) {

			holder = new LabelViewHolder(this);
			view = inflater.inflate(R.layout.labelitem, null);
			holder.label = (TextView) view.findViewById(R.id.text);
			holder.icon = (ImageView) view.findViewById(R.id.arrow);
			view.setTag(holder);

		} else {
			holder = (LabelViewHolder) view.getTag();
		}

		if(CListActivity.getSelectedIndex(activity)==position) {
			holder.label.setTextColor(activity.getResources().getColor(R.color.CustomListColor3));
		}else{
			holder.label.setTextColor(activity.getResources().getColor(R.color.CustomListColor2));
		}
		
		// Types other than 10 and 11 leave the icon as inflated, or as the recycled row last set
		// it.
		if (item.type == 10) {
			holder.icon.setImageResource(R.drawable.arrow_label_up);
		} else if (item.type == 11) {
			holder.icon.setImageResource(R.drawable.arrow_label_down);
		}
		holder.label.setText(item.title);
		// A new listener is attached on every bind, so a click always carries this row's item and
		// not the item from the row's earlier use.
		holder.label.setOnClickListener(new LabelClickListener(this,item));

		return view;
	}

}
