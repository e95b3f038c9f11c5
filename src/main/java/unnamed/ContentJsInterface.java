/*
 * Holds no state: its constructor takes a content layout and the content activity and stores
 * neither.
 */
package unnamed;

import com.calnovel.yzms.client1872795.ContentShowActivity;

final class ContentJsInterface
{
	ContentJsInterface(ContentLayout controller, ContentShowActivity a)
	{
	}
}
