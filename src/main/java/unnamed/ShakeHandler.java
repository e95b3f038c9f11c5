/*
 * Reacts to a shake on CShakeActivity, but only when it isn't busy. If no result is shown it
 * starts a shake; if one is, it animates the result view for the current shake type and restarts.
 * Either way it then hides the hint and plays sound 1 at the current music volume.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import com.calnovel.yzms.client1872795.CShakeActivity;

public class ShakeHandler {
	public final CShakeActivity activity;

	public ShakeHandler(CShakeActivity activity) {
		super();
		this.activity = activity;
	}

	public void onShake() {
		if (!CShakeActivity.isBusy(this.activity)) {
			// A GONE result layout means no result is showing yet.
			if (CShakeActivity.getResultLayout(this.activity).getVisibility() == View.GONE) {
				this.activity.startShake();
			} else {
				// Types other than 11, 12, 18 and 19 animate nothing but still restart.
				switch (CShakeActivity.getShakeType(this.activity)) {
				case 11: {
					CShakeActivity.getGoodsInfo(this.activity).startAnimation(
							CShakeActivity.getShakeMoveAnimation(this.activity));
					break;
				}
				case 12: {
					CShakeActivity.getWeiboInfo(this.activity).startAnimation(
							CShakeActivity.getShakeMoveAnimation(this.activity));
					break;
				}
				case 18: {
					CShakeActivity.getPersonInfo(this.activity).startAnimation(
							CShakeActivity.getShakeMoveAnimation(this.activity));
					break;
				}
				case 19: {
					CShakeActivity.getAlbumInfo(this.activity).startAnimation(
							CShakeActivity.getShakeMoveAnimation(this.activity));
					break;
				}
				}

				this.activity.restartShake();
			}

			CShakeActivity.getHintView(this.activity).setVisibility(View.INVISIBLE);
			ShakeSoundHolder shakeSoundHolder = CShakeActivity
					.getSoundHolder(this.activity);
			float current = shakeSoundHolder.audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			float max = shakeSoundHolder.audioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Volume is the music stream's share of its maximum, e.g. 5 of 15 gives 0.33 on both
			// channels. The sound is looked up in soundMap under key 1 and plays once (loop 0) at
			// normal rate with priority 1.
			current = current / max;
			shakeSoundHolder.soundPool
					.play(((Integer) (shakeSoundHolder.soundMap.get(Integer
							.valueOf(1)))).intValue(), current, current, 1, 0,
							1);
		}
	}
}
