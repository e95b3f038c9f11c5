/*
 * Builds the login screen. It inflates the login layout into itself and has the activity bind its
 * shared views. It then shows the title bar and wires the back, menu, title-bar and root
 * listeners, along with the login button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.LoginActivity;
import com.calnovel.yzms.client1872795.R;

public final class LoginLayout extends RelativeLayout {
	final LoginActivity activity;

	public LoginLayout(LoginActivity activity, Context c) {
		super(c);
		this.activity = activity;
		inflate(c, R.layout.login, this);
		// Called before any of the activity's view fields are used below.
		activity.initView();

		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);

		activity.btn_left.setImageDrawable(getResources().getDrawable(
				R.drawable.button_icon_back));
		activity.btn_left.setOnClickListener(new LoginCloseClickListener(this, activity));
		activity.btn_menu.setOnClickListener(new LoginMenuClickListener(this, activity));
		activity.titlebar.setOnTouchListener(new LoginTitleTouchListener(this, activity));
		
		setOnTouchListener(new RootTouchListener(this, activity));
		// A null item list is handed to the menu bar for this screen.
		activity.menuBar.setlistAdapter(activity, null);

		activity.titleText.setText(getResources().getString(R.string.userlogin));
		EditText username = (EditText) findViewById(R.id.username);
		EditText password = (EditText) findViewById(R.id.password);

		TextView loginBtn = (TextView) findViewById(R.id.login);
		// The listener receives the username and password field views themselves, not their text.
		loginBtn.setOnClickListener(new LoginClickListener(this, activity, username, password));
	}
}
