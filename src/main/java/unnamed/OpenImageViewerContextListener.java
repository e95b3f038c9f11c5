/*
 * Opens ImageViewerActivity for one image when its dialog button is pressed, passing the id given
 * at construction as the "SourceID" extra. Any Context works; it is kept until the click.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.calnovel.yzms.client1872795.ImageViewerActivity;

public final class OpenImageViewerContextListener implements DialogInterface.OnClickListener {
  public OpenImageViewerContextListener(Context ctx, String id) {
    context = ctx;
    sourceId = id;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Intent i = new Intent(context, ImageViewerActivity.class);
    i.putExtra("SourceID", sourceId);
    context.startActivity(i);
  }

  private Context context;
  private String sourceId;
}
