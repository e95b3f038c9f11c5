/*
 * Loads a person's detail page for the PersonDetailPageActivity and returns the result through the
 * activity's handler. The activity's loading flag stops a second run from starting while one is in
 * progress. A failed status posts ShowPageRunnable to show the choice page, and success applies
 * the page info and posts a refresh. An exception clears the flag, dismisses the progress dialog
 * and posts an error dialog.
 */
package unnamed;

import com.calnovel.yzms.client1872795.PersonDetailPageActivity;

// get real html page data
public final class PersonDetailLoader implements Runnable {
  public PersonDetailLoader(PersonDetailPageActivity _activity) {
    activity = _activity;
  }

  @Override
  public final void run() {
    if (activity.isLoading()) {
      return;
    }

    activity.setLoading(true);
    AppUtils.logDebug("AppDebug", "StartLoadingHtml");
    try {
      activity.setPageResult(
          AppUtils.loadDefaultShowPage(
              activity,
              activity.getItem().zid,
              activity.getItem().actionId,
              "",
              activity.getItem().actionParam,
              1,
              0,
              "",
              "",
              200,
              activity.getItem(),
              true));
      AppUtils.logDebug("AppDebug", "EndLoadingHtml");
      if (!activity.getPageResult().status.success) {
        ChoiceDialogData choiceData = activity.getPageResult().status;
        activity.getHandler().post(new ShowPageRunnable(this, choiceData));
      } else {
        activity.applyPageInfo(activity, activity.getPageResult().info.detail);
        activity.getHandler().post(new PersonDetailRefresh(this));
      }
    } catch (Exception e) {
      e.printStackTrace();
      activity.setLoading(false);
      activity.getProgressDialog().dismiss();
      activity.getHandler().post(new PersonDetailErrorDialogRunnable(this, e));
    }
  }

  final PersonDetailPageActivity activity;
}
