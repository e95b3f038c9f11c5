package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListFullActivity;

/**
 * Back button of the standalone catalog; finishes its activity.
 */
final class CatalogBackClickListener
  implements View.OnClickListener
{
  private CatalogLayout activity;
  
  CatalogBackClickListener(CatalogLayout paramCatalogLayout, CListFullActivity paramCListFullActivity)
  {
    this.activity = paramCatalogLayout;
  }
  
  public final void onClick(View paramView)
  {
    this.activity.activity.finish();
  }
}
