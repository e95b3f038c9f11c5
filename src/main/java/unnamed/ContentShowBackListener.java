/*
 * Handles a click on the content screen's back control by stepping back to the previous page while
 * the activity's page history holds more than one entry, and otherwise closing the activity.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ContentShowActivity;

final class ContentShowBackListener implements View.OnClickListener
{
	private ContentLayout controller;

	ContentShowBackListener(ContentLayout controller, ContentShowActivity a)
	{
		this.controller = controller;
	}

	@Override
	public final void onClick(View v) 
	{
		if(controller.activity.pageHistory.size() > 1)
		{
			controller.activity.showPrevious();
		}
		else
		{
			controller.activity.finish();
		}
	}
}
