package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.calnovel.yzms.client1872795.CListFullActivity;
import com.calnovel.yzms.client1872795.CheckAlarmReceiver;
import com.calnovel.yzms.client1872795.R;

/**
 * Root view of the catalog screen; building it wires the activity's views and starts the first
 * load.
 */
public final class CatalogLayout extends RelativeLayout
{
  final CListFullActivity activity;
  
  public CatalogLayout(CListFullActivity paramCListFullActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramCListFullActivity;
    inflate(paramContext, R.layout.catalog, this);
    // InnerMode must be read before the branch below, which picks between group-hosted and
    // standalone setup.
    paramCListFullActivity.innerMode = paramCListFullActivity.getIntent().getBooleanExtra("InnerMode", false);
    // Opening the catalog sets newCount back to zero.
    CheckAlarmReceiver.newCount = 0;
    paramCListFullActivity.listView = ((ListView)findViewById(R.id.catalist));
    paramCListFullActivity.listView.setDividerHeight(1);
    // Inner mode only hides the group menu on touch; the standalone mode sets up its own title
    // bar, buttons and menu.
    if (paramCListFullActivity.innerMode)
    {
      paramCListFullActivity.listView.setOnTouchListener(new InnerTouchListener(this, paramCListFullActivity));
    }
    else
    { 
      paramCListFullActivity.initView();
      paramCListFullActivity.leftLayout.setVisibility(android.view.View.VISIBLE);
      paramCListFullActivity.titlebar.setVisibility(android.view.View.VISIBLE);
      paramCListFullActivity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
      paramCListFullActivity.btn_left.setOnClickListener(new BackClickListener2(this, paramCListFullActivity));
      paramCListFullActivity.btn_menu.setOnClickListener(new FullListMenuClickListener(this, paramCListFullActivity));
      paramCListFullActivity.titlebar.setOnTouchListener(new TitleTouchListener(this, paramCListFullActivity));
      paramCListFullActivity.listView.setOnTouchListener(new FullListHideMenuTouchListener(this, paramCListFullActivity));
    }
    // The scroll listener is set in both modes so paging works either way.
    paramCListFullActivity.listView.setOnScrollListener(new LoadMoreScrollListener(this, paramCListFullActivity));
    // The actionItem must be set before prepareLoad and the loader, which take it from the
    // activity.
    paramCListFullActivity.actionItem = ((ActionItem)paramCListFullActivity.getIntent().getSerializableExtra("ActionItem"));
    CListFullActivity.prepareLoad(paramCListFullActivity);
    new Thread(CListFullActivity.getLoader(paramCListFullActivity)).start();
  }
}
