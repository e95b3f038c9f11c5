package unnamed;

/**
 * Shows the choice page from a failed detail load, and its message as the title; it is posted to
 * the UI thread.
 */
final class ShowPageRunnable implements Runnable {
  private PersonDetailLoader loader;
  private ChoiceDialogData page;

  ShowPageRunnable(PersonDetailLoader loader_, ChoiceDialogData page_) {
    loader = loader_;
    page = page_;
  }

  @Override
  public final void run() {
    loader.activity.showChoiceDialog(loader.activity, page);
    loader.activity.setTitle(page.message);
  }
}
