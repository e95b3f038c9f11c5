/*
 * Background task that loads one page of up to 50 entries for the activity's current actionItem
 * and pageIndex, then posts a UI update through the activity's handler. On success it copies
 * pageCount and page from the response paging. On a failed status it posts the status and its
 * message. If an exception is thrown, it clears isLoading and posts an error dialog.
 */
package unnamed;

import com.calnovel.yzms.client1872795.CListActivity;

public final class ContentLoader implements Runnable {
	
	final CListActivity activity;
	
	public ContentLoader(CListActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.isLoading = true;
		try{

			// 加载列表
			activity.summaryOnly = false;
			activity.listData = AppUtils.loadListPage(activity,activity.actionItem, activity.pageIndex,50, activity.summaryOnly);

			// 检查
			if (!activity.listData.status.success) {
				
				ChoiceDialogData result = activity.listData.status;
				String content = activity.listData.status.message;
				CListActivity.getHandler(activity).post(new ShowLoadingRunnable(this,result,content));
				
			} else {
				
				// 更新列表
				activity.pageCount = activity.listData.paging.pageCount;
				activity.pageIndex = activity.listData.paging.page;
				CListActivity.getHandler(activity).post(new ListRefreshRunnable(this));
				
			}
		} catch (Exception e) {
			// Clearing isLoading lets a later scroll in ListScrollListener try the load again.
			activity.isLoading = false;
			CListActivity.getHandler(activity).post(new ErrorDialogRunnable(this,e));
			
		}
	}
}
