package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A WebChromeClient that hands its calls on to another one. It also declares the openFileChooser
 * variants older WebViews call for file inputs, so subclasses can pick files; newer WebViews
 * call onShowFileChooser, which is passed on to the three-argument variant.
 */
public class DelegatingChromeClient extends WebChromeClient {
	private final WebChromeClient delegate;

	public DelegatingChromeClient(WebChromeClient delegate) {
		this.delegate = delegate;
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		openFileChooser(uploadMsg, acceptType);
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		openFileChooser(uploadMsg);
	}

	/**
	 * Picks nothing: the upload gets no file.
	 */
	public void openFileChooser(ValueCallback uploadMsg) {
		uploadMsg.onReceiveValue(null);
	}

	@Override
	public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
			FileChooserParams fileChooserParams) {
		String[] types = fileChooserParams.getAcceptTypes();
		String acceptType = types != null && types.length > 0 ? types[0] : "";
		openFileChooser(new ValueCallback<Uri>() {
			public void onReceiveValue(Uri value) {
				filePathCallback.onReceiveValue(value == null ? null : new Uri[] { value });
			}
		}, acceptType, "");
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		this.delegate.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		this.delegate.onReceivedTitle(view, title);
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		this.delegate.onReceivedIcon(view, icon);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		return this.delegate.onJsAlert(view, url, message, result);
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		return this.delegate.onJsConfirm(view, url, message, result);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
			JsPromptResult result) {
		return this.delegate.onJsPrompt(view, url, message, defaultValue, result);
	}
}
