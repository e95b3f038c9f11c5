/*
 * Holds a payment option's display name and the logo number that picks its icon and its click
 * handling.
 */
package unnamed;

import com.calnovel.yzms.client1872795.PaylistActivity;

public final class PayChannel {
  public PayChannel(PaylistActivity act, String n, int id) {
    name = n;
    logoId = 1;
  }

  String name;
  int logoId;
}
