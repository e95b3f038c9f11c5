package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ActionActivity;

/**
 * The button that shows the chosen file: a click drops the file, so nothing is uploaded, and
 * brings the select button back.
 */
public final class UnselectFileListener implements android.view.View.OnClickListener{

	private ActionActivity activity;
	
	public UnselectFileListener(ActionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ActionActivity.onControlUsed(activity);
		// A null fileUri is what leaves the form without a file to upload.
		activity.fileUri = null;
		// The two buttons are swapped, so exactly one of them is visible.
		activity.unselectFileButton.setVisibility(View.GONE);
		activity.selectFileButton.setVisibility(View.VISIBLE);
	}

}
