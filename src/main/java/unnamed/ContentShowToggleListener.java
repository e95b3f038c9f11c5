/*
 * On click, hides both side panes and shows the toolbar. This is the reverse of what the swipe
 * listener does on every touch.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ContentShowActivity;

final class ContentShowToggleListener implements View.OnClickListener
{
	private ContentLayout controller;

	ContentShowToggleListener(ContentLayout controller, ContentShowActivity a)
	{
		this.controller = controller;
	}

	@Override
	public final void onClick(View v) 
	{
		controller.activity.rightPane.setVisibility(View.GONE);
		controller.activity.leftPane.setVisibility(View.GONE);
		controller.activity.toolbarView.setVisibility(View.VISIBLE);
	}
}
