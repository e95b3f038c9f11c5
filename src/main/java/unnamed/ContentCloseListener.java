/*
 * Click handler that finishes the content activity group held by the tab bar, closing the tabbed
 * content screen.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ContentActivityGroup;

final class ContentCloseListener implements View.OnClickListener {
	private ContentTabBar contentTabBar;
	
    ContentCloseListener(ContentTabBar contentTabBar, ContentActivityGroup group) {
		this.contentTabBar = contentTabBar;
	}

	@Override
	public final void onClick(View v) {
    	contentTabBar.group.finish();
    }    
}
