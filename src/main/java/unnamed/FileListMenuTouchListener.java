/*
 * Hides the file list activity's menu bar on every touch event of any kind. It returns false so
 * that the view's own touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.FileListActivity;

final class FileListMenuTouchListener implements View.OnTouchListener
{
	private FileListView controller;
	
	FileListMenuTouchListener(FileListView controller, FileListActivity a)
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
