package unnamed;

import android.view.View;

/**
 * Launches the detail's main action with the binder's context.
 */
final class MainActionClickListener implements View.OnClickListener
{

	public final void onClick(View view){
		ActionLauncher.launchActionFromContext(holder.context, holder.data.mainAction);
	}


	private DetailViewBinder holder;
	
	MainActionClickListener(DetailViewBinder detailviewbinder){
		super();
		holder = detailviewbinder;
	}
}
