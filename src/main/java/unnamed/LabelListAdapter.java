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

/**
 * Adapter for the label strip; the row at the activity's selected label index is drawn in a
 * highlight colour.
 */
public final class LabelListAdapter extends BaseAdapter {
	private ArrayList labels;
	Context context;
	final CListGridActivity activity;
	private LayoutInflater inflater;

	public LabelListAdapter(CListGridActivity clgactivity, Context paramContext, ArrayList arraylist) {
		super();
		activity=clgactivity;
		this.context = paramContext;
		this.labels = arraylist;
		this.inflater = ((LayoutInflater) paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

	}
	@Override
	public final int getCount() {
		return this.labels.size();
	}
	@Override
	public final Object getItem(int paramInt) {
		return this.labels.get(paramInt);
	}
	@Override
	public final long getItemId(int paramInt) {
		return paramInt;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LabelViewHolder2 holder;
		ActionItem oLabel = (ActionItem) this.labels.get(position);
		// A null label returns the recycled view unchanged, which may itself be null.
		if (oLabel == null) {
			return convertView;
		}
		// A recycled view without a holder tag is inflated again rather than cast.
		if (convertView == null || convertView.getTag() == null) {
			holder = new LabelViewHolder2(this);
			convertView = this.inflater.inflate(R.layout.labelitem, null);
			holder.text = ((TextView) convertView.findViewById(R.id.text));
			holder.arrow = ((ImageView) convertView.findViewById(R.id.arrow));
			convertView.setTag(holder);
		} else {
			holder = (LabelViewHolder2) convertView.getTag();
		}

		// Both branches set the colour, so a recycled row never keeps the previous row's
		// highlight.
		if (CListGridActivity.getSelectedLabelIndex(activity) == position) {
			holder.text.setTextColor(activity.getResources().getColor(R.color.CustomListColor3));
		} else {
			holder.text.setTextColor(activity.getResources().getColor(R.color.CustomListColor2));
		}
		// The arrow image is changed only for types 10 and 11; any other type keeps whatever image
		// the recycled row already had.
		if (oLabel.type == 10)
		{
			holder.arrow.setImageResource(R.drawable.arrow_label_up);
		}
		else if (oLabel.type == 11)
		{
			holder.arrow.setImageResource(R.drawable.arrow_label_down);
		}
		holder.text.setText(oLabel.title);
		// The click is bound to the text view, not the whole row.
		holder.text.setOnClickListener(new LabelClickListener2(this, oLabel));
		return convertView;
	}

}
