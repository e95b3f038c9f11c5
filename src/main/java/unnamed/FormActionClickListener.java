package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ActionActivity;

import java.util.ArrayList;

/**
 * Opens one action together with its sibling list, from the activity that owns the adapter.
 */
final class FormActionClickListener
		implements View.OnClickListener {
	private ActionItem item;
	private ArrayList actions;
	private ActionFormRunnable owner;
	FormActionClickListener(ActionFormRunnable owner, ActionItem item,
			ArrayList actions) {
		this.owner = owner;
		this.item = item;
		this.actions = actions;
	}
	@Override
	public final void onClick(View view) {
		ActionActivity.submitForm(this.owner.loader.activity,
				view.getContext(), this.item, this.actions);
	}
}
