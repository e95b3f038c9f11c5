/*
 * Runs on a background thread to get the form data for the activity's action item and hand it to
 * the UI thread. In share mode it takes the section from the launching intent's serialized extra;
 * otherwise it fetches JSON from the action Show endpoint. After dismissing the progress dialog it
 * posts exactly one runnable to the activity's handler: a form-building runnable on success, an
 * update runnable carrying the status on failure, or an error dialog runnable when anything
 * throws.
 */
package unnamed;

import android.os.Looper;

import com.calnovel.yzms.client1872795.ActionActivity;

public final class ActionLoader implements Runnable {
	final ActionActivity activity;

	public ActionLoader(ActionActivity actionactivity) {
		this.activity = actionactivity;
	}

	public final void run() {
		// A Looper must exist on this thread for the quitSafely and loop pair at the end, and
		// Looper.prepare throws if called twice on one thread, so each loader needs its own
		// thread.
		Looper.prepare();
		try {
			if (!ActionActivity.isForShare(this.activity)) {
				// The URL is the resolved API base plus /action/Show, the ActionID and ZID values,
				// the shared query string, then SourceID and the raw actionParam, each appended
				// only when non-null; the timeout is passed as a value and as a flag that is true
				// for zero or above.
				this.activity.formSection = new FormSection(
						HttpJsonClient.loadJsonCached(this.activity, ApiParams.resolveApiUrl(this.activity
								, this.activity.actionItem.apiHost)
												+ "/action/Show."
												+ ApiParams.format
												+ "?ActionID="
												+ this.activity.actionItem.actionId
												+ "&ZID="
												+ this.activity.actionItem.zid
												+ ApiParams
														.buildQueryString(this.activity)
												+ (this.activity.actionItem.sourceId != null ? "&SourceID="
														+ this.activity.actionItem.sourceId
														: "")
												+ (this.activity.actionItem.actionParam != null ? this.activity.actionItem.actionParam
														: ""), this.activity.actionItem.timeoutMillis,
										this.activity.actionItem.timeoutMillis >= 0, false));
			} else {
				// No network call happens in share mode; a missing extra leaves formSection null,
				// so the status check below throws and control lands in the catch.
				this.activity.formSection = (FormSection) this.activity
						.getIntent().getSerializableExtra(
								"ApiFormShowList");
			}

			// The dialog is closed on every branch before a runnable is posted, so the posted UI
			// work never runs under it.
			this.activity.progressDialog.dismiss();
			if (this.activity.formSection.status.success) {
				this.activity.handler.post(new ActionFormRunnable(this));
			} else {
				this.activity.handler.post(new UpdateRunnable(this,
						this.activity.formSection.status));
				// Returning here skips the final loop, so only the success path reaches the
				// finished flag.
				return;
			}
		} catch (Exception ex) {
			this.activity.progressDialog.dismiss();
			this.activity.handler.post(new ActionErrorDialogRunnable(this,
					ex));
			return;
		}
		// The loop runs what this thread has queued so far and then ends, and the thread with it.
		Looper.myLooper().quitSafely();
		Looper.loop();
		activity.finished = true;
	}
}
