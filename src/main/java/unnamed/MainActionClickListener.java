/*
 * Launches the binder's main action with the binder's context on each click, reading both fields
 * at click time.
 */
package unnamed;

import android.view.View;

final class MainActionClickListener implements View.OnClickListener
{

	public final void onClick(View view){
		ActionLauncher.launchActionFromContext(binder.context, binder.data.mainAction);
	}


	private DetailViewBinder binder;
	
	MainActionClickListener(DetailViewBinder binder){
		super();
		this.binder = binder;
	}
}
