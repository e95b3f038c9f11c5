package unnamed;

/**
 * Shows the failure prompt from PagedLoader, and its message as the title, on the UI thread.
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
        loader.activity.setTitle(result.message);
    }
}
