package unnamed;

import android.os.AsyncTask;

import com.calnovel.yzms.client1872795.BaseActivity;

/**
 * Slides the menu of a BaseActivity: execute(distance, speed) moves the layout by distance
 * pixels in steps of speed pixels (the sign gives the direction). While it runs the activity's
 * moving flag is set, which keeps drags from scrolling.
 */
public final class SlideTask extends AsyncTask<Integer, Integer, Void> {
	private BaseActivity activity;

	public SlideTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute() {
		this.activity.moving = true;
	}

	@Override
	protected final Void doInBackground(Integer... params) {
		// The sign of distance is dropped, and only the sign of speed sets the direction. For
		// example, distance 25 and speed -10 publish -10, -10, -5.
		int distance = Math.abs(params[0].intValue());
		int speed = params[1].intValue();
		// speed must not be 0, because with a step of 0 the loop would never advance.
		int step = Math.abs(speed);
		// Whole steps first, then the remainder, so the layout moves by exactly distance.
		for (int moved = 0; moved < distance; moved += step) {
			int d = Math.min(step, distance - moved);
			publishProgress(speed < 0 ? -d : d);
			try {
				// The 10 ms pause between steps spreads the moves over time, so the slide shows as
				// motion.
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}
		}
		return null;
	}

	@Override
	protected final void onProgressUpdate(Integer... values) {
		// This runs on the UI thread, so the layout can be moved here.
		this.activity.rollLayout(values[0].intValue());
	}

	@Override
	protected final void onPostExecute(Void result) {
		this.activity.moving = false;
	}
}
