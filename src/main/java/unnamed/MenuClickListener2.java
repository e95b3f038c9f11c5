package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListFullActivity;

/**
 * Menu button of the standalone catalog; toggles its menu bar.
 */
final class MenuClickListener2
  implements View.OnClickListener
{
  private CatalogLayout activity;
  
  MenuClickListener2(CatalogLayout paramCatalogLayout, CListFullActivity paramCListFullActivity)
  {
    this.activity = paramCatalogLayout;
  }
  
  public final void onClick(View paramView)
  {
    this.activity.activity.menuBar.toggle();
  }
}
