package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListFullActivity;

/**
 * Menu button of the standalone catalog; toggles its menu bar.
 */
final class FullListMenuClickListener
  implements View.OnClickListener
{
  private CatalogLayout layout;
  
  FullListMenuClickListener(CatalogLayout layout, CListFullActivity activity)
  {
    this.layout = layout;
  }
  
  public final void onClick(View view)
  {
    this.layout.activity.menuBar.toggle();
  }
}
