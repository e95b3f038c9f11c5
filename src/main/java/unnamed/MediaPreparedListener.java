/*
 * Called once the media player has prepared: it hides the loading view, shows the time text and
 * starts playback. It then schedules the progress task every second on the activity's executor.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.view.View;

import com.calnovel.yzms.client1872795.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements OnPreparedListener
{
	final MediaPlayerActivity activity;
	
    public MediaPreparedListener(MediaPlayerActivity activity)
    {
        this.activity=activity;
    }
    public final void onPrepared(MediaPlayer mp)
    {
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleText(activity).setText("film");
		mp.start(); // 开始播放
		// The first run comes one second after start, then one every 1000 ms, until the executor
		// stops it.
		MediaPlayerActivity.getExecutor(activity).scheduleAtFixedRate(new MediaProgressTask(this),1000,1000,TimeUnit.MILLISECONDS); // 添加播放进度更新任务
    }
}
