package unnamed;

import com.calnovel.yzms.client1872795.WeiboDetailPageActivity;

/**
 * Shows the type 1 list: highlights its tab, then builds or reuses its adapter.
 */
final class WeiboTypeOneLoader implements Runnable
{

	public final void run()
	{
		WeiboDetailPageActivity.getRetryView(owner.holder.activity).setTextColor(owner.holder.activity.getResources().getColor(com.calnovel.yzms.client1872795.R.color.listtitlecolor));
		WeiboDetailPageActivity.getMoreView(owner.holder.activity).setTextColor(owner.holder.activity.getResources().getColor(com.calnovel.yzms.client1872795.R.color.listsummarycolor));
		// the adapter is built once and reused on later switches
		if (WeiboDetailPageActivity.getReplyAdapter(owner.holder.activity) == null)
		{
			// With no type 1 items, no adapter is set and the list keeps its previous content.
			if (owner.holder.data.typeOneList != null && owner.holder.data.typeOneList.items.size() > 0)
			{
				WeiboDetailPageActivity.setReplyAdapter(owner.holder.activity, new WeiboDetailListAdapter(owner.holder.activity, owner.holder.context, owner.holder.data.typeOneList.items));
				if (owner.holder.data.typeOneList.action != null)
				{
					// A "see more" row is appended only when a next page exists, and that page is
					// stored as the activity's next page.
					WeiboDetailPageActivity.getReplyAdapter(owner.holder.activity).items.add(new SeeMoreItem(owner.holder.activity.getString(com.calnovel.yzms.client1872795.R.string.seemore)));
					WeiboDetailPageActivity.setCurrentItem(owner.holder.activity, owner.holder.data.typeOneList.action);
				}
				WeiboDetailPageActivity.getCommentList(owner.holder.activity).setAdapter(WeiboDetailPageActivity.getReplyAdapter(owner.holder.activity));
			}
		} else
		{
			WeiboDetailPageActivity.getCommentList(owner.holder.activity).setAdapter(WeiboDetailPageActivity.getReplyAdapter(owner.holder.activity));
		}
		WeiboDetailPageActivity.getProgressDialog(owner.holder.activity).dismiss();
		// The type is marked selected even when the list was empty, which blocks repeat loads from
		// this tab.
		WeiboDetailPageActivity.setState(owner.holder.activity, (byte)1);
	}

	WeiboTypeOneLoader(WeiboTypeOneClickListener weibotypeoneclicklistener)
	{
		super();
		owner = weibotypeoneclicklistener;
	}

	private WeiboTypeOneClickListener owner;
}
