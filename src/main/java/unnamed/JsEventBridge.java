/*
 * Object added to the page WebView's script scope under the name "zhuievent" by WebPageView.
 */
package unnamed;

import com.calnovel.yzms.client1872795.WebActivity;

final class JsEventBridge {

	JsEventBridge(WebPageView pageView, WebActivity activity) {
	}
}
