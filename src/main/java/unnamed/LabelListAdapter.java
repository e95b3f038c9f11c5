/*
 * Binds the label strip. Each ActionItem label becomes an inflated labelitem row whose text shows
 * the title and is colored to mark the activity's selected label, and whose arrow image depends on
 * the label type. Tapping the text hands the label to ListGridLabelClickListener, which makes it
 * the current action and loads it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.CListGridActivity;
import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;

public final class LabelListAdapter extends BaseAdapter {
	private ArrayList labels;
	Context context;
	final CListGridActivity activity;
	private LayoutInflater inflater;

	public LabelListAdapter(CListGridActivity activity, Context context, ArrayList labels) {
		super();
		this.activity=activity;
		this.context = context;
		this.labels = labels;
		this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

	}
	@Override
	public final int getCount() {
		return this.labels.size();
	}
	@Override
	public final Object getItem(int position) {
		return this.labels.get(position);
	}
	@Override
	public final long getItemId(int position) {
		return position;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ListGridLabelHolder holder;
		ActionItem label = (ActionItem) this.labels.get(position);
		// A null label returns the recycled view unchanged, and that view may itself be null.
		if (label == null) {
			return convertView;
		}
		// A recycled view without a holder tag is treated like no view and inflated anew, so the
		// cast below only meets views this adapter has tagged.
		if (convertView == null || convertView.getTag() == null) {
			holder = new ListGridLabelHolder(this);
			convertView = this.inflater.inflate(R.layout.labelitem, null);
			holder.text = ((TextView) convertView.findViewById(R.id.text));
			holder.arrow = ((ImageView) convertView.findViewById(R.id.arrow));
			convertView.setTag(holder);
		} else {
			holder = (ListGridLabelHolder) convertView.getTag();
		}

		// The color is set on every bind because a recycled row may have shown the selected label
		// before.
		if (CListGridActivity.getSelectedLabelIndex(activity) == position) {
			holder.text.setTextColor(activity.getResources().getColor(R.color.CustomListColor3));
		} else {
			holder.text.setTextColor(activity.getResources().getColor(R.color.CustomListColor2));
		}
		// Type 10 shows the up arrow and type 11 the down arrow. Other types set no image, so a
		// recycled row keeps the arrow it showed last.
		if (label.type == 10)
		{
			holder.arrow.setImageResource(R.drawable.arrow_label_up);
		}
		else if (label.type == 11)
		{
			holder.arrow.setImageResource(R.drawable.arrow_label_down);
		}
		holder.text.setText(label.title);
		holder.text.setOnClickListener(new ListGridLabelClickListener(this, label));
		return convertView;
	}

}
