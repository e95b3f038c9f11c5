package unnamed;

/**
 * Shows the failure prompt from PagedLoader on the UI thread.
 */
final class LoadedPagePoster implements Runnable {
    private PagedLoader loader;
    private ChoiceDialogData result;

    LoadedPagePoster(PagedLoader pagedLoader, ChoiceDialogData choiceDialogData) {
        loader = pagedLoader;
        result = choiceDialogData;
    }

    public final void run() {
        loader.activity.showPromptDialog(loader.activity, result);
    }
}
