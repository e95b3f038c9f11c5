package unnamed;

import android.view.View;

/**
 * Opens the forwarded post's author's action when the name is tapped.
 */
final class RetweetNameClickListener implements View.OnClickListener {
    private DetailViewBinder binder;
    private WeiboStatus item;

    RetweetNameClickListener(DetailViewBinder detailViewBinder, WeiboStatus item2) {
        binder = detailViewBinder;
        item = item2;
    }

    public final void onClick(View v) {
        ActionLauncher.launchAction(binder.context, item.user.action);
    }
}
