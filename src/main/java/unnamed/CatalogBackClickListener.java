/*
 * Back-button handler for the catalog screen: a click finishes the activity held by the catalog
 * layout, closing that screen.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListFullActivity;

final class CatalogBackClickListener
  implements View.OnClickListener
{
  private CatalogLayout layout;
  
  CatalogBackClickListener(CatalogLayout layout, CListFullActivity activity)
  {
    this.layout = layout;
  }
  
  public final void onClick(View view)
  {
    this.layout.activity.finish();
  }
}
