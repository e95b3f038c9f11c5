/*
 * Seek bar listener that maps user drags to a playback position; the fromUser check ignores
 * changes made by code, such as the progress updater.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.calnovel.yzms.client1872795.MediaPlayerActivity;

public final class MediaSeekBarListener implements OnSeekBarChangeListener
{
	private MediaPlayerActivity activity;
	
	public MediaSeekBarListener(MediaPlayerActivity activity)
    {
        this.activity=activity;
    }
	public final void onStopTrackingTouch(SeekBar seekBar){}
	public final void onStartTrackingTouch(SeekBar seekBar){}
	public final void onProgressChanged(SeekBar seekBar,int progress,boolean fromUser)
	{
		// Progress scales to milliseconds: progress 50 of max 100 on a 200000 ms track seeks to
		// 100000.
		if(fromUser)
		{
			// 如果调整了进度条则设定当前播放点
			MediaPlayerActivity.getPlayer(activity).seekTo((int)(1.0D*progress/seekBar.getMax()*MediaPlayerActivity.getPlayer(activity).getDuration()));
			seekBar.setProgress(progress);
		}
	}
}
