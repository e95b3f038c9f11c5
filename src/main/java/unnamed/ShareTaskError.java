/*
 * Shows the exception's message on the share activity. It is posted to the activity's handler, so
 * it runs on the handler's thread, not on the request's.
 */
package unnamed;

import com.calnovel.yzms.client1872795.ShareActivity;

final class ShareTaskError implements Runnable{
	private ShareRequestTask task;
	private Exception exception;

	ShareTaskError(ShareRequestTask task, Exception exception){
		super();
		this.task = task;
		this.exception = exception;
	}

	public final void run(){
		ShareActivity.showMessage(task.listener.activity, task.listener.activity, exception.getMessage());
	}

}
