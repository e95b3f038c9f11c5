/*
 * Re-applies the last loaded page's menu items and HTML title to the menu bar and title view. In
 * inner mode it uses ContentActivityGroup's shared views instead. Nothing happens while listResult
 * is still null, that is, before a page has loaded.
 */
package unnamed;

import android.text.Html;

import com.calnovel.yzms.client1872795.CListGridActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

public final class RefreshUiTask
  implements Runnable
{
  private CListGridActivity activity;

  public RefreshUiTask(CListGridActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    if (this.activity.listResult != null)
    {
      if (!this.activity.innerMode)
      {
        this.activity.menuBar.setlistAdapter(this.activity, this.activity.listResult.menuItems);
        this.activity.titleText.setText(Html.fromHtml(this.activity.listResult.title));
      }
      else
      {
        ContentActivityGroup.menuBar.setlistAdapter(this.activity, this.activity.listResult.menuItems);
        ContentActivityGroup.titleText.setText(Html.fromHtml(this.activity.listResult.title));
      }
    }
  }
}
