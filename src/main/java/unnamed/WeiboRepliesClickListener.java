package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.WeiboDetailPageActivity;

/**
 * Switches the detail list to the replies (state 1); clicks while they are shown are ignored.
 */
final class WeiboRepliesClickListener implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		// State 1 means the replies are already shown. Any other state switches to them.
		if (WeiboDetailPageActivity.getState(binder.activity) != 1)
		{
			// The dialog is shown here and dismissed at the end of WeiboRepliesLoader.
			WeiboDetailPageActivity.getProgressDialog(binder.activity).show();
			// The 500 ms delay lets the progress dialog appear before the list is swapped.
			WeiboDetailPageActivity.getHandler(binder.activity).postDelayed(new WeiboRepliesLoader(this), 500L);
		}
	}

	WeiboRepliesClickListener(DetailViewBinder binder)
	{
		super();
		this.binder = binder;
	}

	final DetailViewBinder binder;
}
