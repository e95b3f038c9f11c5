package unnamed;

final class TitleUpdateRunnable3 implements Runnable {
	private HtmlLoadTask loadTask;
	TitleUpdateRunnable3(HtmlLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public final void run() {
		this.loadTask.activity.titleText.setText(this.loadTask.activity.showPage.title);
	}
}
