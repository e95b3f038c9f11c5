/*
 * Posted on each successful list load to set the activity's window title to the app name string.
 */
package unnamed;

import com.calnovel.yzms.client1872795.R;

final class SetTitleTask
  implements Runnable
{
  private ListLoadTask owner;

  SetTitleTask(ListLoadTask task)
  {
    this.owner = task;
  }

  public final void run()
  {
    this.owner.activity.setTitle(this.owner.activity.getString(R.string.app_name));
  }
}
