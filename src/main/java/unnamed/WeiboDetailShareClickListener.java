/*
 * Starts ShareActivity for the shown status. It passes the activity's action item, a title built
 * from the author's name, the image URL or an empty string, and a description joined from the text
 * segments.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.ShareActivity;
import com.calnovel.yzms.client1872795.WeiboDetailPageActivity;

import java.util.ArrayList;

final class WeiboDetailShareClickListener implements View.OnClickListener {
    private DetailViewBinder binder;

    WeiboDetailShareClickListener(DetailViewBinder detailViewBinder) {
        binder = detailViewBinder;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(binder.context, ShareActivity.class);
        intent.putExtra("ActionItem", WeiboDetailPageActivity.getActionItem(binder.activity));
        // sharewho is a format string whose placeholder is filled with the author name.
        intent.putExtra("Title", String.format(binder.activity.getString(R.string.sharewho), binder.data.status.user.name));
        intent.putExtra("ImageURL",
            binder.data.status.image != null ? binder.data.status.image.url : "");
        StringBuffer description = new StringBuffer();
        // Segment texts are appended in order with no separator, so the description is the
        // status's plain text.
        for (TextSegment item : (ArrayList<TextSegment>) binder.data.status.segments) {
            description.append(item.text);
        }
        intent.putExtra("Description", description.toString());
        binder.activity.startActivity(intent);
    }
}
