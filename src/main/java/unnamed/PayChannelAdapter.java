/*
 * Feeds the activity's list of PayChannel entries to a list view, one inflated paylistitem row per
 * entry showing its logo and name. Each row gets its own PayItemClickListener, bound to its
 * position, which starts the payment for that channel.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.PaylistActivity;
import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;

public final class PayChannelAdapter extends BaseAdapter {
  final PaylistActivity activity;
  ArrayList payItems = null;
  Context context = null;

  private LayoutInflater inflater = null;

  public PayChannelAdapter(PaylistActivity activity, Context ctx) {
    this.activity = activity;
    // Keeps the activity's list itself rather than a copy, so later changes show up after the
    // adapter is notified.
    payItems = activity.payChannels;
    context = ctx;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public final int getCount() {
    return payItems.size();
  }

  @Override
  public final Object getItem(int position) {
    return payItems.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // The row position also serves as its id.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    View v = inflater.inflate(R.layout.paylistitem, null);

    ImageView ic = (ImageView) v.findViewById(R.id.listicon);
    TextView nm = (TextView) v.findViewById(R.id.name);
    // The drawable is found by name: logoId 1 looks up "paylogo_1"; a missing name gives id 0 and
    // no image.
    ic.setImageResource(
        activity.getResources()
            .getIdentifier(
                "paylogo_" + ((PayChannel) payItems.get(position)).logoId,
                "drawable",
                activity.getPackageName()));
    nm.setText(((PayChannel) payItems.get(position)).name);

    v.setOnClickListener(new PayItemClickListener(this, position));

    return v;
  }
}
