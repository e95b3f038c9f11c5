/*
 * Builds the options screen's root view. It inflates R.layout.option into itself, gives the list
 * view to the activity, and shows the title bar with only a back button. The list is filled last.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.calnovel.yzms.client1872795.OptionListActivity;
import com.calnovel.yzms.client1872795.R;

public final class OptionLayout extends RelativeLayout {
	final OptionListActivity activity;

	public OptionLayout(OptionListActivity activity, Context context) {
		super(context);
	    this.activity = activity;
		inflate(context, R.layout.option, this);
		// The list view is stored on the activity before initOptionList runs, because
		// OptionAdapter.getView sets the background of activity.listView.
		activity.listView = ((ListView) findViewById(R.id.optionlist));
		this.activity.listView.setDividerHeight(1);
		// initView is called before the title bar fields below are used.
		this.activity.initView();
		this.activity.leftLayout.setVisibility(View.VISIBLE);
		this.activity.titlebar.setVisibility(View.VISIBLE);
		this.activity.menuBar.setVisibility(View.GONE);
		this.activity.btn_menu.setVisibility(View.GONE);
		this.activity.btn_left.setImageDrawable(getResources().getDrawable(
				R.drawable.button_icon_back));
		this.activity.btn_left.setOnClickListener(new OptionBackListener(this, activity));
		OptionListActivity.initOptionList(this.activity);
	}
}
