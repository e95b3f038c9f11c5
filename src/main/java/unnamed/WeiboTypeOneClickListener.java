package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.WeiboDetailPageActivity;

/**
 * Switches the detail list to type 1; clicks while type 1 is already selected are ignored.
 */
final class WeiboTypeOneClickListener implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		if (WeiboDetailPageActivity.getState(holder.activity) != 1)
		{
			WeiboDetailPageActivity.getProgressDialog(holder.activity).show();
			// The 500 ms delay lets the progress dialog appear before the list is swapped.
			WeiboDetailPageActivity.getHandler(holder.activity).postDelayed(new WeiboTypeOneLoader(this), 500L);
		}
	}

	WeiboTypeOneClickListener(DetailViewBinder detailviewbinder)
	{
		super();
		holder = detailviewbinder;
	}

	final DetailViewBinder holder;
}
