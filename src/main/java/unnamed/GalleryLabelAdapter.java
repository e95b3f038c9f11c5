/*
 * Supplies rows for a list of label action items. Each row is inflated from the label row layout
 * and caches its views through a LabelHolder tag. The row at the activity's selected index gets
 * the highlight color. Labels of type 10 or 11 get an up or down arrow. Tapping a row's text makes
 * that label the activity's current action and loads it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.CListGalleryActivity;
import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;

public final class GalleryLabelAdapter extends BaseAdapter {
    /**
     * Read by GalleryLabelClickListener when it loads a tapped label.
     */
    Context context;
    private ArrayList labels;
    private LayoutInflater inflater;
    final CListGalleryActivity activity;

    public GalleryLabelAdapter(CListGalleryActivity galleryActivity, Context context, ArrayList labelList) {
        activity = galleryActivity;
        this.context = context;
        labels = labelList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return labels.size();
    }

    @Override
    public final Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ActionItem label = (ActionItem) labels.get(position);
        // A null label returns the recycled view unchanged, which can itself be null.
        if (label == null) {
            return convertView;
        }
        LabelHolder holder;
        if (convertView != null) {
            // A recycled view without a holder tag is not reused; a new row is inflated in its
            // place.
            if (convertView.getTag() != null) {
                holder = (LabelHolder) convertView.getTag();
            } else {
                holder = new LabelHolder(this);
                convertView = inflater.inflate(R.layout.labelitem,
                        null);
                holder.text = (TextView) convertView.findViewById(R.id.text);
                holder.arrow = ((ImageView) convertView.findViewById(R.id.arrow));
                convertView.setTag(holder);
            }
        } else {
            holder = new LabelHolder(this);
            convertView = inflater.inflate(R.layout.labelitem, null);
            holder.text = (TextView) convertView.findViewById(R.id.text);
            holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
            convertView.setTag(holder);
        }

        // The color is set on every bind, because a recycled row would otherwise keep the color of
        // the row it showed before.
        if (CListGalleryActivity.getSelectedIndex(activity) == position) {
            holder.text
                    .setTextColor(activity
                            .getResources()
                            .getColor(
                                    R.color.CustomListColor3));
        } else {
            holder.text
                    .setTextColor(activity
                            .getResources()
                            .getColor(
                                    R.color.CustomListColor2));
        }
        // Only types 10 and 11 set the arrow image; other types leave whatever image the view
        // already holds.
        if (label.type == 10)
            holder.arrow.setImageResource(R.drawable.arrow_label_up);
        else if (label.type == 11)
            holder.arrow.setImageResource(R.drawable.arrow_label_down);

        holder.text.setText(label.title);
        // A new listener is attached on each bind, so the tap carries this position's label and
        // not one from an earlier use of the view.
        holder.text.setOnClickListener(new GalleryLabelClickListener(this,
                label));
        return convertView;
    }
}
