/*
 * Builds the registration screen: inflates the userreg layout, sets up the activity's title bar
 * with a back icon, back, menu and hide-on-touch listeners and the register title, and connects
 * the submit view to RegSubmitClickListener with the four input fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.RegActivity;

public final class RegisterPageView extends RelativeLayout {
	final RegActivity activity;

	public RegisterPageView(RegActivity activity, Context context) {
		super(context);
		this.activity = activity;
		// Inflating with this view as root attaches the form, so the findViewById calls below find
		// its fields.
		inflate(context, R.layout.userreg, this);
		this.activity.initView();
		this.activity.leftLayout.setVisibility(View.VISIBLE);
		this.activity.titlebar.setVisibility(View.VISIBLE);
		this.activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
		this.activity.btn_left.setOnClickListener(new RegisterBackClickListener(this, this.activity));
		this.activity.btn_menu.setOnClickListener(new RegisterMenuClickListener(this, this.activity));
		this.activity.titlebar.setOnTouchListener(new TitlebarHideTouchListener(this, this.activity));
		setOnTouchListener(new RegisterPageTouchListener(this, this.activity));
		this.activity.menuBar.setlistAdapter(this.activity, null);
		this.activity.titleText.setText(getResources().getString(R.string.regnewuser));
		EditText nameView = (EditText) findViewById(R.id.regname);
		EditText passView = (EditText) findViewById(R.id.regpassword);
		EditText phoneView = (EditText) findViewById(R.id.regphone);
		EditText emailView = (EditText) findViewById(R.id.regmail);
		((TextView) findViewById(R.id.reg)).setOnClickListener(new RegSubmitClickListener(this, this.activity, nameView, passView, phoneView, emailView));
	}
}
