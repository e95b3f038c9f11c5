/*
 * Submit click of the registration form: trims the name, password, phone and email, and when name
 * and password are non-empty starts RegisterRequestRunnable on a new thread. regLayout is
 * package-visible because that runnable reaches the activity through it.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.calnovel.yzms.client1872795.RegActivity;

final class RegSubmitClickListener implements View.OnClickListener {
	private EditText emailField;
	private EditText nameField;
	private EditText passwordField;
	final RegisterPageView regLayout;
	private EditText telField;

	RegSubmitClickListener(RegisterPageView pageView, RegActivity activity, EditText nameView, EditText passView, EditText phoneView,
			EditText emailView) {
		this.regLayout = pageView;
		this.nameField = nameView;
		this.passwordField = passView;
		this.telField = phoneView;
		this.emailField = emailView;
	}

	@Override
	public final void onClick(View view) {
		String name = this.nameField.getText().toString().trim();
		String password = this.passwordField.getText().toString().trim();
		String tel = this.telField.getText().toString().trim();
		String email = this.emailField.getText().toString().trim();
		// A blank name or password starts nothing and shows no message; after trim, a value of
		// only spaces counts as blank.
		if (name != null && password != null && !name.equals("") && !password.equals("")) {
			new Thread(new RegisterRequestRunnable(this, name, password, tel, email)).start();
		}
	}
}
