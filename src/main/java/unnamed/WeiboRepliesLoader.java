package unnamed;

import com.calnovel.yzms.client1872795.WeiboDetailPageActivity;

/**
 * Shows the replies list: highlights its tab, then builds or reuses its adapter.
 */
final class WeiboRepliesLoader implements Runnable
{

	/**
	 * Runs on the activity's handler, after the delay set by the click listener. Steps: tab
	 * colors, then the adapter, then dismissing the dialog, then setting the state.
	 */
	public final void run()
	{
		// The replies tab gets the title color and the forward tab the summary color. This marks
		// replies as the selected tab.
		WeiboDetailPageActivity.getRetryView(owner.binder.activity).setTextColor(owner.binder.activity.getResources().getColor(com.calnovel.yzms.client1872795.R.color.listtitlecolor));
		WeiboDetailPageActivity.getMoreView(owner.binder.activity).setTextColor(owner.binder.activity.getResources().getColor(com.calnovel.yzms.client1872795.R.color.listsummarycolor));
		// the adapter is built once and reused on later switches
		if (WeiboDetailPageActivity.getReplyAdapter(owner.binder.activity) == null)
		{
			// With no replies, no adapter is set and the list keeps its previous content.
			if (owner.binder.data.replies != null && owner.binder.data.replies.items.size() > 0)
			{
				// A single adapter is kept for the replies, so the see-more row is added only
				// once.
				WeiboDetailPageActivity.setReplyAdapter(owner.binder.activity, new WeiboDetailListAdapter(owner.binder.activity, owner.binder.context, owner.binder.data.replies.items));
				if (owner.binder.data.replies.action != null)
				{
					// A "see more" row is appended only when a next page exists, and that page is
					// stored as the activity's next page.
					WeiboDetailPageActivity.getReplyAdapter(owner.binder.activity).items.add(new SeeMoreItem(owner.binder.activity.getString(com.calnovel.yzms.client1872795.R.string.seemore)));
					WeiboDetailPageActivity.setCurrentItem(owner.binder.activity, owner.binder.data.replies.action);
				}
				WeiboDetailPageActivity.getCommentList(owner.binder.activity).setAdapter(WeiboDetailPageActivity.getReplyAdapter(owner.binder.activity));
			}
		} else
		{
			WeiboDetailPageActivity.getCommentList(owner.binder.activity).setAdapter(WeiboDetailPageActivity.getReplyAdapter(owner.binder.activity));
		}
		// Dismissed on every path, including when no adapter was set because the replies were
		// empty.
		WeiboDetailPageActivity.getProgressDialog(owner.binder.activity).dismiss();
		// The type is marked selected even when the list was empty, which blocks repeat loads from
		// this tab.
		WeiboDetailPageActivity.setState(owner.binder.activity, (byte)1);
	}

	WeiboRepliesLoader(WeiboRepliesClickListener listener)
	{
		super();
		owner = listener;
	}

	private WeiboRepliesClickListener owner;
}
