/*
 * Posted progress step that, while the player is playing, writes the current and total time and
 * moves the seek bar to match.
 */
package unnamed;

import com.calnovel.yzms.client1872795.MediaPlayerActivity;

final class MediaProgressUpdater implements Runnable
{
	private MediaProgressTask task;
	
	MediaProgressUpdater(MediaProgressTask task)
	{
		this.task=task;
	}
    public final void run()
	{
		if(MediaPlayerActivity.getPlayer(task.listener.activity).isPlaying())
		{
			// Held as a float so position/duration divides as a fraction; for example, 30000 ms of
			// 120000 ms with a max of 100 sets progress 25.
			float position=MediaPlayerActivity.getPlayer(task.listener.activity).getCurrentPosition();
            int duration=MediaPlayerActivity.getPlayer(task.listener.activity).getDuration();
    		MediaPlayerActivity.getTimeText(task.listener.activity).setText(MediaPlayerActivity.formatTime((int)position)+" / "+MediaPlayerActivity.formatTime(duration));
    		MediaPlayerActivity.getSeekBar(task.listener.activity).setProgress((int)(position/duration*MediaPlayerActivity.getSeekBar(task.listener.activity).getMax()));
		}
	}
}
