/*
 * Loads one ActionItem of the given type in the background behind a spinner dialog, then dismisses
 * the dialog and launches the item through ActionLauncher. The constructor shows the dialog
 * immediately, so it must be called on a thread that can show dialogs, normally the UI thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.calnovel.yzms.client1872795.R;

public final class LoadContentTask extends AsyncTask {
  private ProgressDialog progressDialog = null;
  private Context context = null;
  private int type = 0;

  @Override
  protected final Object doInBackground(Object[] params) {
    // 信息读取
    return loadInfo();
  }

  @Override
  protected final void onPostExecute(Object result) {
    ActionItem actionItem = (ActionItem) result;
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    if (actionItem != null) {
      // 加载信息
      ActionLauncher.launchActionFromContext(context, actionItem);
    }
  }

  public LoadContentTask(Context ctx, int type) {
    context = ctx;
    this.type = type;

    progressDialog = new ProgressDialog(context);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setMessage(
        context.getString(R.string.loadingstring1));
    // Cancelling the dialog only hides it; the task keeps running and still launches the item when
    // it finishes.
    progressDialog.setCancelable(true);
    progressDialog.setCanceledOnTouchOutside(true);
    progressDialog.show();
  }

  private ActionItem loadInfo() {
    ActionItem result = null;
    try {
      // Any failure, including a null fetch result, is logged and yields null, which onPostExecute
      // treats as nothing to launch.
      result = AppUtils.fetchActionItem(context, false, type).item;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }
}
