/*
 * Click handler for one row of the file list. Row 0 lists the parent directory of the path stored
 * there, a directory row lists its own contents, and a file row shows a confirm dialog whose
 * positive button receives the chosen path. A click whose position is past the end of the
 * activity's path list is ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.calnovel.yzms.client1872795.FileListActivity;
import com.calnovel.yzms.client1872795.R;

import java.io.File;

final class RowClickListener implements View.OnClickListener {
	final FileListAdapter adapter;
	private int position;

	RowClickListener(FileListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view) {
		int index = this.position;
		if (FileListActivity.getPaths(adapter.activity).size() > this.position) {
			if (this.position == 0) {
				File file = new File(
						(String) FileListActivity.getPaths(adapter.activity).get(index));
				// At the filesystem root getParent returns null, so the click does nothing.
				if (file.getParent() != null)
					FileListActivity.showFiles(adapter.activity, file.getParent(),
							file.getParentFile().listFiles());
			} else {
				File file = new File(
						(String) FileListActivity.getPaths(adapter.activity).get(index));
				if (file.isDirectory()) {
					FileListActivity.showFiles(adapter.activity, file.getAbsolutePath(),
							file.listFiles());
				} else {
					String filename = (String) FileListActivity.getPaths(adapter.activity)
							.get(index);
					new AlertDialog.Builder(view.getContext())
							.setIcon(R.drawable.icon32x32)
							.setTitle(R.string.prompt)
							.setMessage(R.string.warnstring4)
							.setPositiveButton(R.string.ensure,
									new ResultDialogListener(this, filename))
							.setNegativeButton(R.string.cancel,
									new CancelClickListener(this)).show();
				}
			}
		}
	}
}
