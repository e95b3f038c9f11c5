/*
 * Opens ImageViewDialogActivity for a tapped status image, passing the image URL as the SourceID
 * extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnovel.yzms.client1872795.ImageViewDialogActivity;

final class WeiboDetailImageClickListener implements View.OnClickListener {
    private DetailViewBinder binder;
    private WeiboStatus item;

    WeiboDetailImageClickListener(DetailViewBinder binder, WeiboStatus item) {
        this.binder = binder;
        this.item = item;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(binder.context, ImageViewDialogActivity.class);
        // The image is read at click time; the binder attaches this listener only when the image
        // URL is non-empty.
        intent.putExtra("SourceID", item.image.url);
        binder.context.startActivity(intent);
    }
}
