/*
 * Touch handler for the content title bar that hides the menu bar shared on BaseActivityGroup on
 * every touch, without consuming the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.BaseActivityGroup;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

final class ContentTouchListener implements View.OnTouchListener {
	ContentTouchListener(ContentTabBar contentTabBar, ContentActivityGroup group) {
    }
    
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		BaseActivityGroup.menuBar.hide();
		return false;
	}    
}
