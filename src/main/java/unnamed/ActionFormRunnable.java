package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;

import com.calnovel.yzms.client1872795.ActionActivity;

/**
 * Posted to the UI thread once the form of an action page has loaded: lays out the form's fields
 * in the page body, one button per form action, and links the dependent drop-downs.
 */
final class ActionFormRunnable implements Runnable {
	final ActionLoader loader;

	ActionFormRunnable(ActionLoader loader) {
		this.loader = loader;
	}

	/**
	 * Layout types 1 and 2 are a compact form that carries its own send button. Any other layout
	 * lists the fields in order, and each action button sends them, so a field's row position is
	 * its index in the section's field list.
	 */
	public final void run() {
		ActionActivity activity = this.loader.activity;
		FormSection section = activity.formSection;
		LinearLayout container = activity.contentLayout;
		// These layouts skip the per-field loop and the action buttons below.
		if (section.layoutType == 1 || section.layoutType == 2) {
			ActionActivity.addFormSection(activity, container, section);
		} else {
			for (int i = 0; i < section.fields.size(); i++) {
				ActionActivity.addFormField(activity, container, (FormField) section.fields.get(i), i);
			}
			for (int i = 0; i < section.actions.size(); i++) {
				ActionItem action = (ActionItem) section.actions.get(i);
				Button button = new Button(activity);
				button.setText(action.title);
				// Every button gets the whole field list, so each action sends all fields.
				button.setOnClickListener(new FormActionClickListener(this, action, section.fields));
				// Buttons span the full width and stack under the fields in the order of
				// section.actions.
				container.addView(button, LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
			}
		}
		// Listeners are bound only after every field exists, so a drop-down can be linked to any
		// other field.
		ActionActivity.bindSpinnerListeners(activity);
		// The form is built: a picture or file result parked by onActivityResult is applied now.
		activity.formBuilt = true;
		if (ActionActivity.getHasPendingResult(activity)) {
			// The flag is cleared before handling, so a parked result is applied only once.
			ActionActivity.setHasPendingResult(activity, false);
			activity.handleResult(ActionActivity.getPendingRequestCode(activity),
					ActionActivity.getPendingResultCode(activity), ActionActivity.getPendingData(activity));
		}
	}
}
