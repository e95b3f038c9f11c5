/*
 * Grid adapter that shows the activity's grid items as image cells. The item list is fetched from
 * the activity once, when the adapter is built. Each bind downloads the item's image with a URL
 * sized to the activity's column width, passing the activity's gray bitmap along. It also attaches
 * a click listener that reloads the activity with that item's params.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;
import com.calnovel.yzms.client1872795.component.MyGridImageView;

import java.util.ArrayList;

public final class GridAdapter extends BaseAdapter {
    final CListGridImgTxtActivity activity;
    ArrayList items;
    private Context context;

    GridAdapter(CListGridImgTxtActivity activity, Context context) {
        this.activity = activity;
        this.items = CListGridImgTxtActivity.getGridItemList(activity);
        this.context = context;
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
     * A new MyGridImageView is created only when there is no recycled view, sized columnWidth by
     * columnWidth + 30, for example 540 by 570 on a 1080-pixel-wide screen; a recycled cell keeps
     * its size and only gets a new image and a new listener.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        MyGridImageView itemView;
        if (convertView == null) {
            GridItem item = (GridItem) this.items.get(position);
            // A null entry at this position yields no view when nothing is being recycled.
            if (item == null) {
                return null;
            }
            itemView = new MyGridImageView(this.context, true);
            itemView.setLayoutParams(new AbsListView.LayoutParams(this.activity.columnWidth, this.activity.columnWidth + 30));
            itemView.setAdjustViewBounds(false);
            itemView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            itemView = (MyGridImageView) convertView;
        }
        GridItem item = (GridItem) this.items.get(position);
        this.activity.imageDownload.download(this.context, AppUtils.getImageUrl(this.context, item.imageUrl, this.activity.columnWidth), itemView, this.activity.graybmp, 0, 0, null, 0);
        itemView.setClickable(true);
        itemView.setOnClickListener(new GridImageClickListener(this, item));
        return itemView;
    }
}
