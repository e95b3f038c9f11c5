/*
 * Clicking the floating menu button hides the floating home and menu buttons and shows the toolbar
 * in their place; WebViewTouchListener undoes this on the next touch of the page.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.WebActivity;

final class ToolbarShowClickListener implements View.OnClickListener {
	private WebPageView pageView;

	ToolbarShowClickListener(WebPageView pageView, WebActivity activity) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		WebActivity.getHomeButton(this.pageView.activity).setVisibility(View.GONE);
		WebActivity.getMenuButton(this.pageView.activity).setVisibility(View.GONE);
		WebActivity.getToolbar(this.pageView.activity).setVisibility(View.VISIBLE);
	}
}
