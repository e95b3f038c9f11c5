package unnamed;

import com.calnovel.yzms.client1872795.ShareActivity;

/**
 * Shows the exception message from a failed share; it runs on the handler, not the worker thread.
 */
final class ShareTaskError implements Runnable{
	private ShareRequestTask task;
	private Exception exception;

	ShareTaskError(ShareRequestTask sharetask2, Exception exception1){
		super();
		task = sharetask2;
		exception = exception1;
	}

	public final void run(){
		// getMessage() may be null for some exceptions.
		ShareActivity.showMessage(task.holder.activity, task.holder.activity, exception.getMessage());
	}

}
