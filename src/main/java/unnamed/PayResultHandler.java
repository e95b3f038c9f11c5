/*
 * Handles the payment outcome sent to the PaylistActivity's handler; only what == 1 is acted on,
 * with msg.obj as the result string. It takes the text between "resultStatus=" and ";memo=" and
 * checks the string against the response's signature. On status "{9000}" it finishes the activity
 * with payInfo.uiControl as the result; other statuses show an error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.calnovel.yzms.client1872795.PaylistActivity;
import com.calnovel.yzms.client1872795.R;

public final class PayResultHandler extends Handler {
  private PaylistActivity activity;

  public PayResultHandler(PaylistActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg) {
    try {
      String strRet = (String) msg.obj;
      switch (msg.what) {
        case 1:
          activity.dismissProgressDialog();
          try {
            // For "resultStatus={123};memo=..." the status string is "{123}"; a missing ";memo="
            // makes substring throw, and the inner catch turns that into an alert showing the raw
            // string.
            String resultStatus = "resultStatus=";
            int preResult = strRet.indexOf(resultStatus);
            String resultStatusString =
                strRet.substring(
                    preResult + resultStatus.length(), strRet.indexOf(";memo="));
            PayResultVerifier rsaResult = new PayResultVerifier(strRet);
            int retVal = rsaResult.verify(activity.getPayResponse().signature);
            // A verify value of 1 shows the signature-check alert and skips the status check.
            if (retVal == 1) {
              AppUtils.showIconAlert(
                  activity,
                  activity.getString(R.string.prompt),
                  activity.getResources().getString(R.string.check_sign_failed),
                  android.R.drawable.ic_dialog_alert);
            } else {
              if (resultStatusString.equals("{9000}")) {
                activity.setResult(activity.payInfo.uiControl);
                activity.finish();
              } else {
                // error text is looked up by the status code between the braces
                String errStr = "alpay_error_"
                                    + resultStatusString.substring(1, resultStatusString.length() - 1);
                // The key "alpay_error_123" must exist as a string resource; otherwise
                // getIdentifier returns 0, getString throws, and the raw-string alert is shown.
                errStr = activity.getString(
                        activity.getResources().getIdentifier(errStr, "string", activity.getPackageName()));
                AppUtils.showIconAlert(
                    activity,
                    activity.getString(R.string.prompt),
                    errStr,
                    R.drawable.infoicon);
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showIconAlert(
                activity, activity.getString(R.string.prompt), strRet, R.drawable.infoicon);
          }
          break;
        default:
          break;
      }
      super.handleMessage(msg);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
