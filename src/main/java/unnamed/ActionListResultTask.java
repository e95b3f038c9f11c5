/*
 * Runnable posted when a fetch returns several items; it opens ActionLauncher's chooser for those
 * items on the fetching activity.
 */
package unnamed;

final class ActionListResultTask implements Runnable {
	private ActionFetchTask task;
	private ActionResponse  result;
    
	ActionListResultTask(ActionFetchTask task, ActionResponse result) {
		this.task = task;
      this.result = result;
    }	    
   @Override
	public final void run() {
      ActionLauncher.showActionChooser(this.task.activity, this.result.items);
   }
}
