package unnamed;

import com.calnovel.yzms.client1872795.WeiboDetailPageActivity;

/**
 * Shows the comments list: highlights its tab, then builds or reuses its adapter.
 */
final class WeiboCommentsLoader implements Runnable
{

	public final void run()
	{
		// getMoreView takes the title color and getRetryView the summary color, marking the
		// comments tab as current.
		WeiboDetailPageActivity.getMoreView(owner.binder.activity).setTextColor(owner.binder.activity.getResources().getColor(com.calnovel.yzms.client1872795.R.color.listtitlecolor));
		WeiboDetailPageActivity.getRetryView(owner.binder.activity).setTextColor(owner.binder.activity.getResources().getColor(com.calnovel.yzms.client1872795.R.color.listsummarycolor));
		// the adapter is built once and reused on later switches
		if (WeiboDetailPageActivity.getCommentAdapter(owner.binder.activity) == null)
		{
			// With no comments, no adapter is set and the list keeps its previous content.
			if (owner.binder.data.comments != null && owner.binder.data.comments.items.size() > 0)
			{
				// The adapter wraps data.comments.items itself, so the see-more row added next
				// also lands in that list.
				WeiboDetailPageActivity.setCommentAdapter(owner.binder.activity, new WeiboDetailListAdapter(owner.binder.activity, owner.binder.context, owner.binder.data.comments.items));
				if (owner.binder.data.comments.action != null)
				{
					// A trailing "see more" row is added only when a next page exists, and that
					// page becomes the activity's next page.
					WeiboDetailPageActivity.getCommentAdapter(owner.binder.activity).items.add(new SeeMoreItem(owner.binder.activity.getString(com.calnovel.yzms.client1872795.R.string.seemore)));
					WeiboDetailPageActivity.setCurrentItem(owner.binder.activity, owner.binder.data.comments.action);
				}
				WeiboDetailPageActivity.getCommentList(owner.binder.activity).setAdapter(WeiboDetailPageActivity.getCommentAdapter(owner.binder.activity));
			}
		} else
		{
			// Reusing the adapter keeps the rows that earlier see-more loads appended.
			WeiboDetailPageActivity.getCommentList(owner.binder.activity).setAdapter(WeiboDetailPageActivity.getCommentAdapter(owner.binder.activity));
		}
		// Dismissed on every path, the empty-comments one included, so the dialog never stays up.
		WeiboDetailPageActivity.getProgressDialog(owner.binder.activity).dismiss();
		// The type is marked selected even when no list was shown, so further clicks on this tab
		// do nothing.
		WeiboDetailPageActivity.setState(owner.binder.activity, (byte)2);
	}

	WeiboCommentsLoader(WeiboCommentsClickListener listener)
	{
		super();
		owner = listener;
	}

	private WeiboCommentsClickListener owner;
}
