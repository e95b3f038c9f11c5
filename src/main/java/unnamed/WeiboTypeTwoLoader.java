package unnamed;

import com.calnovel.yzms.client1872795.WeiboDetailPageActivity;

/**
 * Shows the type 2 list: highlights its tab, then builds or reuses its adapter.
 */
final class WeiboTypeTwoLoader implements Runnable
{

	public final void run()
	{
		WeiboDetailPageActivity.getMoreView(owner.holder.activity).setTextColor(owner.holder.activity.getResources().getColor(com.calnovel.yzms.client1872795.R.color.listtitlecolor));
		WeiboDetailPageActivity.getRetryView(owner.holder.activity).setTextColor(owner.holder.activity.getResources().getColor(com.calnovel.yzms.client1872795.R.color.listsummarycolor));
		// the adapter is built once and reused on later switches
		if (WeiboDetailPageActivity.getCommentAdapter(owner.holder.activity) == null)
		{
			// With no type 2 items, no adapter is set and the list keeps its previous content.
			if (owner.holder.data.typeTwoList != null && owner.holder.data.typeTwoList.items.size() > 0)
			{
				WeiboDetailPageActivity.setCommentAdapter(owner.holder.activity, new WeiboDetailListAdapter(owner.holder.activity, owner.holder.context, owner.holder.data.typeTwoList.items));
				if (owner.holder.data.typeTwoList.action != null)
				{
					// A trailing "see more" row is added only when a next page exists, and that
					// page becomes the activity's next page.
					WeiboDetailPageActivity.getCommentAdapter(owner.holder.activity).items.add(new SeeMoreItem(owner.holder.activity.getString(com.calnovel.yzms.client1872795.R.string.seemore)));
					WeiboDetailPageActivity.setCurrentItem(owner.holder.activity, owner.holder.data.typeTwoList.action);
				}
				WeiboDetailPageActivity.getCommentList(owner.holder.activity).setAdapter(WeiboDetailPageActivity.getCommentAdapter(owner.holder.activity));
			}
		} else
		{
			WeiboDetailPageActivity.getCommentList(owner.holder.activity).setAdapter(WeiboDetailPageActivity.getCommentAdapter(owner.holder.activity));
		}
		WeiboDetailPageActivity.getProgressDialog(owner.holder.activity).dismiss();
		// The type is marked selected even when no list was shown, so further clicks on this tab
		// do nothing.
		WeiboDetailPageActivity.setState(owner.holder.activity, (byte)2);
	}

	WeiboTypeTwoLoader(WeiboTypeTwoClickListener weibotypetwoclicklistener)
	{
		super();
		owner = weibotypetwoclicklistener;
	}

	private WeiboTypeTwoClickListener owner;
}
