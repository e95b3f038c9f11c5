/*
 * Fetches the action items for an id in the background behind a spinner dialog. It then launches
 * the single item directly, or opens ContentActivityGroup to list several. execute needs two
 * parameters: the first is parsed as an int and the second as a boolean, both from their
 * toString() forms.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.calnovel.yzms.client1872795.ContentActivityGroup;
import com.calnovel.yzms.client1872795.R;

public final class LoadZidTask extends AsyncTask {
  private ProgressDialog progressDialog = null;
  private Context context = null;

  @Override
  protected final Object doInBackground(Object[] params) {
    // 信息读取
    return loadZids(params);
  }

  @Override
  protected final void onPostExecute(Object result) {
    ZidInfo zidInfo = (ZidInfo) result;
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    // A null result or an empty list, as after a failed fetch, only dismisses the dialog.
    if (zidInfo != null && zidInfo.actionItems != null && zidInfo.actionItems.size() > 0) {
      if (zidInfo.actionItems.size() > 1) {
        Intent intent = new Intent(context, ContentActivityGroup.class);
        // A fresh ZidInfo carries just the item list into the "zidinfo" extra.
        ZidInfo detail = new ZidInfo();
        detail.actionItems = zidInfo.actionItems;
        intent.putExtra("zidinfo", detail);
        context.startActivity(intent);
      } else if (zidInfo.actionItems.size() == 1) {
        // 加载信息
        ActionLauncher.launchActionFromContext(context, (ActionItem) zidInfo.actionItems.get(0));
      }
    }
  }

  public LoadZidTask(Context ctx) {
    context = ctx;
    progressDialog = new ProgressDialog(context);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setMessage(
        context.getString(R.string.loadingstring1));
    progressDialog.setCancelable(true);
    progressDialog.setCanceledOnTouchOutside(true);
    progressDialog.show();
  }

  private ZidInfo loadZids(Object... params) {
    ZidInfo result = null;
    try {
      // Parse errors, such as a non-numeric first parameter, and fetch failures are swallowed and
      // leave result null.
      result =
          AppUtils.fetchZidItems(
              context,
              Integer.parseInt(params[0].toString()),
              Boolean.parseBoolean(params[1].toString()),
              false);
    } catch (Exception e) {

    }
    return result;
  }
}
