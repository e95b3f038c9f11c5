/*
 * Launches a status user's action when a name label is tapped; the binder uses it for both the
 * author and the retweeted author.
 */
package unnamed;

import android.view.View;

final class NameClickListener implements View.OnClickListener {
    private DetailViewBinder binder;
    private WeiboStatus item;

    NameClickListener(DetailViewBinder detailViewBinder, WeiboStatus item) {
        binder = detailViewBinder;
        this.item = item;
    }

    public final void onClick(View v) {
        ActionLauncher.launchAction(binder.context, item.user.action);
    }
}
