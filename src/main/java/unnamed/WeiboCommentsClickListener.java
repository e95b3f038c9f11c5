package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.WeiboDetailPageActivity;

/**
 * Switches the detail list to the comments (state 2); clicks while they are shown are ignored.
 */
final class WeiboCommentsClickListener implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		// State 2 is the comments list; WeiboCommentsLoader sets it once it has run.
		if (WeiboDetailPageActivity.getState(binder.activity) != 2)
		{
			WeiboDetailPageActivity.getProgressDialog(binder.activity).show();
			// The load is posted with a 500 ms delay so the progress dialog can show first.
			WeiboDetailPageActivity.getHandler(binder.activity).postDelayed(new WeiboCommentsLoader(this), 500L);
		}
	}

	WeiboCommentsClickListener(DetailViewBinder binder)
	{
		super();
		this.binder = binder;
	}

	/**
	 * Package-visible so WeiboCommentsLoader can reach the binder.
	 */
	final DetailViewBinder binder;
}
