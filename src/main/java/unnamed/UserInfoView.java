/*
 * Builds the user-info screen by inflating its layout into itself, having the activity set up its
 * title bar and menu, and wiring the back, menu and touch listeners. It then reads the saved user
 * name, password and login string from the "login" preferences and shows the first two. The login
 * string goes to the logout listener, which picks its dialog from it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.UserInfoActivity;

public final class UserInfoView extends RelativeLayout{

    public UserInfoView(UserInfoActivity activity, Context context) {
    	super(context);
    	this.activity = activity;
        inflate(context, com.calnovel.yzms.client1872795.R.layout.cuser, this);
        // Called before the activity's leftLayout, titlebar, buttons and menuBar are used below.
        activity.initView();
        activity.leftLayout.setVisibility(View.VISIBLE);
        activity.titlebar.setVisibility(View.VISIBLE);
        activity.btn_left.setImageDrawable(getResources().getDrawable(com.calnovel.yzms.client1872795.R.drawable.button_icon_back));
        activity.btn_left.setOnClickListener(new UserInfoBackClickListener(this, activity));
        activity.btn_menu.setOnClickListener(new UserInfoMenuClickListener(this, activity));
        activity.titlebar.setOnTouchListener(new UserInfoTitleBarTouchListener(this, activity));
        setOnTouchListener(new UserInfoViewTouchListener(this, activity));
        activity.menuBar.setlistAdapter(activity, null);
        activity.titleText.setText(getResources().getString(com.calnovel.yzms.client1872795.R.string.userinfo));
        // Missing keys read back as empty strings.
        SharedPreferences prefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        String curusername = prefs.getString("username", "");
        String curpassword = prefs.getString("password", "");
        TextView cuser = (TextView)findViewById(com.calnovel.yzms.client1872795.R.id.cusertxt);
        // The label and value are joined with a full-width colon.
        cuser.setText((new StringBuilder(String.valueOf(activity.getString(com.calnovel.yzms.client1872795.R.string.currentuser)))).append("：").append(curusername).toString());
        TextView cpsw = (TextView)findViewById(com.calnovel.yzms.client1872795.R.id.cpswtxt);
        // An empty stored password is replaced by a prompt string for display only; nothing is
        // written back.
        if ("".equals(curpassword))
            curpassword = activity.getString(com.calnovel.yzms.client1872795.R.string.messagestring7);
        cpsw.setText((new StringBuilder(String.valueOf(activity.getString(com.calnovel.yzms.client1872795.R.string.currentpassword)))).append("：").append(curpassword).toString());
        TextView userlogout = (TextView)findViewById(com.calnovel.yzms.client1872795.R.id.userlogout);
        String loginStr = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        // With no login string the text switches to the register label, and the same empty string
        // makes LogoutClickListener show its login/register dialog.
        if (loginStr.equals(""))
            userlogout.setText(getResources().getString(com.calnovel.yzms.client1872795.R.string.reg));
        userlogout.setOnClickListener(new LogoutClickListener(this, activity, loginStr));
    }

	final UserInfoActivity activity;
}
