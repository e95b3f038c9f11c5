/*
 * Shows the load error's message in an alert on the handler's thread, with a retry button that
 * restarts the load and a close button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnovel.yzms.client1872795.R;

final class GridImgTxtErrorDialogRunnable implements Runnable {
	private Exception error;
	final DataLoadTask task;

	GridImgTxtErrorDialogRunnable(DataLoadTask task, Exception exception) {
		this.task=task;
		this.error = exception;
	}

	@Override
	public final void run() {
		// Any exception while building or showing the alert is caught, and then no dialog appears.
		try
		{
		new AlertDialog.Builder(task.activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(error.getMessage())
				.setPositiveButton(R.string.retry,
						new GridImgTxtRetryClickListener(this))
				.setNegativeButton(R.string.close,
						new CloseClickListener(this)).show();
	    }catch(Exception e)
	    {
	    	
	    }
	}
}
