/*
 * Posted to the UI thread after a link starts a content load on a new thread; it scrolls the web
 * view back to its top-left corner and shows a long loading toast.
 */
package unnamed;

import android.widget.Toast;

import com.calnovel.yzms.client1872795.R;

final class ContentLoadingToastRunnable implements Runnable {
	private PageWebViewClient parent;

	ContentLoadingToastRunnable(PageWebViewClient client) {
		this.parent = client;
	}

	public final void run() {
		this.parent.owner.activity.webView.scrollTo(0, 0);
		Toast.makeText(this.parent.owner.activity,
				this.parent.owner.activity.getString(R.string.loadingstring3), Toast.LENGTH_LONG)
				.show();
	}
}
