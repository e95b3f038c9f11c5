/*
 * Dialog button handler that finishes the activity behind the listener's adapter with RESULT_OK.
 * The result is an intent whose action is the string given at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class ResultDialogListener implements DialogInterface.OnClickListener {
    private String action;
    private RowClickListener listener;

    ResultDialogListener(RowClickListener listener, String action)  {
        this.listener = listener;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The result is set before finish, so the caller receives it.
        listener.adapter.activity.setResult(Activity.RESULT_OK, new Intent().setAction(this.action));
        listener.adapter.activity.finish();
    }

}
