/*
 * Public, mutable key and value strings. The constructor sets both and keeps nothing else.
 */
package unnamed;

import com.calnovel.yzms.client1872795.ActionActivity;

public final class StringPair {
   public String key;
   public String value;

   public StringPair(ActionActivity activity, String key, String value) {
     this.key = key;
     this.value = value;
   }
}
