package unnamed;

import com.calnovel.yzms.client1872795.ShareActivity;

/**
 * Shows the server's message from the stored share response; it is posted to the activity's
 * handler.
 */
final class ShareTaskSuccess implements Runnable{
	private ShareRequestTask task;

	ShareTaskSuccess(ShareRequestTask sharetask2){
		super();
		task = sharetask2;
	}

	public final void run(){
		ShareActivity.showMessage(task.holder.activity, task.holder.activity, ShareActivity.getShareResponse(task.holder.activity).result.message);
	}

}
