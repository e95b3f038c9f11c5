/*
 * Opens ImageViewerActivity from an Activity when its dialog button is pressed, passing the stored
 * id as the "SourceID" extra. The activity and id are held from construction until the click.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.calnovel.yzms.client1872795.ImageViewerActivity;

public final class OpenImageViewerListener implements DialogInterface.OnClickListener {
  public OpenImageViewerListener(Activity act, String id) {
    activity = act;
    sourceId = id;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Intent i = new Intent(activity, ImageViewerActivity.class);
    i.putExtra("SourceID", sourceId);
    activity.startActivity(i);
  }

  private Activity activity;
  private String sourceId;
}
