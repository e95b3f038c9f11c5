/*
 * Opens one section at startup in the same way as a tapped home item: several actions open
 * ContentActivityGroup, one action is launched directly, and none does nothing.
 */
package unnamed;

import android.content.Intent;

import com.calnovel.yzms.client1872795.ContentActivityGroup;

final class OpenZidRunnable implements Runnable {
	private StartUpTask startUpTask;
	private ZidInfo zidInfo;
	OpenZidRunnable(StartUpTask startUpTask,ZidInfo zidInfo) {
		this.startUpTask = startUpTask;
		this.zidInfo = zidInfo;
	}
	@Override
	public final void run() {
		if (this.zidInfo.actionItems.size() > 1) {
			Intent intent = new Intent(this.startUpTask.activity,
					ContentActivityGroup.class);
			// The extra carries a new ZidInfo that holds only this section's action list; its
			// other fields keep their defaults.
			ZidInfo info = new ZidInfo();
			info.actionItems = this.zidInfo.actionItems;
			intent.putExtra("zidinfo", info);
			this.startUpTask.activity.startActivity(intent);
		} else if (this.zidInfo.actionItems.size() == 1) {
			ActionLauncher.launchAction(this.startUpTask.activity,
					this.zidInfo.actionItems
							.get(0));
		}
	}
}
