/*
 * Play/pause button of the media player: it checks whether the player is playing and flips that
 * state. It sets the button icon to show the action the next press will take.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.calnovel.yzms.client1872795.MediaPlayerActivity;
import com.calnovel.yzms.client1872795.R;

public final class MediaPlayPauseListener implements OnClickListener
{
	private MediaPlayerActivity activity;
	
	public MediaPlayPauseListener(MediaPlayerActivity activity)
    {
        this.activity=activity;
    }
    public final void onClick(View v)
	{
		if(MediaPlayerActivity.getPlayer(activity).isPlaying())
		{
			// While playing, the icon becomes play before pausing, so the button then offers to
			// resume.
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.video_play);
			MediaPlayerActivity.getPlayer(activity).pause(); // 暂停播放
		}
		else
		{
    		MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.video_pause);
    		MediaPlayerActivity.getPlayer(activity).start(); // 开始播放
		}
	}
}
