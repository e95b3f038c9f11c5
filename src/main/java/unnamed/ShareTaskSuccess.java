/*
 * Shows the message from the stored share response when the server did not report success, posted
 * through the activity's handler.
 */
package unnamed;

import com.calnovel.yzms.client1872795.ShareActivity;

final class ShareTaskSuccess implements Runnable{
	private ShareRequestTask task;

	ShareTaskSuccess(ShareRequestTask task){
		super();
		this.task = task;
	}

	public final void run(){
		ShareActivity.showMessage(task.listener.activity, task.listener.activity, ShareActivity.getShareResponse(task.listener.activity).result.message);
	}

}
