/*
 * Launches the binder's extra action with the binder's context on each click, reading both fields
 * at click time.
 */
package unnamed;

import android.view.View;

final class ExtraActionClickListener implements View.OnClickListener
{

	public final void onClick(View view){
		ActionLauncher.launchActionFromContext(binder.context, binder.data.extraAction);
	}


	private DetailViewBinder binder;
	ExtraActionClickListener(DetailViewBinder binder){
		super();
		this.binder = binder;
	}
}
