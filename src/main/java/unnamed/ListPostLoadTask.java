package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the failure status for a list load on the main thread.
 */
final class ListPostLoadTask
  implements Runnable
{
  private ListLoadTask owner;
  private ChoiceDialogData result;
  private String text;

  ListPostLoadTask(ListLoadTask paramListLoadTask, ChoiceDialogData paramChoiceDialogData, String paramString)
  {
    this.owner = paramListLoadTask;
    this.result = paramChoiceDialogData;
    this.text = paramString;
  }

  public final void run()
  {
    this.owner.activity.showStatus(this.owner.activity, this.result);
    // The one-entry list built here is never read or stored, so this has no effect beyond the
    // showStatus call.
    ArrayList localArrayList = new ArrayList();
    HashMap localHashMap = new HashMap();
    localHashMap.put("text", this.text);
    localArrayList.add(localHashMap);
  }
}
