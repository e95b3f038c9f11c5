/*
 * Hides the file list activity's menu bar on any touch event and returns false, so the touched
 * view still gets and handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.FileListActivity;

final class FileListMenuHideListener implements View.OnTouchListener
{
	private FileListView controller;
	
	FileListMenuHideListener(FileListView controller, FileListActivity a)
	{
		this.controller = controller;
	}
	 
	@Override
	public final boolean onTouch(View view, MotionEvent event) 
    {
        controller.activity.menuBar.hide();
        
        return false;
    }
}
