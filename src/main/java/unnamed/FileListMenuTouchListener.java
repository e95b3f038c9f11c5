package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.FileListActivity;

final class FileListMenuTouchListener implements View.OnTouchListener
{
	private CatalogView2 controller;
	
	FileListMenuTouchListener(CatalogView2 controller, FileListActivity a)
	{
		this.controller = controller;
	}
	 
	/**
	 * Hides the activity's menu bar on every touch action, then returns false so the view still
	 * receives the event.
	 */
	@Override
	public final boolean onTouch(View view, MotionEvent event) 
    {
        controller.activity.menuBar.hide();
        
        return false;
    }
}
