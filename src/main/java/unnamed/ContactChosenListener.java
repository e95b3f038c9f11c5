package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * A contact picked from ContactPickClickListener's list: its number goes into the text box, after
 * a comma when the box already holds text, so several contacts can be chosen one after another.
 */
final class ContactChosenListener implements DialogInterface.OnClickListener {
	private EditText textbox;
	private ArrayList numbers;

	ContactChosenListener(EditText textbox, ArrayList numbers) {
		this.textbox = textbox;
		this.numbers = numbers;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes numbers in the same order as the dialog entries, so both lists must stay
		// aligned.
		String number = (String) numbers.get(which);
		String text = textbox.getText().toString();
		// Example: a box holding "123" plus a picked "456" becomes "123,456".
		textbox.setText(text.equals("") ? number : text + "," + number);
	}
}
