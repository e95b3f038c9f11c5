/*
 * Tap on a share list item: share types 1 and 2 show an install-WeChat message when the WeChat API
 * object exists but reports the app missing; every other case shows a cancelable spinner progress
 * dialog, stores it on the activity and starts ShareRequestTask on a new thread with the tapped
 * position.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.calnovel.yzms.client1872795.MyApplication;
import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final ShareActivity activity;

	public ShareItemClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Share types 1 and 2 need the WeChat app to be installed
		if ((ShareActivity.getShareItems(this.activity).get(position).shareType == 1 || ShareActivity.getShareItems(this.activity).get(position).shareType == 2) && MyApplication.wxApi != null
				&& !MyApplication.wxApi.isWXAppInstalled()) {
			ShareActivity.showMessage(this.activity, this.activity, this.activity.getString(R.string.msg_share_installwx));
		} else {
			// Each allowed tap creates a new dialog and replaces the one stored before.
			ShareActivity.setProgressDialog(this.activity, new ProgressDialog(this.activity));
			ShareActivity.getProgressDialog(this.activity).setCancelable(true);
			ShareActivity.getProgressDialog(this.activity).setCanceledOnTouchOutside(true);
			ShareActivity.getProgressDialog(this.activity).setMessage(this.activity.getString(R.string.loadingstring1));
			ShareActivity.getProgressDialog(this.activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
			ShareActivity.getProgressDialog(this.activity).show();
			new Thread(new ShareRequestTask(this, position)).start();
		}
	}
}
