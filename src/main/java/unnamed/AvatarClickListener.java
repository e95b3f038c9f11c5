/*
 * Opens the action attached to a status's user when the avatar is tapped, launching it from the
 * binder's context.
 */
package unnamed;

import android.view.View;

final class AvatarClickListener implements View.OnClickListener {
    private DetailViewBinder binder;
    private WeiboStatus item;

    AvatarClickListener(DetailViewBinder detailViewBinder, WeiboStatus item) {
        binder = detailViewBinder;
        this.item = item;
    }

    public final void onClick(View v) {
        ActionLauncher.launchAction(binder.context, item.user.action);
    }
}
