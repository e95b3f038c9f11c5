package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog button handler that returns RESULT_OK with the given action string, then closes the
 * activity.
 */
final class ResultDialogListener implements DialogInterface.OnClickListener {
    private String action;
    private RowClickListener holder;

    ResultDialogListener(RowClickListener holder, String action)  {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The result has to be set before finish() for the caller to receive it.
        holder.adapter.activity.setResult(Activity.RESULT_OK, new Intent().setAction(this.action));
        holder.adapter.activity.finish();
    }

}
