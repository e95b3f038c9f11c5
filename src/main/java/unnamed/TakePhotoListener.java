/*
 * On a click, notifies the activity and discards the chosen upload image: uploadImage is nulled,
 * the preview bitmap cleared and the delete button hidden.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ActionActivity;

public final class TakePhotoListener implements android.view.View.OnClickListener{

	private ActionActivity activity;
	
	public TakePhotoListener(ActionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ActionActivity.onControlUsed(activity);
		activity.uploadImage=null;
		ActionUploadImgLayout.getShowImage(activity.uploadImgLayout).setImageBitmap(null);
		ActionUploadImgLayout.getDeleteButton(activity.uploadImgLayout).setVisibility(View.GONE);
	}

}
