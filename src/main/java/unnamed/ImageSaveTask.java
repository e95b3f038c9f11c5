/*
 * Downloads the full-size version of an image to external storage off the main thread and toasts
 * the saved result on success. The constructor picks the target path and shows a "ready to save"
 * toast. If storage is not mounted, it shows an error toast instead.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.calnovel.yzms.client1872795.R;

import java.io.File;

public final class ImageSaveTask extends AsyncTask {
	private Context context;
	private String url;
	private String result;
	private boolean success = false;
	private String savePath;

	public ImageSaveTask(Context context, String url) {
		this.context = context;
		this.url = url;
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			File file = new File("/sdcard/Downloads/");
			file.mkdirs();
			savePath = "/sdcard/Downloads/" + DisplayUtil.fileNameFor(url);
			Toast.makeText(context, context.getString(R.string.ready2save),
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, context.getString(R.string.errorstring8),
					Toast.LENGTH_LONG).show();
		}
	}

	protected final Object doInBackground(Object... params) {
		try {
			// Wraps the image URL in the resolved image host's ImageShow handler with ShowOrg=1
			// and appends the shared API query string. The returned string is kept for the toast.
			result = HttpJsonClient.downloadImageToFile(context,
					ApiParams.resolveApiUrl(context, context.getString(R.string.ImgURL)) + "/utility/ImageShow.ashx?ShowOrg=1&U=" + url + ApiParams.buildQueryString(context),
					savePath);
			// success is set only when the download returns without throwing. Any exception is
			// printed and leaves it false, so onPostExecute shows nothing.
			success = true;
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return success;
	}

	protected final void onPostExecute(Object object) {
		if (success) {
			Toast.makeText(
					context,
					context.getString(R.string.messagestring3) + "\uff1a"
							+ result, Toast.LENGTH_LONG).show();
		}

		super.onPostExecute(object);
	}

}
