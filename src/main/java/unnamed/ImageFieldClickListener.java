/*
 * On a click, notifies the activity that a control was used and opens ImageViewDialogActivity with
 * the field's sourceId passed as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnovel.yzms.client1872795.ActionActivity;
import com.calnovel.yzms.client1872795.ImageViewDialogActivity;

public final class ImageFieldClickListener implements android.view.View.OnClickListener{

	private ActionActivity activity;
	private FormField item;
	public ImageFieldClickListener(ActionActivity activity,
			FormField item) {
		this.activity =activity ;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		ActionActivity.onControlUsed(activity);
		Intent intent = new Intent(activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.sourceId);
		activity.startActivity(intent);
	}

}
