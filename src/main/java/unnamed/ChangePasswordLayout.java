/*
 * Builds the change-password screen by inflating the cpwd layout into itself and having the
 * activity set up its title-bar views. It then wires back, menu and touch handlers, gives the menu
 * bar no items and sets the title from a string resource. The confirm view gets a
 * PasswordSubmitListener that holds the old and new password fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.ChangePasswordActivity;
import com.calnovel.yzms.client1872795.R;

public final class ChangePasswordLayout extends RelativeLayout
{
  final ChangePasswordActivity activity;

  public ChangePasswordLayout(ChangePasswordActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.cpwd, this);
    // Runs right after inflation and before any of the activity's title-bar fields are used below.
    this.activity.initView();
    this.activity.leftLayout.setVisibility(View.VISIBLE);
    this.activity.titlebar.setVisibility(View.VISIBLE);
    this.activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
    this.activity.btn_left.setOnClickListener(new ChangePasswordBackClickListener(this, this.activity));
    this.activity.btn_menu.setOnClickListener(new ChangePasswordMenuClickListener(this, this.activity));
    this.activity.titlebar.setOnTouchListener(new ChangePasswordTouchListener(this, this.activity));
    setOnTouchListener(new ChangePasswordBodyTouchListener(this, this.activity));
    this.activity.menuBar.setlistAdapter(this.activity, null);
    this.activity.titleText.setText(getResources().getString(R.string.changepassword));
    EditText oldPasswordField = (EditText)findViewById(R.id.oldpwd);
    EditText newPasswordField = (EditText)findViewById(R.id.newpwd);
    ((TextView)findViewById(R.id.mpwdconfirm)).setOnClickListener(new PasswordSubmitListener(this, this.activity, oldPasswordField, newPasswordField));
  }
}
