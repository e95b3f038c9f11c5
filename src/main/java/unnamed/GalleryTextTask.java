package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the failure choice dialog for a gallery load.
 */
final class GalleryTextTask
  implements Runnable
{
  private GalleryLoader loader;
  private String text;
  private ChoiceDialogData result;
  
  GalleryTextTask(GalleryLoader paramGalleryLoader, ChoiceDialogData paramChoiceDialogData, String paramString)
  {
    this.loader = paramGalleryLoader;
    this.result = paramChoiceDialogData;
    this.text = paramString;
  }
  
  public final void run()
  {
    this.loader.activity.showChoiceDialog(this.loader.activity, this.result);
    // The one-row list is built here but never bound to a view.
    ArrayList localArrayList = new ArrayList();
    HashMap localHashMap = new HashMap();
    localHashMap.put("text", this.text);
    localArrayList.add(localHashMap);
  }
}
