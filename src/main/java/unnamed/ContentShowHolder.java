package unnamed;

import com.calnovel.yzms.client1872795.ContentShowActivity;

final class ContentShowHolder
{
	/**
	 * Neither argument is stored or used.
	 */
	ContentShowHolder(ContentLayout controller, ContentShowActivity a)
	{
	}
}
