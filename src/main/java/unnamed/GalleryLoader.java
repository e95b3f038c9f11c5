/*
 * Background task that loads one page of the gallery list and hands the outcome to the UI thread
 * through the activity's handler. On success it posts a title update, copies the paging numbers
 * back to the activity and posts a list update. A failed status posts a choice dialog, and an
 * exception posts an error dialog.
 */
package unnamed;

import com.calnovel.yzms.client1872795.CListGalleryActivity;

public final class GalleryLoader
  implements Runnable
{
  final CListGalleryActivity activity;
  
  public GalleryLoader(CListGalleryActivity activity)
  {
    this.activity = activity;
  }
  
  public final void run()
  {
    this.activity.loading = true;
    try
    {
      this.activity.response = AppUtils.loadListPage(this.activity, this.activity.actionItem, this.activity.page, 0, this.activity.forceRefresh);
      // A forced refresh applies to this one load only.
      this.activity.forceRefresh = false;
      
      this.activity.progressDialog.dismiss();
      if (!this.activity.response.status.success)
      {
        this.activity.handler.post(new GalleryTextTask(this, this.activity.response.status, this.activity.response.status.message));
      }
      else
      {
        this.activity.handler.post(new SetTitleRunnable(this));
        this.activity.totalPages = this.activity.response.paging.pageCount;
        this.activity.page = this.activity.response.paging.page;
        this.activity.handler.post(new GalleryListUpdater(this));
      }
    }
    catch (Exception e)
    {
      this.activity.progressDialog.dismiss();
      this.activity.loading = false;
      this.activity.handler.post(new GalleryErrorDialogRunnable(this, e));
    }
  }
}
