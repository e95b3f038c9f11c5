/*
 * Chrome client of the page WebView, wrapping a plain WebChromeClient in DelegatingChromeClient.
 * The openFileChooser overloads store the page's upload callback on the activity and start a
 * GET_CONTENT chooser with request code 1; both overloads that take an accept type ask for images
 * whatever that type says, while the one-argument overload asks for any file. onJsAlert shows the
 * page's alert as an app dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.WebActivity;

final class WebFileChooserChromeClient extends DelegatingChromeClient {
	private WebPageView pageView;

	WebFileChooserChromeClient(WebPageView pageView, WebChromeClient webChromeClient, WebActivity activity) {
		super(webChromeClient);
		this.pageView = pageView;
	}

	@Override
	public final void openFileChooser(ValueCallback uploadFile, String acceptType, String capture) {
		// Any callback already stored is replaced by this one.
		WebActivity.setFilePathCallback(this.pageView.activity, uploadFile);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		this.pageView.activity.startActivityForResult(Intent.createChooser(intent, "\u5b8c\u6210\u64cd\u4f5c\u9700\u8981\u4f7f\u7528"), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadFile, String acceptType) {
		WebActivity.setFilePathCallback(this.pageView.activity, uploadFile);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		this.pageView.activity.startActivityForResult(Intent.createChooser(intent, "\u5b8c\u6210\u64cd\u4f5c\u9700\u8981\u4f7f\u7528"), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadFile) {
		// While a callback is pending this overload opens nothing, and the new callback gets no
		// answer from here.
		if (WebActivity.getFilePathCallback(this.pageView.activity) == null) {
			WebActivity.setFilePathCallback(this.pageView.activity, uploadFile);
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.addCategory("android.intent.category.OPENABLE");
			intent.setType("*/*");
			this.pageView.activity.startActivityForResult(Intent.createChooser(intent, "\u9009\u62e9\u6587\u4ef6"), 1);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(pageView.activity).setTitle(R.string.prompt).setMessage(message)
				.setNegativeButton(R.string.close, new WebJsAlertCloseListener(this, result));
		// Not cancelable, so back can't close it; the close button is the only way out, and it
		// confirms the JsResult the page's script waits on.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// Returning true tells the WebView the alert is handled here, so it shows no dialog of its
		// own.
		return true;
	}
}
