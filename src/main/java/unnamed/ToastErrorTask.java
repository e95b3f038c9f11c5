/*
 * Shows an exception's message as a long toast; LinkedSpinnerListener posts it to the UI thread
 * after a failure.
 */
package unnamed;

import android.widget.Toast;

final class ToastErrorTask implements Runnable{
	private LinkedSpinnerListener listener;
	private Exception error;
	
	ToastErrorTask (LinkedSpinnerListener listener,Exception error){
		this.listener = listener;
		this.error = error;
	}
	
	@Override
	public void run(){
		Toast.makeText(listener.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
