/*
 * Builds the catalog screen's view and wires it into the owning full-list activity. It inflates
 * the catalog layout, stores the list view on the activity, and installs touch, click and scroll
 * listeners. In inner mode a touch only hides the shared menu bar, while standalone mode shows the
 * title bar with back and menu buttons. It then reads the action item from the intent and starts a
 * background loader thread.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.calnovel.yzms.client1872795.CListFullActivity;
import com.calnovel.yzms.client1872795.CheckAlarmReceiver;
import com.calnovel.yzms.client1872795.R;

public final class CatalogLayout extends RelativeLayout
{
  final CListFullActivity activity;
  
  public CatalogLayout(CListFullActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.catalog, this);
    // InnerMode must be read before the branch below, which picks the listeners from it; a missing
    // extra means standalone mode.
    activity.innerMode = activity.getIntent().getBooleanExtra("InnerMode", false);
    // Opening the catalog sets newCount back to zero.
    CheckAlarmReceiver.newCount = 0;
    activity.listView = ((ListView)findViewById(R.id.catalist));
    activity.listView.setDividerHeight(1);
    if (activity.innerMode)
    {
      activity.listView.setOnTouchListener(new InnerTouchListener(this, activity));
    }
    else
    { 
      activity.initView();
      activity.leftLayout.setVisibility(android.view.View.VISIBLE);
      activity.titlebar.setVisibility(android.view.View.VISIBLE);
      activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
      activity.btn_left.setOnClickListener(new CatalogBackClickListener(this, activity));
      activity.btn_menu.setOnClickListener(new FullListMenuClickListener(this, activity));
      activity.titlebar.setOnTouchListener(new TitleTouchListener(this, activity));
      activity.listView.setOnTouchListener(new FullListHideMenuTouchListener(this, activity));
    }
    activity.listView.setOnScrollListener(new LoadMoreScrollListener(this, activity));
    activity.actionItem = ((ActionItem)activity.getIntent().getSerializableExtra("ActionItem"));
    CListFullActivity.prepareLoad(activity);
    new Thread(CListFullActivity.getLoader(activity)).start();
  }
}
