/*
 * Supplies the gallery widget with one image view per item from the activity's plain item list,
 * which is fetched once in the constructor. Each view is sized to the activity's item width and
 * height. It is filled through the activity's image downloader with a gray placeholder. Each view
 * is also made clickable, so a tap reloads the list filtered by that item's params.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.calnovel.yzms.client1872795.CListGalleryActivity;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter {

    /**
     * Count, item lookup and view binding all read this list.
     */
    ArrayList items;
    final CListGalleryActivity activity;
    private Context context;

    GalleryImageAdapter(CListGalleryActivity galleryActivity, Context itemContext) {
        activity = galleryActivity;
        items = CListGalleryActivity.getPlainItems(activity);
        context = itemContext;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = null;
        if (convertView == null) {
            GridItem item = (GridItem) items.get(position);
            if (item == null) {
                return null;
            }
            imageView = new ImageView(context);
            imageView.setLayoutParams(new Gallery.LayoutParams(
                    CListGalleryActivity.getItemWidth(activity),
                    CListGalleryActivity.getItemHeight(activity)));
            // New views are centered without scaling and without adjusted bounds, so images keep
            // their downloaded size inside the cell.
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            imageView = (ImageView) convertView;
        }

        final GridItem item = (GridItem) items.get(position);
        // The sized URL requests an image matching the cell's width and height; the zeros and null
        // are passed to the downloader as they stand.
        activity.imageDownload.download(
                context,
                AppUtils.buildSizedImageUrl(context, item.imageUrl, CListGalleryActivity.getItemWidth(activity),
                		CListGalleryActivity.getItemHeight(activity)), imageView,activity.graybmp, 0, 0, null, 0);
        imageView.setClickable(true);
        imageView.setOnClickListener(new GalleryImageClickListener(this, item));
        return imageView;

    }
}
