/*
 * Asks the server for a channel's payment data in the background and stores the parsed PayResponse
 * on the PaylistActivity. On success it starts the payment through SecurePayer on the UI thread.
 * When SecurePayer accepts the call, the activity's progress dialog is replaced by a "paying" one;
 * an exception there shows a toast instead.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.calnovel.yzms.client1872795.PaylistActivity;
import com.calnovel.yzms.client1872795.R;

public final class PayRequestTask extends AsyncTask {
  private PaylistActivity activity = null;
  private ActionItem payInfo = null;
  private Context context = null;
  private int payType = 0;
  private boolean succeeded = false;

  public PayRequestTask(
      PaylistActivity act, ActionItem payinfo, Context ctx, int paychannel) {
    activity = act;
    payInfo = payinfo;
    context = ctx;
    payType = paychannel;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    try {
      // The query carries the action id, source id, zid, the raw actionParam, the channel as
      // PayType and uiControl, then the shared parameters. actionParam follows the zid with no
      // separator of its own, so any "&" must be inside it.
      String requestUrl =
          ApiParams.resolveApiUrl(context, payInfo.apiHost)
                  + "/pay/PayGet."
                  + ApiParams.format
                  + "?ActionID="
                  + payInfo.actionId
                  + "&SourceID="
                  + payInfo.sourceId
                  + "&ZID="
                  + payInfo.zid
                  + payInfo.actionParam
                  + "&PayType="
                  + payType
                  + "&UIControl="
                  + payInfo.uiControl
                  + ApiParams.buildQueryString(context);
      // The fourth loadJsonCached argument is true only when timeoutMillis is zero or more.
      PayResponse result =
          new PayResponse(
              HttpJsonClient.loadJsonCached(
                  context,
                  requestUrl,
                  payInfo.timeoutMillis,
                  payInfo.timeoutMillis >= 0,
                  false));
      activity.setPayResponse(result);
      // succeeded is read in onPostExecute, and AsyncTask makes writes made in doInBackground
      // visible there. Any exception leaves it false, so onPostExecute does nothing more.
      if (activity.getPayResponse().result.success) succeeded = true;
      else succeeded = false;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return succeeded;
  }

  @Override
  protected final void onPostExecute(Object result) {
    if (succeeded) {
      try {
        SecurePayer sp = new SecurePayer();
        boolean payRtn =
            sp.pay(
                activity.getPayResponse().payInfo,
                activity.getHandler(),
                1,
                activity);
        if (payRtn) {
          activity.dismissProgressDialog();
          activity.setProgressDialog(AppUtils.showProgressDialog(activity, null, activity
              .getString(R.string.paying), false));
        }
      } catch (Exception e) {
        Toast.makeText(activity, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
      }
    }
    super.onPostExecute(result);
  }
}
