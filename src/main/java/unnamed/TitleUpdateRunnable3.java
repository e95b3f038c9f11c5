package unnamed;

import android.text.Html;

final class TitleUpdateRunnable3 implements Runnable {
	private HtmlLoadTask loadTask;
	TitleUpdateRunnable3(HtmlLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public final void run() {
		this.loadTask.activity.titleText.setText(Html.fromHtml(this.loadTask.activity.showPage.title));
	}
}
