/*
 * Handles a tap on a payment row according to the channel's logoId. For 1 it checks whether a
 * certain payment package is installed. If it is, it starts a PayRequestTask with the activity's
 * payInfo. If not, it shows a progress dialog and starts an ApkDownloadRunnable thread that writes
 * to temp.apk in the cache directory. For 2 it shows a wait toast; any other value does nothing.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Toast;

import com.calnovel.yzms.client1872795.R;

import java.util.List;

final class PayItemClickListener implements View.OnClickListener {
  PayItemClickListener(PayChannelAdapter _owner, int pos) {
    owner = _owner;
    position = pos;
  }

  @Override
  public final void onClick(View arg0) {
    switch (((PayChannel) owner.payItems.get(position)).logoId) {
      case 1:
        {
          // 检测是否已安装“支付宝快捷支付”
          boolean isInstalled = false;
          AlipayChecker quickPayChecker = new AlipayChecker(owner.activity);
          PackageInfo info = null;
          List<PackageInfo> packs =
              quickPayChecker.context.getPackageManager().getInstalledPackages(0);

          for (int i = 0; i < packs.size(); i++) {
            info = packs.get(i);
            // Package names are compared ignoring case, and the scan stops at the first match.
            if (info.packageName.equalsIgnoreCase("com.alipay.android.app")) {
              isInstalled = true;
              break;
            }
          }
          if (!isInstalled) {
            String mFileName = quickPayChecker.context.getCacheDir().getAbsolutePath() + "/temp.apk";
            // The dialog is stored on quickPayChecker, which is also handed to the download
            // runnable.
            quickPayChecker.progressDialog =
                AppUtils.showProgressDialog(
                    quickPayChecker.context,
                    null,
                    quickPayChecker.context.getString(R.string.detectsecurity),
                    false);
            new Thread(new ApkDownloadRunnable(quickPayChecker, mFileName)).start();
          }
          if (isInstalled) {
            // The channel's logoId is passed on as the pay type.
            new PayRequestTask(
                    owner.activity,
                    owner.activity.payInfo,
                    owner.context,
                    ((PayChannel) owner.payItems.get(position)).logoId)
                .execute();
          }
          break;
        }
      case 2:
        Toast.makeText(owner.activity, owner.activity.getString(R.string.wait), Toast.LENGTH_SHORT)
            .show();
        break;
    }
  }

  private PayChannelAdapter owner;
  private int position;
}
