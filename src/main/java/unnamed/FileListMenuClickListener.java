/*
 * On click, shows the file list activity's menu bar, reached through the controller's activity
 * field.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.FileListActivity;

final class FileListMenuClickListener implements View.OnClickListener
{
	private FileListView controller;
	
	FileListMenuClickListener(FileListView controller, FileListActivity a)
	{
		this.controller = controller;
	}

	@Override
	public final void onClick(View v) {
controller.activity.menuBar.show();
	}

}
