package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.calnovel.yzms.client1872795.WeiboDetailPageActivity;

/**
 * A topic or mention in a post's text; a tap opens its link the way a link in a page opens (for
 * example "actionitem:..." launches the encoded action).
 */
public final class WeiboLinkSpan extends ClickableSpan {
	/**
	 * Strong reference: the span keeps the activity alive for as long as the text holding it.
	 */
	private WeiboDetailPageActivity activity;
	private String link;

	public WeiboLinkSpan(WeiboDetailPageActivity activity, String link) {
		this.activity = activity;
		this.link = link;
	}

	@Override
	public final void onClick(View widget) {
		// The link is passed on exactly as it was given to the constructor.
		AppUtils.handleUrl(activity, link);
	}
}
