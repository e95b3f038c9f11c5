/*
 * Chrome client for the content web view that answers page file-input requests and JavaScript
 * alerts. Each openFileChooser variant stores the page's upload callback on the activity and
 * launches a system chooser for a GET_CONTENT intent with request code 1, so a result for that
 * code is the one meant for the stored callback. The two- and three-argument forms ask for images
 * and replace any stored callback; the one-argument form accepts any type and starts only when no
 * callback is pending. Alerts appear as a dialog that confirms the result when closed.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.calnovel.yzms.client1872795.ContentShowActivity;
import com.calnovel.yzms.client1872795.R;

final class FileChooserChromeClient extends DelegatingChromeClient {
	private ContentLayout owner;

	FileChooserChromeClient(ContentLayout owner,
			WebChromeClient webChrome, ContentShowActivity activity) {
		super(webChrome);
		this.owner = owner;
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType, String capture) {
		ContentShowActivity.setUploadCallback(this.owner.activity, uploadMsg);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");

		// Request code 1 marks this pick when the result returns to the activity.
		this.owner.activity.startActivityForResult(
				Intent.createChooser(intent, "完成操作需要使用"),
				1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType) {
		ContentShowActivity.setUploadCallback(this.owner.activity, uploadMsg);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");

		this.owner.activity.startActivityForResult(
				Intent.createChooser(intent, "完成操作需要使用"),
				1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		// A non-null stored callback means a pick is already pending, so this request is ignored
		// while it lasts.
		if (ContentShowActivity.getUploadCallback(this.owner.activity) == null) {
			ContentShowActivity.setUploadCallback(this.owner.activity, uploadMsg);
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.addCategory("android.intent.category.OPENABLE");
			intent.setType("*/*");

			this.owner.activity.startActivityForResult(
					Intent.createChooser(intent, "选择文件"),
					1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView view, String url,
			String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity)
				.setTitle(R.string.prompt).setMessage(message)
				.setNegativeButton(R.string.close, new DismissClickListener(this, result));
		// Without cancel, the dialog closes only through its button, which confirms the result;
		// closing without a confirm would leave the page's alert call waiting.
		builder.setCancelable(false);
		builder.create();
		builder.show();

		// Returning true tells the web view this client handled the alert, so no default dialog
		// appears.
		return true;
	}
}
