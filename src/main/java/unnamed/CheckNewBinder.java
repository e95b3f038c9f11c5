/*
 * A plain Binder created for a CheckNewService; it declares no methods or state of its own.
 */
package unnamed;

import android.os.Binder;

import com.calnovel.yzms.client1872795.CheckNewService;

public final class CheckNewBinder extends Binder {
   public CheckNewBinder(CheckNewService service) {
      super();
   }
}
