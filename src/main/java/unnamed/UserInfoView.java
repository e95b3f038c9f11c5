package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.UserInfoActivity;

/**
 * User info screen: it wires the activity's title bar and menu, then shows the stored login
 * details.
 */
public final class UserInfoView extends RelativeLayout{

    public UserInfoView(UserInfoActivity userinfoactivity, Context context) {
    	super(context);
    	activity = userinfoactivity;
        inflate(context, com.calnovel.yzms.client1872795.R.layout.cuser, this);
        // initView must run before the activity's title bar, buttons and menu fields are used
        // below.
        activity.initView();
        // 0 is View.VISIBLE.
        activity.leftLayout.setVisibility(0);
        activity.titlebar.setVisibility(0);
        activity.btn_left.setImageDrawable(getResources().getDrawable(com.calnovel.yzms.client1872795.R.drawable.button_icon_back));
        activity.btn_left.setOnClickListener(new BackClickListener8(this, activity));
        activity.btn_menu.setOnClickListener(new MenuClickListener10(this, userinfoactivity));
        activity.titlebar.setOnTouchListener(new UserInfoTitleBarTouchListener(this, userinfoactivity));
        setOnTouchListener(new UserInfoViewTouchListener(this, userinfoactivity));
        activity.menuBar.setlistAdapter(userinfoactivity, null);
        activity.titleText.setText(getResources().getString(com.calnovel.yzms.client1872795.R.string.userinfo));
        // Mode 0 is MODE_PRIVATE; missing keys read back as empty strings.
        SharedPreferences sharedpreferences = userinfoactivity.getSharedPreferences("login", 0);
        String curusername = sharedpreferences.getString("username", "");
        String curpassword = sharedpreferences.getString("password", "");
        TextView cuser = (TextView)findViewById(com.calnovel.yzms.client1872795.R.id.cusertxt);
        cuser.setText((new StringBuilder(String.valueOf(userinfoactivity.getString(com.calnovel.yzms.client1872795.R.string.currentuser)))).append("：").append(curusername).toString());
        TextView cpsw = (TextView)findViewById(com.calnovel.yzms.client1872795.R.id.cpswtxt);
        // An empty stored password is replaced by a placeholder message string instead of a blank
        // value.
        if ("".equals(curpassword))
            curpassword = userinfoactivity.getString(com.calnovel.yzms.client1872795.R.string.messagestring7);
        cpsw.setText((new StringBuilder(String.valueOf(userinfoactivity.getString(com.calnovel.yzms.client1872795.R.string.currentpassword)))).append("：").append(curpassword).toString());
        TextView userlogout = (TextView)findViewById(com.calnovel.yzms.client1872795.R.id.userlogout);
        String loginStr = userinfoactivity.getSharedPreferences("login", 0).getString("loginstr", "");
        // With no login string the logout button is relabelled as register; the listener makes the
        // same check to pick its dialog.
        if (loginStr.equals(""))
            userlogout.setText(getResources().getString(com.calnovel.yzms.client1872795.R.string.reg));
        userlogout.setOnClickListener(new LogoutClickListener(this, userinfoactivity, loginStr));
    }

	final UserInfoActivity activity;
}
