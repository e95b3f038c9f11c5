/*
 * Posted as a Runnable, it shows an error dialog with the exception's message. Its retry button
 * restarts the list loader, and its close button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnovel.yzms.client1872795.R;

final class ErrorDialogRunnable implements Runnable {
  final ContentLoader loader;
  private Exception error;
  
  ErrorDialogRunnable(ContentLoader loader, Exception error)
  {
    this.loader = loader;
    this.error = error;
  }
  
  public final void run()
  {
    try
    {
      new AlertDialog.Builder(this.loader.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener(this)).setNegativeButton(R.string.close, new FinishClickListener(this)).show();

    }
    catch (Exception e)
    {
    }
  }
}
