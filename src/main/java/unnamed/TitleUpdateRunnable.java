/*
 * Refreshes the list activity's menu bar items and title from its loaded list data. It writes to
 * the activity's own views, or in inner mode to the ones shared through the content activity
 * group.
 */
package unnamed;

import android.text.Html;

import com.calnovel.yzms.client1872795.CListActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

public final class TitleUpdateRunnable
  implements Runnable
{
  private CListActivity activity;
  
  public TitleUpdateRunnable(CListActivity activity)
  {
    this.activity = activity;
  }
  
  public final void run()
  {
	  // Does nothing until list data has been loaded.
	  if (this.activity.listData != null)
	  {
	      if (!CListActivity.isInnerMode(this.activity))
	      {
	      	this.activity.menuBar.setlistAdapter(this.activity, this.activity.listData.menuItems);
	      	this.activity.titleText.setText(Html.fromHtml(this.activity.listData.title));
	      }
	      else
	      {
	      	ContentActivityGroup.menuBar.setlistAdapter(this.activity, this.activity.listData.menuItems);
	      	ContentActivityGroup.titleText.setText(Html.fromHtml(this.activity.listData.title));
	      }
	  }
  }
}
