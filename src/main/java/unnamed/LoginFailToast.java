/*
 * Posted to the login handler when the server answers but reports failure; shows the status
 * message of the parsed response as a long toast.
 */
package unnamed;

import android.widget.Toast;

final class LoginFailToast implements Runnable {
	private LoginTask parent;
	private ResponseResult result;

	LoginFailToast(LoginTask loginTask, ResponseResult res) {
		this.parent = loginTask;
		this.result = res;
	}

	public final void run() {
		Toast.makeText(this.parent.parent.owner.activity, this.result.status.message,
				Toast.LENGTH_LONG).show();
	}
}
