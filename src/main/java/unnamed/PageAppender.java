/*
 * Runs on the UI thread after PagedLoader fetches another page. It appends that page to the reply
 * list in state 1 or the comment list in state 2. First the adapter's last row, the see-more
 * placeholder, is dropped, then the new items are added. A new see-more row and the next page
 * number are set only when the page carries a further action. The progress dialog is dismissed at
 * the end in every state, even after an empty page or a caught exception.
 */
package unnamed;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.WeiboDetailPageActivity;

import java.util.ArrayList;

final class PageAppender implements Runnable {
    private PagedLoader loader;

    PageAppender(PagedLoader pagedLoader) {
        loader = pagedLoader;
    }

    public final void run() {
        switch (WeiboDetailPageActivity.getState(loader.activity)) {
        case 1:
            // An empty page changes nothing, so the old see-more row stays and can be tapped
            // again.
            if (WeiboDetailPageActivity.getDetailData(loader.activity).content.list.items.size() > 0) {
                try {
                    // Index getCount() - 1 is taken as the see-more row; for example, 20 replies
                    // plus see-more give a count of 21 and remove index 20.
                    WeiboDetailPageActivity.getReplyAdapter(loader.activity).items.remove(
                      WeiboDetailPageActivity.getReplyAdapter(loader.activity).getCount() - 1);
                    // Items are cast to WeiboStatus; an element of another type throws in the loop
                    // and lands in the catch below.
                    for (WeiboStatus item : (ArrayList<WeiboStatus>) WeiboDetailPageActivity.getDetailData(loader.activity).content.list.items) {
                        WeiboDetailPageActivity.getReplyAdapter(loader.activity).items.add(item);
                    }
                    if (WeiboDetailPageActivity.getDetailData(loader.activity).content.list.action != null) {
                        WeiboDetailPageActivity.getReplyAdapter(loader.activity).items.add(
                          new SeeMoreItem(loader.activity.getString(R.string.seemore)));
                        // The next request uses the loaded page plus one, so after loading page 2
                        // the stored value is 3.
                        WeiboDetailPageActivity.setPageIndex(loader.activity,
                            WeiboDetailPageActivity.getDetailData(loader.activity).paging.page + 1);
                    }
                    // Without this notify the list view keeps drawing the old rows.
                    WeiboDetailPageActivity.getReplyAdapter(loader.activity).notifyDataSetChanged();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            break;
        case 2:
            if (WeiboDetailPageActivity.getDetailData(loader.activity).content.list.items.size() > 0) {
                try {
                    WeiboDetailPageActivity.getCommentAdapter(loader.activity).items.remove(
                      WeiboDetailPageActivity.getCommentAdapter(loader.activity).getCount() - 1);
                    for (WeiboStatus item : (ArrayList<WeiboStatus>) WeiboDetailPageActivity.getDetailData(loader.activity).content.list.items) {
                        WeiboDetailPageActivity.getCommentAdapter(loader.activity).items.add(item);
                    }
                    if (WeiboDetailPageActivity.getDetailData(loader.activity).content.list.action != null) {
                        WeiboDetailPageActivity.getCommentAdapter(loader.activity).items.add(
                            new SeeMoreItem(loader.activity.getString(R.string.seemore)));
                        // For comments the next page number is stored with setPageSize, which
                        // PagedLoader reads back with getPageSize in state 2.
                        WeiboDetailPageActivity.setPageSize(loader.activity, 
                            WeiboDetailPageActivity.getDetailData(loader.activity).paging.page + 1);
                    }
                    WeiboDetailPageActivity.getCommentAdapter(loader.activity).notifyDataSetChanged();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            break;
        default:
            break;
        }
        // Runs after either branch, so the dialog never stays open once the page has been handled.
        WeiboDetailPageActivity.getProgressDialog(loader.activity).dismiss();
    }
}
