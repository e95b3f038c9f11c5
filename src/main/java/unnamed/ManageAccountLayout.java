/*
 * Content view of the account management screen. Its constructor inflates the option layout and
 * has the activity set up its shared title bar. It then wires the title bar and menu bar to
 * listeners in this package, each holding this layout to reach the activity. Last, it fills the
 * option list with four labels whose order the item click handler relies on.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.calnovel.yzms.client1872795.ManageAccountActivity;
import com.calnovel.yzms.client1872795.R;

public final class ManageAccountLayout extends RelativeLayout
{
	final ManageAccountActivity activity;
	
    public ManageAccountLayout(ManageAccountActivity activity,Context context)
    {
        super(context);
        this.activity=activity;
        inflate(context,R.layout.option,this);
        // This runs before the lines below read the activity's left layout, title bar, buttons,
        // menu bar and title text.
        activity.initView();
        activity.leftLayout.setVisibility(View.VISIBLE);
        activity.titlebar.setVisibility(View.VISIBLE);
        // findViewById searches this layout, so the list comes from the inflated option layout.
        activity.optionList = (ListView)findViewById(R.id.optionlist);
        activity.optionList.setDividerHeight(1);
        activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back)); 
        activity.btn_left.setOnClickListener(new ManageAccountBackListener(this,activity));
    	activity.btn_menu.setOnClickListener(new ManageAccountMenuListener(this,activity));
    	activity.titlebar.setOnTouchListener(new ManageAccountTitleTouchListener(this,activity));
    	setOnTouchListener(new ManageAccountTouchListener(this,activity));
    	activity.menuBar.setlistAdapter(activity,null);
        activity.titleText.setText(getResources().getString(R.string.accountmanagement));
        // 初始化列表
        activity.optionList.setAdapter(new ArrayAdapter<String>(activity,android.R.layout.simple_list_item_1,new String[]{
        		activity.getString(R.string.changeusername),
        		activity.getString(R.string.password),
        		activity.getString(R.string.changeaccount),
        		activity.getString(R.string.userinfo),
        }));
        // The handler picks screens by row position, so reordering the four labels above changes
        // which screen each row opens.
        activity.optionList.setOnItemClickListener(new ManageAccountItemClickListener(this,activity));
    }
}
