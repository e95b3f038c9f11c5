package unnamed;

/**
 * Carries a failed load status from the commodity worker thread to the UI thread, where the status
 * is passed to the activity's applyResult.
 */
final class ShowResultTask implements Runnable {
   private CommodityLoadTask task;
   private ChoiceDialogData result;

   ShowResultTask(CommodityLoadTask task, ChoiceDialogData result) {
      super();
      this.task = task;
      this.result = result;
   }

   @Override
   public final void run() {
      this.task.activity.applyResult(this.task.activity, this.result);
   }
}
