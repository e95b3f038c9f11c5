package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.WeiboDetailPageActivity;

/**
 * Switches the detail list to type 2; clicks while type 2 is already selected are ignored.
 */
final class WeiboTypeTwoClickListener implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		if (WeiboDetailPageActivity.getState(holder.activity) != 2)
		{
			WeiboDetailPageActivity.getProgressDialog(holder.activity).show();
			// The load is posted with a 500 ms delay so the progress dialog can show first.
			WeiboDetailPageActivity.getHandler(holder.activity).postDelayed(new WeiboTypeTwoLoader(this), 500L);
		}
	}

	WeiboTypeTwoClickListener(DetailViewBinder detailviewbinder)
	{
		super();
		holder = detailviewbinder;
	}

	final DetailViewBinder holder;
}
