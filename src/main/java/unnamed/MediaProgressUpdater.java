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
		// Progress is left alone while paused or stopped.
		if(MediaPlayerActivity.getPlayer(task.updater.activity).isPlaying())
		{
			float position=MediaPlayerActivity.getPlayer(task.updater.activity).getCurrentPosition();
            int duration=MediaPlayerActivity.getPlayer(task.updater.activity).getDuration();
    		MediaPlayerActivity.getTimeText(task.updater.activity).setText(MediaPlayerActivity.formatTime((int)position)+" / "+MediaPlayerActivity.formatTime(duration));
    		// With position 30000, duration 120000 and a max of 100, progress becomes 25.
    		MediaPlayerActivity.getSeekBar(task.updater.activity).setProgress((int)(position/duration*MediaPlayerActivity.getSeekBar(task.updater.activity).getMax()));
		}
	}
}
