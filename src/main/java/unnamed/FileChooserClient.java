/*
 * Wraps another WebChromeClient so web pages can pick files and JavaScript alerts show as native
 * dialogs. Each openFileChooser variant stores the page's ValueCallback on the main activity and
 * starts a chooser with request code 3, so the choice arrives through that activity's result
 * handling.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.main;

/**
 * 改写了DelegatingChromeClient添加了文件选择功能
 */
public final class FileChooserClient extends DelegatingChromeClient {
	private main activity;

	public FileChooserClient(final main activity, WebChromeClient inner) {
		super(inner);
		this.activity = activity;
	}

	@Override
	public final void openFileChooser(final ValueCallback uploadMsg, String acceptType, final String capture) {
		// The two- and three-argument variants store the callback unconditionally and limit the
		// chooser to images; acceptType and capture are not used.
		main.setUploadCallback(activity, uploadMsg);
		final Intent i = new Intent("android.intent.action.GET_CONTENT");
		i.addCategory("android.intent.category.OPENABLE");
		i.setType("image/*");
		activity.startActivityForResult(Intent.createChooser(i, "\u5b8c\u6210\u64cd\u4f5c\u9700\u8981\u4f7f\u7528"), 3);
	}

	@Override
	public final void openFileChooser(final ValueCallback uploadMsg, final String acceptType) {
		main.setUploadCallback(activity, uploadMsg);
		final Intent i = new Intent("android.intent.action.GET_CONTENT");
		i.addCategory("android.intent.category.OPENABLE");
		i.setType("image/*");
		activity.startActivityForResult(Intent.createChooser(i, "\u5b8c\u6210\u64cd\u4f5c\u9700\u8981\u4f7f\u7528"), 3);
	}

	@Override
	public final void openFileChooser(final ValueCallback uploadMsg) {
		// Starts a chooser for any file type only when no callback is pending; otherwise the
		// request is ignored.
		if (main.getUploadCallback(activity) == null) {
			main.setUploadCallback(activity, uploadMsg);
			final Intent i = new Intent("android.intent.action.GET_CONTENT");
			i.addCategory("android.intent.category.OPENABLE");
			i.setType("*/*");
			activity.startActivityForResult(Intent.createChooser(i, "\u9009\u62e9\u6587\u4ef6"), 3);
		}
	}

	/**
	 * 重写js的alert函数，用AlertDialog来取代
	 */
	@Override
	public final boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
		final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity)
				.setTitle(R.string.prompt)
				.setMessage(message)
				.setNegativeButton(R.string.close, new IgnoreClickListener(this, result));

		// Back and outside touches cannot dismiss the dialog, so the close button, which gets the
		// JsResult, ends it; returning true tells the WebView the alert is handled here.
		dialogBuilder.setCancelable(false);
		dialogBuilder.create();
		dialogBuilder.show();
		return true;
	}
}
