/*
 * Background loader for the full-list activity: it fetches the current page, then posts UI work to
 * the activity's handler. A failed status posts a choice dialog with its message. Success posts
 * the title update and the list update. A thrown exception posts the error dialog.
 */
package unnamed;

import com.calnovel.yzms.client1872795.CListFullActivity;

public final class PageLoadRunnable implements Runnable {

	final CListFullActivity activity;

	public PageLoadRunnable(CListFullActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.loading = true;
		try {
			// The refresh flag applies to one request only, so later page loads do not force a
			// refresh.
			activity.response = AppUtils.loadListPage(activity, activity.actionItem, activity.page, 0, activity.refresh);
			activity.refresh = false;
			if (!activity.response.status.success) {
				activity.handler.post(new ShowLoadingTextRunnable(this, activity.response.status, activity.response.status.message));
			} else {
				activity.handler.post(new FullListSetTitleRunnable(this));
				// Page and page count are copied from the response before UpdateListRunnable is
				// posted, so the list update compares against the server's values.
				activity.pageCount = activity.response.paging.pageCount;
				activity.page = activity.response.paging.page;
				activity.handler.post(new UpdateListRunnable(this));
			}
		} catch (Exception ex) {
			activity.loading = false;
			activity.handler.post(new FullErrorDialogRunnable(this, ex));
		}
	}
}
