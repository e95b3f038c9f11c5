/*
 * On a click, notifies the activity that a control was used and opens FileListActivity for a
 * result with request code 3, which comes back to the activity's result callback.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnovel.yzms.client1872795.ActionActivity;
import com.calnovel.yzms.client1872795.FileListActivity;

public final class SelectFileListener implements android.view.View.OnClickListener{

	private ActionActivity activity;
	
	public SelectFileListener(ActionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ActionActivity.onControlUsed(activity);
		Intent fileIntent=new Intent(v.getContext(), FileListActivity.class);
		activity.startActivityForResult(fileIntent, 3);
	}

}
