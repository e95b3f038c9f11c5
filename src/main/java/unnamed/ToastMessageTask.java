/*
 * Shows a given message as a long toast; LinkedSpinnerListener posts it to the UI thread when a
 * request reports failure.
 */
package unnamed;

import android.widget.Toast;

final class ToastMessageTask implements Runnable{
	private LinkedSpinnerListener listener;
	private String message;
	
	ToastMessageTask (LinkedSpinnerListener listener,String message){
		this.listener = listener;
		this.message = message;
	}
	
	@Override
	public void run(){
		Toast.makeText(listener.activity, this.message, Toast.LENGTH_LONG).show();
	}
}
