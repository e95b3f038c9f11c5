/*
 * Opens the stored URL with an ACTION_VIEW intent when the dialog button is pressed, letting the
 * system choose an app for it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class OpenUriClickListener implements DialogInterface.OnClickListener {
  public OpenUriClickListener(String s, Activity act) {
    url = s;
    activity = act;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(url));
    // If no installed app can handle the URI, startActivity throws ActivityNotFoundException.
    activity.startActivity(intent);
  }

  private String url;
  private Activity activity;
}
