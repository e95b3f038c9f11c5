/*
 * Checks in the background for new content on behalf of an alarm receiver: it asks the server for
 * items newer than the last stored ID and posts a notification when there are any. The last ID is
 * kept in shared preferences under lastID and moved forward after a successful reply, so that the
 * next check asks only about later items. Each new count is also added to the receiver's static
 * running total. Any exception is logged, and the run ends without a notification.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.calnovel.yzms.client1872795.AlarmAlert;
import com.calnovel.yzms.client1872795.CheckAlarmReceiver;
import com.calnovel.yzms.client1872795.R;

public final class NewContentCheckThread extends Thread {
   private Context context;
   private CheckAlarmReceiver receiver;

   public NewContentCheckThread(CheckAlarmReceiver receiver, Context context) {
      super();
      this.receiver = receiver;
      this.context = context;
   }

   @Override
   public final void run() {
      try {
         AppUtils.logDebug("CheckNewService", "Checking new content...");
         SharedPreferences prefs = this.context.getSharedPreferences("com.calnovel.yzms.client1872795_preferences", Context.MODE_PRIVATE);
         // Vibration stays off unless the vibrate preference is true.
         boolean vibrate = prefs.getBoolean("vibrate", false);
         // A missing lastID is sent as 0.
         String lastId = prefs.getString("lastID", "0");
         // The query carries ZID=0 and the stored LastID, followed by the shared API parameters
         // from buildQueryString.
         String url = ApiParams.resolveApiUrl(this.context, "") + "/content/NewCheck." + ApiParams.format + "?ZID=" + "0" + "&LastID=" + lastId + ApiParams.buildQueryString(this.context);
         NewCheckResponse response = new NewCheckResponse(HttpJsonClient.loadJsonCached(this.context, url, 0, false, true));
         NewContentInfo info = new NewContentInfo();
         info.newContent = response.content;
         // An empty lastId in the reply becomes 0. Any other non-numeric value throws
         // NumberFormatException, which ends up in the catch below.
         info.newLastId = response.lastId.equals("") ? 0 : Long.parseLong(response.lastId);
         info.newContent = response.content;
         info.zhuiType = response.zhuiType;
         info.zhuiId = response.zhuiId;
         AppUtils.logDebug("CheckNewService", "OK,LastID:" + response.lastId + ",newCount:" + response.newCount);
         if(response.status.success) {
            // A reply with lastId "0" or "" leaves the stored value alone, so for example a stored
            // 120 stays 120.
            if(!response.lastId.equals("0") && !response.lastId.equals("")) {
               lastId = response.lastId;
               SharedPreferences.Editor editor = prefs.edit();
               editor.putString("lastID", lastId);
               editor.commit();
            }

            int newCount = response.newCount;
            AppUtils.logDebug("CheckNewService", "OK,LastID:" + lastId + ",newCount:" + newCount);
            // With a count of 0 the run ends without notifying.
            if(newCount != 0) {
               // The static total keeps growing across checks, for example 2 followed by 3 gives
               // 5.
               CheckAlarmReceiver.newCount += newCount;
               String appName = this.context.getString(R.string.app_name);
               long when = System.currentTimeMillis();
               String title = this.context.getString(R.string.new_) + this.context.getString(R.string.app_name) + this.context.getString(R.string.message);
               String content = response.content;
               // Tapping the notification opens AlarmAlert with the reply's IDs, content and type
               // in the extras.
               Intent intent = new Intent(this.context, AlarmAlert.class);
               Bundle bundle = new Bundle();
               bundle.putInt("SCID", info.scid);
               bundle.putInt("SoftID", info.softId);
               bundle.putLong("NewLastID", info.newLastId);
               bundle.putString("NewContent", info.newContent);
               bundle.putInt("ZhuiType", info.zhuiType);
               bundle.putInt("ZhuiID", info.zhuiId);
               intent.putExtras(bundle);
               // With request code 0 and FLAG_UPDATE_CURRENT, an existing pending intent gets the
               // newest extras, and FLAG_IMMUTABLE keeps other apps from changing them.
               PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
               Notification notification = new Notification(R.drawable.icon32x32, appName, when);
               // Sound is always on, and vibration is added only when the preference asks for it.
               notification.defaults |= Notification.DEFAULT_SOUND;
               if(vibrate) {
                  notification.defaults |= Notification.DEFAULT_VIBRATE;
               }

               // Auto-cancel removes the notification once the user taps it.
               notification.flags |= Notification.FLAG_AUTO_CANCEL;
               notification.setLatestEventInfo(this.context, title, content, pendingIntent);
               AppUtils.logDebug("CheckNewService", "Ready notify:" + newCount);
               // Notification ID 1 is reused, so each check replaces the previous notification
               // instead of adding another.
               this.receiver.notificationManager.notify(1, notification);
            }
         }
      } catch (Exception e) {
         AppUtils.logDebug("CheckNewService", "error2:" + e.getMessage());
      }

   }
}
