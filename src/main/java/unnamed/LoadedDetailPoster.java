package unnamed;

/**
 * Shows the failure prompt from DetailLoader, and its message as the title, on the UI thread.
 */
final class LoadedDetailPoster implements Runnable {
    private DetailLoader loader;
    private ChoiceDialogData result;

    LoadedDetailPoster(DetailLoader detailLoader, ChoiceDialogData choiceDialogData) {
        loader = detailLoader;
        result = choiceDialogData;
    }

    public final void run() {
        loader.activity.showPromptDialog(loader.activity, result);
        loader.activity.setTitle(result.message);
    }
}
