/*
 * Click handler for a form section: it submits the section's fields with the section's first
 * action through ActionActivity.submitForm, so the section needs at least one action.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ActionActivity;

public final class ActionItemClickListener implements View.OnClickListener {
   private ActionActivity activity;
   private FormSection    section;//列表组
   
   public ActionItemClickListener(ActionActivity activity, FormSection section) {
     this.activity = activity;
     this.section  = section;     
   }

   public final void onClick(View v) {
	   ActionActivity.submitForm(activity,activity, (ActionItem) section.actions.get(0), section.fields);
   }
}
