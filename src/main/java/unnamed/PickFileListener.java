package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnovel.yzms.client1872795.ActionActivity;

/**
 * "Select picture" of an image upload field: opens the picture chooser. Request code 2 makes
 * ActionActivity.handleResult read the picture from the returned data's address.
 */
public final class PickFileListener implements android.view.View.OnClickListener{

	private ActionActivity activity;
	
	public PickFileListener(ActionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ActionActivity.onControlUsed(activity);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		// Only image types are offered, because the result is treated as a picture.
		intent.setType("image/*");
		// Keep 2 in step with ActionActivity.handleResult, or the chosen picture is not read as
		// one.
		activity.startActivityForResult(intent, 2);
	}

}
