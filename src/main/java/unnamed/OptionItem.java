/*
 * Plain holder pairing an option label with its index; the activity argument is not kept.
 */
package unnamed;

import com.calnovel.yzms.client1872795.OptionListActivity;

public final class OptionItem
{
	String label="";
	int index=0;
	
	public OptionItem(OptionListActivity activity,String label,int index)
	{
		this.label=label;
		this.index=index;
	}
}
