/*
 * Scheduled every second on the executor's thread; it only posts a progress updater to the
 * activity's handler, so the view changes run there.
 */
package unnamed;

import com.calnovel.yzms.client1872795.MediaPlayerActivity;

final class MediaProgressTask implements Runnable
{
	final MediaPreparedListener listener;
	
	MediaProgressTask(MediaPreparedListener listener)
	{
		this.listener=listener;
	}
    public final void run()
	{
    	MediaPlayerActivity.getHandler(listener.activity).post(new MediaProgressUpdater(this));
	}
}
