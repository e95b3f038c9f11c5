/*
 * Runnable posted when a fetch returns exactly one item. It launches that item from the fetching
 * activity, which fetches again if the item is type 4.
 */
package unnamed;

final class ActionSingleResultTask implements Runnable {
	private ActionFetchTask task;
	private ActionItem	    action;
    
    ActionSingleResultTask(ActionFetchTask task, ActionItem item) {
		this.task = task;
      this.action = item;
    }

    public final void run() {
      ActionLauncher.launchAction(this.task.activity, this.action);                  
    }
}
