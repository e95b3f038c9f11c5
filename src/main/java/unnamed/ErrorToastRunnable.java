/*
 * Posted by WebViewClientImpl.onReceivedError; shows a long toast of the localized "wrong" string,
 * a colon and the WebView's error description.
 */
package unnamed;

import android.widget.Toast;

import com.calnovel.yzms.client1872795.R;

final class ErrorToastRunnable implements Runnable {
	private WebViewClientImpl client;
	private String message;

	ErrorToastRunnable(WebViewClientImpl client, String description) {
		this.client = client;
		this.message = description;
	}

	@Override
	public final void run() {
		Toast.makeText(this.client.pageView.activity, this.client.pageView.activity.getString(R.string.wrong) + ": " + this.message, Toast.LENGTH_LONG).show();
	}
}
