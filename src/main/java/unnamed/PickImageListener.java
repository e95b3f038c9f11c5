/*
 * Starts a camera app to save a photo into a fixed camera.jpg under the app's folder on external
 * storage, expecting the result under request code 1; without mounted storage it shows a warning
 * with the storage state instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.calnovel.yzms.client1872795.ActionActivity;
import com.calnovel.yzms.client1872795.MyApplication;
import com.calnovel.yzms.client1872795.R;

import java.io.File;
import java.io.IOException;

public final class PickImageListener implements android.view.View.OnClickListener{

	private ActionActivity activity;
	
	public PickImageListener(ActionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ActionActivity.onControlUsed(activity);
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			String path = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ File.separatorChar
					+ "Android/data/"
					+ activity.getPackageName()
					+ "/files/camera.jpg";
			File saveFile = new File(path);
			try {
				// The file and its folders are created first so the camera can write to the URI;
				// an IOException is logged only when the debugLog string resource is "1", and the
				// intent is sent anyway.
				if (!saveFile.exists()) {
					File parent = saveFile.getParentFile();
					parent.mkdirs();
					saveFile.createNewFile();
				}
			} catch (IOException e) {
				if (MyApplication.context.getString(R.string.debugLog).equals("1")) {
					Log.e("AppDebug", "Could not create file.", e);
				}
			}
			AppUtils.logDebug("AppDebug", path);
			Uri saveUri = Uri.fromFile(saveFile);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, saveUri);
			activity.startActivityForResult(intent, 1);
		} else {
			new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.warnstring2) + state)
					.setCancelable(true).create().show();
		}
	}

}
