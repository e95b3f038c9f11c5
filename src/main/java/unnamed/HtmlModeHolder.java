/*
 * Its constructor takes the HTML mode activity but stores nothing.
 */
package unnamed;

import com.calnovel.yzms.client1872795.HtmlModeActivity;

public final class HtmlModeHolder
{
	
	public HtmlModeHolder(HtmlModeActivity a)
	{
	}
}
