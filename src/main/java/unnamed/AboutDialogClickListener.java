/*
 * Opens the About dialog when its view is clicked, building the message from string resources and
 * the stored account name. The positive button goes to AccountManageClickListener, which starts
 * account management through this listener's owner; the negative button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.calnovel.yzms.client1872795.R;

final class AboutDialogClickListener implements View.OnClickListener {
  AboutDialogClickListener(OptionAdapter owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    // The account name comes from the private "login" preferences; with no stored "username" it is
    // empty, so the first line shows only the label and the colon.
    SharedPreferences settings = owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
    String accountName = settings.getString("username", "");
    // Each line is a label, a full-width colon and a value, joined by newlines; the buttons get
    // this listener so their handlers can reach owner.activity.
    new AlertDialog.Builder(owner.activity)
        .setIcon(R.drawable.icon32x32)
        .setTitle(R.string.about)
        .setMessage(
            owner.activity.getString(R.string.currentaccount)
                + "："
                + accountName
                + "\n"
                + owner.activity.getString(R.string.currentversion)
                + "："
                + owner.activity.getString(R.string.softversionshow)
                + "\n"
                + owner.activity.getString(R.string.publishedtime)
                + "："
                + owner.activity.getString(R.string.softupdatetime)
                + "\n"
                + owner.activity.getString(R.string.websiteaddress)
                + "："
                + owner.activity.getString(R.string.WebSite)
                + "\n"
                + owner.activity.getString(R.string.developby)
                + "："
                + owner.activity.getString(R.string.DevelopName)
                + "\n"
                + owner.activity.getString(R.string.copyrightby)
                + "："
                + owner.activity.getString(R.string.CopyRight))
        .setNegativeButton(R.string.ensure, new AboutCloseClickListener(this))
        .setPositiveButton(R.string.accountmanagement, new AccountManageClickListener(this))
        .show();
  }

  /**
   * Package-visible so AccountManageClickListener can reach the activity through it.
   */
  final OptionAdapter owner;
}
