package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures from the net into ImageViews off the UI thread. Pictures are kept in a memory
 * cache by URL; a view shows the placeholder until its picture arrives, and a recycled view only
 * gets the picture it asked for last.
 */
public final class ImageDownloader {
	/**
	 * Shared by all instances: at most three pictures load at once and further jobs wait in line.
	 */
	private static final ExecutorService pool = Executors.newFixedThreadPool(3);
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final LruCache<String, Bitmap> cache;
	/**
	 * The last key asked for by each view; weak keys let dropped views be collected.
	 */
	private final Map<ImageView, String> wanted = new WeakHashMap<ImageView, String>();

	public ImageDownloader(Context context) {
		// The application context is kept so the downloader does not hold on to a finished
		// activity.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		// The cache budget is an eighth of the heap in bytes; a 64 MB heap gives 8 MB.
		int max = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
		this.cache = new LruCache<String, Bitmap>(max) {
			protected int sizeOf(String key, Bitmap value) {
				// Sized in bytes so the budget above counts bytes, not entries.
				return value.getRowBytes() * value.getHeight();
			}
		};
	}

	/**
	 * Shows the picture at url in view.
	 *
	 * @param placeholder shown until the picture is loaded, and kept if loading fails; may be null
	 * @param width       with height, the size the picture is scaled to; 0 keeps its own size
	 * @param format      "png" saves the file copy as PNG, anything else as JPEG
	 * @param saveToFile  1 also keeps the picture in a file of the app, read back on later loads
	 */
	public final void download(Context context, String url, ImageView view, Bitmap placeholder,
			int width, int height, String format, int saveToFile) {
		if (view == null) {
			return;
		}
		// An empty URL also drops the view's pending wish, so a late load will not overwrite it.
		if (url == null || url.equals("")) {
			synchronized (this.wanted) {
				this.wanted.remove(view);
			}
			if (placeholder != null) {
				view.setImageBitmap(placeholder);
			}
			return;
		}
		// The key includes the size, so one URL at two sizes is cached twice, e.g. a.jpg#80x60 and
		// a.jpg#40x30.
		String key = url + "#" + width + "x" + height;
		Bitmap cached = this.cache.get(key);
		synchronized (this.wanted) {
			// Recorded before the cache check, so an older job for this view sees the newer key
			// and discards its result.
			this.wanted.put(view, key);
		}
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		if (placeholder != null) {
			view.setImageBitmap(placeholder);
		}
		pool.execute(new LoadJob(url, key, view, width, height, format, saveToFile));
	}

	/**
	 * Worker side: reads the file copy or fetches the picture, scales it and hands it to the view
	 * on the UI thread.
	 */
	private final class LoadJob implements Runnable {
		private final String url, key, format;
		private final ImageView view;
		private final int width, height, saveToFile;

		LoadJob(String url, String key, ImageView view, int width, int height, String format, int saveToFile) {
			this.url = url;
			this.key = key;
			this.view = view;
			this.width = width;
			this.height = height;
			this.format = format;
			this.saveToFile = saveToFile;
		}

		public final void run() {
			Bitmap bmp = null;
			boolean png = "png".equalsIgnoreCase(this.format);
			// The file name hashes the URL only, so every size of one picture shares a single
			// file.
			File file = this.saveToFile == 1
					? context.getFileStreamPath("ZHUI_IMGCACHE_" + DisplayUtil.hashString(this.url) + (png ? ".png" : ".jpg"))
					: null;
			try {
				if (file != null && file.exists()) {
					bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
				}
				if (bmp == null) {
					bmp = HttpJsonClient.fetchBitmap(context, this.url);
					if (bmp != null && file != null) {
						FileOutputStream out = new FileOutputStream(file);
						bmp.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
						out.close();
					}
				}
			} catch (Exception e) {
				android.util.Log.d("ImageDownloader", "failed " + this.url + ": " + e.getMessage());
			}
			if (bmp == null) {
				return;
			}
			if (this.width > 0 && this.height > 0) {
				// Scaling comes after the file write, so the file keeps the full-size picture.
				bmp = Bitmap.createScaledBitmap(bmp, this.width, this.height, true);
			}
			cache.put(this.key, bmp);
			final Bitmap result = bmp;
			handler.post(new Runnable() {
				public void run() {
					String now;
					synchronized (wanted) {
						now = wanted.get(view);
					}
					// Set only if the view still wants this key, so a recycled view keeps its
					// newer picture.
					if (key.equals(now)) {
						view.setImageBitmap(result);
					}
				}
			});
		}
	}
}
