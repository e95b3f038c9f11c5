/*
 * Posted after a successful gallery load, it sets the gallery activity's title to the app name
 * string.
 */
package unnamed;

import com.calnovel.yzms.client1872795.R;

final class SetTitleRunnable
  implements Runnable
{
  private GalleryLoader loader;
  
  SetTitleRunnable(GalleryLoader loader)
  {
    this.loader = loader;
  }
  
  public final void run()
  {
    this.loader.activity.setTitle(this.loader.activity.getString(R.string.app_name));
  }
}
