/*
 * Back button of the media player screen; it finishes the player activity and returns to the
 * screen that opened it.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.calnovel.yzms.client1872795.MediaPlayerActivity;

public final class MediaBackListener implements OnClickListener
{
	private MediaPlayerActivity activity;
	
	public MediaBackListener(MediaPlayerActivity activity)
    {
        this.activity=activity;
    }
    public final void onClick(View v)
	{
    	activity.finish();
	}
}
