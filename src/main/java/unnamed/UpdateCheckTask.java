/*
 * Checks for an app update on the thread UpdateClickListener starts, and reports back only by
 * posting runnables to the options activity's handler. It builds the Update request URL and parses
 * the JSON reply into UpdateResult. On success it posts a prompt carrying the version text and
 * download URL. An unsuccessful status posts a message runnable with the result, and any exception
 * posts an error runnable.
 */
package unnamed;

import com.calnovel.yzms.client1872795.OptionListActivity;
import com.calnovel.yzms.client1872795.R;

final class UpdateCheckTask implements Runnable {
	final UpdateClickListener listener;

	UpdateCheckTask(UpdateClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
			OptionListActivity activity = this.listener.adapter.activity;
			// The URL is the resolved API base, then /utility/Update., the ApiParams format, a
			// question mark and the query string from buildQueryString.
			StringBuilder urlBuilder = new StringBuilder()
					.append(ApiParams
							.resolveApiUrl(this.listener.adapter.activity, ""))
					.append("/utility/Update.").append(ApiParams.format)
					.append("?");
			String requestUrl = urlBuilder.append(ApiParams.buildQueryString(this.listener.adapter.activity)).toString();
			UpdateResult result = new UpdateResult(
					HttpJsonClient.loadJsonCached(activity, requestUrl, 0, true, true));
			if (result.status.success) {
				// The prompt text is three lines: current version, new version and update info,
				// each label followed by a full-width colon and its value.
				String tip = this.listener.adapter.activity
						.getString(R.string.currentversion)
						+ "："
						+ this.listener.adapter.activity
								.getString(R.string.softversionshow)
						+ "\n"
						+ this.listener.adapter.activity
								.getString(R.string.newversion)
						+ "："
						+ result.newVersion
						+ "\n"
						+ this.listener.adapter.activity
								.getString(R.string.updateinfo)
						+ "："
						+ result.updateInfo;
				String url = result.downloadUrl;
				this.listener.adapter.activity.handler.post(new UpdatePromptRunnable(
						this, tip, url));
				return;
			}
			this.listener.adapter.activity.handler
					.post(new ShowMessageRunnable(this, result));
			return;
		} catch (Exception e) {
			this.listener.adapter.activity.handler.post(
					new ShowErrorRunnable(this, e));
		}
	}
}
