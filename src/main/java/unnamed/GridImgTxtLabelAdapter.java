/*
 * Adapter for the row of labels above the grid, backed by the list passed in. Each row shows an
 * item's title in one color when its position equals the activity's selected index and in another
 * color otherwise. It shows an up arrow for type 10 and a down arrow for type 11. Clicking the
 * title hands the item to LabelItemClickListener. Rows are inflated once and reused through a
 * holder stored as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;
import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;

public final class GridImgTxtLabelAdapter extends BaseAdapter {
    final CListGridImgTxtActivity activity;
    Context context;
    private LayoutInflater inflater;
    private ArrayList items;

    public GridImgTxtLabelAdapter(CListGridImgTxtActivity activity, Context context, ArrayList list) {
        this.activity = activity;
        this.context = context;
        this.items = list;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

    /**
     * A null item returns convertView as it is, which is null when no row is being recycled.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        ActionItem item = (ActionItem) this.items.get(position);
        if (item == null) {
            return convertView;
        }
        GridImgTxtLabelHolder holder = null;
        // A recycled view without a tag is treated as new, so every view reaching the else branch
        // carries a GridImgTxtLabelHolder.
        if (convertView == null || convertView.getTag() == null) {
            holder = new GridImgTxtLabelHolder(this);
            convertView = this.inflater.inflate(R.layout.labelitem, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.text);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
            convertView.setTag(holder);
        } else {
            holder = (GridImgTxtLabelHolder) convertView.getTag();
        }
        if (CListGridImgTxtActivity.getSelectedIndex(this.activity) == position) {
            holder.titleView.setTextColor(this.activity.getResources().getColor(R.color.CustomListColor3));
        } else {
            holder.titleView.setTextColor(this.activity.getResources().getColor(R.color.CustomListColor2));
        }
        if (item.type == 10) {
            holder.arrowView.setImageResource(R.drawable.arrow_label_up);
        } else if (item.type == 11) {
            holder.arrowView.setImageResource(R.drawable.arrow_label_down);
        }
        holder.titleView.setText(item.title);
        // A fresh listener is attached on every bind so a reused row acts on its current item, not
        // on the item it was first built for.
        holder.titleView.setOnClickListener(new LabelItemClickListener(this, item));
        return convertView;
    }
}
