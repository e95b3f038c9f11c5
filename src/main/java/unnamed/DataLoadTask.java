/*
 * Loads one list page off the UI thread and passes the outcome to the activity's handler. A failed
 * status posts ShowTextRunnable, success posts UpdateViewRunnable, and a thrown exception posts
 * the retry/close error dialog. It reads and writes the activity's shared paging and loading
 * fields.
 */
package unnamed;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;

public final class DataLoadTask implements Runnable {
    final CListGridImgTxtActivity activity;
    public DataLoadTask(CListGridImgTxtActivity activity){
    	this.activity = activity;
    }
	@Override
	public final void run() {
		activity.isLoading = true;
	      try
	      {    	  
	    	activity.pageData = AppUtils.loadListPage(activity, activity.actionItem, activity.pageIndex, 0, activity.forceRefresh);
	        // The flag is cleared only after a load that returns, so a load that throws still
	        // forces a refresh when it is retried.
	        activity.forceRefresh = false;
	        // On failure, showChoiceDialog clears isLoading and dismisses the progress dialog.
	        if (!activity.pageData.status.success)
	        {
	          activity.handler.post(new ShowTextRunnable(this, activity.pageData.status, activity.pageData.status.message));
	        }
	        else
	        {
	          // The paging values of the loaded page replace the requested ones, so later loads
	          // continue from the page that was actually returned.
	          activity.pageCount = activity.pageData.paging.pageCount;
	          activity.pageIndex = activity.pageData.paging.page;
	          activity.handler.post(new UpdateViewRunnable(this));
	        }
	      }catch (Exception e)
	      {
	        activity.progressDialog.dismiss();
	        activity.isLoading = false;
	        activity.handler.post(new GridImgTxtErrorDialogRunnable(this, e));
	      }
	}
	
}
