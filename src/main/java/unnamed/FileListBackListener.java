/*
 * Closes the file list activity when clicked, reached through the controller. The second
 * constructor argument is not stored.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.FileListActivity;

final class FileListBackListener implements View.OnClickListener
{
	private FileListView controller;
	
	FileListBackListener(FileListView controller, FileListActivity a)
	{
		this.controller = controller;
	}

	@Override
	public final void onClick(View v) 
	{
		controller.activity.finish();
	}
}
