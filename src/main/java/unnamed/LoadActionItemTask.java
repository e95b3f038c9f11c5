/*
 * Loads one shared action item by id and launches it. The constructor shows a cancelable spinner
 * at once. doInBackground fetches the Share2ActionItem JSON for the id in the first argument and
 * parses it. onPostExecute dismisses the spinner and launches the item when there is one.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.calnovel.yzms.client1872795.R;

import org.json.JSONObject;

final class LoadActionItemTask extends AsyncTask
{
  private ProgressDialog progressDialog = null;
  private Activity activity = null;

  protected final Object doInBackground(Object[] objArr)
  {
    return fetchItem(objArr);
  }

  protected final void onPostExecute(Object objResult)
  {
    ActionItem ai = (ActionItem)objResult;
    this.progressDialog.dismiss();
    if (ai != null)
      ActionLauncher.launchAction(this.activity, ai);
  }

  public LoadActionItemTask(Activity activity)
  {
    this.activity = activity;
    this.progressDialog = new ProgressDialog(this.activity);
    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    this.progressDialog.setMessage(this.activity.getString(R.string.loadingstring1));
    this.progressDialog.setCancelable(true);
    this.progressDialog.setCanceledOnTouchOutside(true);
    this.progressDialog.show();
  }

  /**
   * Any failure, including a missing argument or a bad response, is printed and yields null, so
   * the spinner closes and nothing launches.
   */
  private ActionItem fetchItem(Object[] params)
  {
    ActionItem result = null;
    try
    {
      String apiHost = ApiParams.resolveApiUrl(this.activity, "");
      String itemId = params[0].toString();
      String url = apiHost + "/content/Share2ActionItem." + ApiParams.format + "?AIID=" + itemId + ApiParams.buildQueryString(this.activity);
      JsonObject json = HttpJsonClient.loadJsonCached(activity, url, 0, true, false);

      ActionItemParser parser = new ActionItemParser(json);
      result = parser.item;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }
}
