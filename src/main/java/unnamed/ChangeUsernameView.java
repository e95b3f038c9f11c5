/*
 * Root layout of the change-username screen. Its constructor inflates the layout into itself, then
 * has the activity bind its title-bar views. It wires back, menu and hide-menu listeners, and
 * hands the old-password and new-name fields to a save listener on the confirm text. The activity
 * reference is kept so those listeners can reach the menu bar and finish().
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.ChangeUsernameActivity;
import com.calnovel.yzms.client1872795.R;

public final class ChangeUsernameView extends RelativeLayout {
    final ChangeUsernameActivity activity;

    public ChangeUsernameView(ChangeUsernameActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.cname, this);
        // initView() is called after the layout is inflated and before any of the activity's
        // title-bar fields are used below.
        activity.initView();
        activity.leftLayout.setVisibility(View.VISIBLE);
        activity.titlebar.setVisibility(View.VISIBLE);
        activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
        activity.btn_left.setOnClickListener(new ChangeUsernameBackClickListener(this, activity));
        activity.btn_menu.setOnClickListener(new ChangeUsernameMenuClickListener(this, activity));
        activity.titlebar.setOnTouchListener(new ChangeUsernameTitleBarTouchListener(this, activity));
        setOnTouchListener(new ViewTouchListener(this, activity));
        activity.menuBar.setlistAdapter(activity, null);
        activity.titleText.setText(getResources().getString(R.string.changeusername));
        EditText oldPasswordField = (EditText) findViewById(R.id.cpwd);
        // The confirm text gets a listener that holds both fields, so their text is read when it
        // is clicked, not now.
        EditText newNameField = (EditText) findViewById(R.id.newname);
        ((TextView) findViewById(R.id.mnameconfirm)).setOnClickListener(new UsernameSaveClickListener(this, activity, oldPasswordField, newNameField));
    }
}
