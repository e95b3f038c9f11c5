/*
 * On any touch, hides the menu bar held statically by the content activity group and returns false
 * so normal handling continues. Neither constructor argument is stored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.ContentActivityGroup;
import com.calnovel.yzms.client1872795.FileListActivity;

final class FileListTouchListener implements View.OnTouchListener
{
	FileListTouchListener(FileListView controller, FileListActivity a)
	{
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) 
	{
		ContentActivityGroup.menuBar.hide();
		return false;
	}
}
