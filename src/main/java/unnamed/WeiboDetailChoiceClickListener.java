/*
 * Handles a choice picked in a list dialog backed by ChoiceDialogData. Positions below the action
 * count launch the matching action. The position just after them restarts the load-comments task
 * on a new thread unless noRetry is set.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.WeiboDetailPageActivity;

public final class WeiboDetailChoiceClickListener implements DialogInterface.OnClickListener {
    private WeiboDetailPageActivity activity;
    private ChoiceDialogData data;
    private CharSequence[] items;

    public WeiboDetailChoiceClickListener(WeiboDetailPageActivity weiboDetailPageActivity, 
        ChoiceDialogData choiceDialogData, CharSequence[] charSequences) {
        activity = weiboDetailPageActivity;
        data = choiceDialogData;
        items = charSequences;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (which < data.actions.size()) {
            ActionLauncher.launchAction(activity, (ActionItem) data.actions.get(which));
        } else if (which == data.actions.size() && !data.noRetry) {
            new Thread(WeiboDetailPageActivity.getLoadCommentsTask(activity)).start();
        } else {
        }
    }
}
