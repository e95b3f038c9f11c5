/*
 * Handles a choice in the activity's list dialog. The dialog is dismissed first, then an index
 * within the actions launches that action. The index just after the last action starts the
 * activity's load task on a new thread, unless noRetry is set. For example, with 3 actions,
 * indices 0 to 2 launch, 3 loads, and higher indices do nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;

public final class ListDialogClickListener implements DialogInterface.OnClickListener {
    private CListGridImgTxtActivity activity;
    private ChoiceDialogData list;
    private CharSequence[] choices;

    public ListDialogClickListener(CListGridImgTxtActivity activity, ChoiceDialogData target,
                                   CharSequence[] selections) {
        this.activity = activity;
        list = target;
        choices = selections;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.listDialog.dismiss();
        if (which < list.actions.size())
            ActionLauncher.launchAction(activity, (ActionItem) list.actions.get(which));
        else if (!(which == list.actions.size()) || list.noRetry) {
            // Other entries do nothing.
        } else
            // the entry right after the actions loads more of them
            (new Thread(CListGridImgTxtActivity.getLoadTask(activity))).start();
    }
}
