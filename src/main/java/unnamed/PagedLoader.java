/*
 * Background task that fetches the next page of replies or comments for the detail screen. The
 * activity's state picks the page value sent with the current item: getPageIndex in state 1,
 * getPageSize in state 2. The result is stored on the activity. The handler then posts
 * LoadedPagePoster for a failed status, or PageAppender otherwise.
 */
package unnamed;

import com.calnovel.yzms.client1872795.WeiboDetailPageActivity;

public final class PagedLoader implements Runnable {
    final WeiboDetailPageActivity activity;

    public PagedLoader(WeiboDetailPageActivity weiboDetailPageActivity) {
        activity = weiboDetailPageActivity;
    }

    public final void run() {
        try {
            // In any other state nothing is fetched, and the check below reads whatever detail
            // data was stored earlier.
            switch (WeiboDetailPageActivity.getState(activity)) {
            case 1:
                WeiboDetailPageActivity.setDetailData(activity, 
                    AppUtils.loadSimpleListPage(activity, WeiboDetailPageActivity.getCurrentItem(activity), 
                        WeiboDetailPageActivity.getPageIndex(activity), false));
                break;
            case 2:
                WeiboDetailPageActivity.setDetailData(activity, 
                    AppUtils.loadSimpleListPage(activity, WeiboDetailPageActivity.getCurrentItem(activity),
                        WeiboDetailPageActivity.getPageSize(activity), false));
                break;
            default:
                break;
            }
            // A null detail or status throws here and is handled by the catch below.
            if (!WeiboDetailPageActivity.getDetailData(activity).status.success) {
                ChoiceDialogData choiceDialogData = WeiboDetailPageActivity.getDetailData(activity).status;
                WeiboDetailPageActivity.getHandler(activity).post(new LoadedPagePoster(this,
                    choiceDialogData));
            } else {
                WeiboDetailPageActivity.getHandler(activity).post(new PageAppender(this));
            }
        } catch (Exception e1) {
            // Errors are only logged; the progress dialog is closed and see-more can be tapped again.
            e1.printStackTrace();
            WeiboDetailPageActivity.getProgressDialog(activity).dismiss();
        }
    }
}
