/*
 * Shows a shake-screen alert with a fixed message from resources and a single close button. That
 * button's handler does nothing, so pressing it only dismisses the dialog. Failures while showing
 * it are printed and otherwise ignored.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnovel.yzms.client1872795.CShakeActivity;
import com.calnovel.yzms.client1872795.R;

public final class ShakeErrorDialogTask
  implements Runnable
{
  private CShakeActivity activity;

  public ShakeErrorDialogTask(CShakeActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    try
    {
      new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.messagestring8).setNegativeButton(R.string.close, new NoOpClickListener(this)).show();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
