package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Loads an image through the image service on the background executor and sets it as the
 * background of a view. A failed or empty download leaves the view as it was.
 */
public final class BackgroundImageTask extends BackgroundTask {
	private Context context;
	private View view;
	private String url;

	public BackgroundImageTask(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		this.url = url;
	}

	/**
	 * Same as execute.
	 */
	public final BackgroundTask startLoad(Object... params) {
		return execute(params);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			// The image is asked for at the screen width, as the view spans the screen.
			int width = context.getResources().getDisplayMetrics().widthPixels;
			// The image URL is built for this width before the fetch.
			return HttpJsonClient.fetchBitmap(context, AppUtils.getImageUrl(context, url, width));
		} catch (Exception e) {
			// Any failure returns null, which onResult skips.
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onResult(Object result) {
		if (result != null) {
			// Only a non-null result reaches here, so the view keeps its background on failure.
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) result));
		}
	}
}
