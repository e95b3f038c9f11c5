/*
 * Holds one share option: the image resource and label shown in the grid, and the share type sent
 * in requests.
 */
package unnamed;

import com.calnovel.yzms.client1872795.ShareActivity;

public final class ShareItem
{

    public ShareItem(ShareActivity activity, Integer imageResId, String label, int shareType){
    	this.imageResId = imageResId;
		this.label = label;
		this.shareType = shareType;
    }
    
    Integer imageResId;
    String label;
	int shareType;
}
