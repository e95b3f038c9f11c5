/*
 * Caches a grid row's picture and name views so recycled rows skip view lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.ShareActivity;

public final class ShareItemHolder
{
	
    ShareItemHolder(ShareActivity activity){ }
    
	ImageView picture;
	TextView nameText;
}
