/*
 * Shares a web page link through the WeChat SDK off the main thread. The constructor stores the
 * link, texts and thumbnail. doInBackground wraps them in a WXMediaMessage around a
 * WXWebpageObject and sends it through MyApplication.wxApi.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.calnovel.yzms.client1872795.MyApplication;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public final class WXShareTask extends AsyncTask {
	private String url;
	private String description;
	private String title;
	private boolean sceneTimeline;
	private byte[] thumbData;

	public WXShareTask(Context context, String url, String description, String title,
			boolean sceneTimeline, byte[] thumbData) {
		this.url = url;
		this.description = description;
		this.title = title;
		this.sceneTimeline = sceneTimeline;
		this.thumbData = thumbData;
	}

	protected final Object doInBackground(Object[] params) {
		try {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = this.url;
			WXMediaMessage message = new WXMediaMessage(webpage);
			message.title = this.title;
			message.description = this.description;
			// A null thumbnail leaves the message's thumbData unset.
			if (this.thumbData != null) {
				message.thumbData = this.thumbData;
			}

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The transaction is "webpage" followed by the current milliseconds, which tags each
			// request separately.
			req.transaction = "webpage" == null ? String
					.valueOf(System.currentTimeMillis()) : "webpage"
					+ System.currentTimeMillis();
			req.message = message;
			// Scene is 1 when sceneTimeline is set and 0 otherwise.
			req.scene = this.sceneTimeline ? 1 : 0;
			MyApplication.wxApi.sendReq(req);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The result is false in every case, so callers can't tell from it whether sendReq ran.
		// Any exception, including a null wxApi, is only printed.
		return Boolean.valueOf(false);
	}
}
