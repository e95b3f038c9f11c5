/*
 * Loads one list page for a CListGridActivity and posts the UI work back through the activity's
 * handler. On success it copies the paging info into the activity, then posts SetTitleTask and
 * ApplyListResultTask in that order. A failed status goes to ListPostLoadTask, and an exception
 * ends loading and posts ErrorDialogTask.
 */
package unnamed;

import com.calnovel.yzms.client1872795.CListGridActivity;

public final class ListLoadTask
  implements Runnable
{
  final CListGridActivity activity;

  public ListLoadTask(CListGridActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    this.activity.loading = true;
    try
    {
      this.activity.listResult = AppUtils.loadListPage(this.activity, this.activity.actionItem, this.activity.page, 0, this.activity.refresh);
      // Refresh is a one-shot request, cleared after the first load that used it.
      this.activity.refresh = false;
      if (!this.activity.listResult.status.success)
      {
        // A failed status is posted to showStatus, which clears loading and the progress dialog.
        this.activity.handler.post(new ListPostLoadTask(this, this.activity.listResult.status, this.activity.listResult.status.message));
      }
      else
      {
        this.activity.handler.post(new SetTitleTask(this));
        // Set before ApplyListResultTask is posted, because that task reads page to choose between
        // a new adapter and refreshing the old one.
        this.activity.pageCount = this.activity.listResult.paging.pageCount;
        this.activity.page = this.activity.listResult.paging.page;
        this.activity.handler.post(new ApplyListResultTask(this));
      }
    }
    catch (Exception e)
    {
      this.activity.progressDialog.dismiss();
      this.activity.loading = false;
      this.activity.handler.post(new ErrorDialogTask(this, e));
    }
  }
}
