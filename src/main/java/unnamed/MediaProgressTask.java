package unnamed;

import com.calnovel.yzms.client1872795.MediaPlayerActivity;

final class MediaProgressTask implements Runnable
{
	final MediaPreparedListener updater;
	
	MediaProgressTask(MediaPreparedListener updater)
	{
		this.updater=updater;
	}
    public final void run()
	{
    	// Hands the update to the handler's thread so views are touched there.
    	MediaPlayerActivity.getHandler(updater.activity).post(new MediaProgressUpdater(this));
	}
}
