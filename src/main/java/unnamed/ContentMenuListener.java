/*
 * Click handler that toggles the menu bar shared statically on BaseActivityGroup, reaching it
 * without going through a tab bar or group.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.BaseActivityGroup;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

final class ContentMenuListener implements View.OnClickListener {
	
    ContentMenuListener(ContentTabBar ct, ContentActivityGroup group) {
    }

    @Override
    public final void onClick(View v) {
    	BaseActivityGroup.menuBar.toggle();
    }
}
