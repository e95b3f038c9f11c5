package unnamed;

import android.app.AlertDialog;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calnovel.yzms.client1872795.ActionActivity;
import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;

/**
 * "Select contacts" button of a text box with mode 1: lists the phone's contacts with their
 * numbers, and ContactChosenListener adds the chosen number to the text box in the same field
 * block as the button.
 */
public final class ContactPickClickListener implements android.view.View.OnClickListener{

	private ActionActivity activity;
	
	public ContactPickClickListener(ActionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ActionActivity.onControlUsed(activity);
		// The button is added to the field's block right after its text box.
		ViewGroup input = (ViewGroup) v.getParent();
		// The first EditText in the block is used; the button must share its parent with one.
		EditText textbox = null;
		for (int i = 0; i < input.getChildCount(); i++) {
			if (input.getChildAt(i) instanceof EditText) {
				textbox = (EditText) input.getChildAt(i);
				break;
			}
		}
		ArrayList entries = new ArrayList();
		ArrayList numbers = new ArrayList();
		// Sorted by display name; a contact with several numbers appears once for each number.
		Cursor c = activity.getContentResolver().query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null,
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
		// A null cursor leaves both lists empty, so the dialog opens with no entries.
		if (c != null) {
			while (c.moveToNext()) {
				// Both lists grow in step, so a dialog index maps straight to its number.
				entries.add(c.getString(0) + " " + c.getString(1));
				numbers.add(c.getString(1));
			}
			c.close();
		}
		new AlertDialog.Builder(activity).setTitle(R.string.selectcontacts)
				.setItems((CharSequence[]) entries.toArray(new CharSequence[0]),
						new ContactChosenListener(textbox, numbers)).show();
	}

}
