/*
 * Posted by ListLoadTask when a load returns a failed status; it hands that status object to the
 * activity's showStatus on the handler's thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

final class ListPostLoadTask
  implements Runnable
{
  private ListLoadTask owner;
  private ChoiceDialogData result;
  /**
   * The status message, as passed in by ListLoadTask.
   */
  private String text;

  ListPostLoadTask(ListLoadTask owner, ChoiceDialogData result, String text)
  {
    this.owner = owner;
    this.result = result;
    this.text = text;
  }

  public final void run()
  {
    this.owner.activity.showStatus(this.owner.activity, this.result);
    ArrayList list = new ArrayList();
    HashMap map = new HashMap();
    map.put("text", this.text);
    list.add(map);
  }
}
