package unnamed;

import android.view.View;

/**
 * Launches the detail's extra action with the binder's context.
 */
final class ExtraActionClickListener implements View.OnClickListener
{

	public final void onClick(View view){
		ActionLauncher.launchActionFromContext(holder.context, holder.data.extraAction);
	}


	private DetailViewBinder holder;
	ExtraActionClickListener(DetailViewBinder detailviewbinder){
		super();
		holder = detailviewbinder;
	}
}
