package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.ChangeUsernameActivity;
import com.calnovel.yzms.client1872795.R;

public final class ChangeUsernameView extends RelativeLayout {
    final ChangeUsernameActivity activity;

    public ChangeUsernameView(ChangeUsernameActivity activity2, Context context) {
        super(context);
        this.activity = activity2;
        inflate(context, R.layout.cname, this);
        activity2.initView();
        activity2.leftLayout.setVisibility(0);
        activity2.titlebar.setVisibility(0);
        activity2.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
        activity2.btn_left.setOnClickListener(new BackClickListener5(this, activity2));
        activity2.btn_menu.setOnClickListener(new MenuClickListener5(this, activity2));
        activity2.titlebar.setOnTouchListener(new ChangeUsernameTitleBarTouchListener(this, activity2));
        setOnTouchListener(new ViewTouchListener(this, activity2));
        activity2.menuBar.setlistAdapter(activity2, null);
        activity2.titleText.setText(getResources().getString(R.string.changeusername));
        EditText oldPasswordField = (EditText) findViewById(R.id.cpwd);
        EditText newNameField = (EditText) findViewById(R.id.newname);
        ((TextView) findViewById(R.id.mnameconfirm)).setOnClickListener(new UsernameSaveClickListener(this, activity2, oldPasswordField, newNameField));
    }
}
