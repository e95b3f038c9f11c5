/*
 * Runs on the UI thread after a failed gallery load and shows the choice dialog built from the
 * returned status for the gallery activity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryTextTask
  implements Runnable
{
  private GalleryLoader loader;
  private String text;
  private ChoiceDialogData result;
  
  GalleryTextTask(GalleryLoader loader, ChoiceDialogData result, String text)
  {
    this.loader = loader;
    this.result = result;
    this.text = text;
  }
  
  public final void run()
  {
    this.loader.activity.showChoiceDialog(this.loader.activity, this.result);
    ArrayList list = new ArrayList();
    HashMap row = new HashMap();
    row.put("text", this.text);
    list.add(row);
  }
}
