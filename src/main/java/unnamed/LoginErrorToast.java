/*
 * Posted to the login handler when the login request throws; shows the exception's message in a
 * long toast.
 */
package unnamed;

import android.widget.Toast;

final class LoginErrorToast implements Runnable {
	private LoginTask parent;
	private Exception error;

	LoginErrorToast(LoginTask loginTask, Exception ex) {
		this.parent = loginTask;
		this.error = ex;
	}

	public final void run() {
		Toast.makeText(this.parent.parent.owner.activity, this.error.getMessage(),
				Toast.LENGTH_LONG).show();
	}
}
