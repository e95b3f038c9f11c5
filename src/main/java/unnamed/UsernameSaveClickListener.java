/*
 * Save button handler for the change-username screen: it holds the owning view and the password
 * and new-name fields, and each click starts a new thread running a UsernameChangeTask that reads
 * these fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.calnovel.yzms.client1872795.ChangeUsernameActivity;

final class UsernameSaveClickListener implements View.OnClickListener {
   final EditText newNameField;
   final ChangeUsernameView owner;
   final EditText passwordField;

   UsernameSaveClickListener(ChangeUsernameView owner, ChangeUsernameActivity activity, EditText passwordField, EditText newNameField) {
      super();
      this.owner = owner;
      this.passwordField = passwordField;
      this.newNameField = newNameField;
   }

   @Override
   public final void onClick(View view) {
      (new Thread(new UsernameChangeTask(this))).start();
   }
}
