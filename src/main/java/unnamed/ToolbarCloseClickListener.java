package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.WebActivity;

/**
 * Menu button handler: swaps the floating buttons for the full toolbar, the reverse of
 * WebViewTouchListener.
 */
final class ToolbarCloseClickListener implements View.OnClickListener {
	private WebPageView pageView;

	ToolbarCloseClickListener(WebPageView context, WebActivity pagView) {
		this.pageView = context;
	}

	@Override
	public final void onClick(View view) {
		WebActivity.getHomeButton(this.pageView.activity).setVisibility(View.GONE);
		WebActivity.getMenuButton(this.pageView.activity).setVisibility(View.GONE);
		WebActivity.getToolbar(this.pageView.activity).setVisibility(View.VISIBLE);
	}
}
