package unnamed;

import android.os.AsyncTask;

import com.calnovel.yzms.client1872795.BaseActivityGroup;

/**
 * Slides the menu of a BaseActivityGroup: execute(distance, speed) moves the layout by distance
 * pixels in steps of speed pixels (the sign gives the direction).
 */
public final class GroupSlideTask extends AsyncTask<Integer, Integer, Void> {
	private BaseActivityGroup group;

	public GroupSlideTask(BaseActivityGroup group) {
		this.group = group;
	}

	@Override
	protected final Void doInBackground(Integer... params) {
		int distance = Math.abs(params[0].intValue());
		int speed = params[1].intValue();
		int step = Math.abs(speed);
		// Example: distance 100 and speed -30 publish -30, -30, -30, then -10, as the last step is
		// trimmed.
		for (int moved = 0; moved < distance; moved += step) {
			int d = Math.min(step, distance - moved);
			publishProgress(speed < 0 ? -d : d);
			try {
				// About 10 ms between steps paces the slide.
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}
		}
		return null;
	}

	@Override
	protected final void onProgressUpdate(Integer... values) {
		// onProgressUpdate runs on the UI thread, where the layout can be moved.
		BaseActivityGroup.roll(this.group, values[0].intValue());
	}
}
