/*
 * Uploads tracking data to a collector over HTTPS and records the outcome in preferences. send
 * creates a fresh instance that takes the shared context from TrackerState; sendData checks the
 * permission and network, buildPayload packs JSON and sets bits in uploadFlags, post sends it, and
 * handleResponse reads the same bits to decide what to save and whether to clear cached events.
 * uploadFlags links these steps, so buildPayload must run before handleResponse on one instance.
 * Because send is static synchronized, uploads made through it run one at a time.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//send event data (may have profile data or not)
final class DataSender {
    /**
     * Bits for what the current payload carries: 1 profile, 2 cached events, 4 an active session
     * not yet reported; zero makes handleResponse ignore the reply.
     */
    private int uploadFlags = 0;
    /**
     * Upload bookkeeping (uid, profile expiry, event time, version, phone) that buildPayload
     * compares against and handleResponse writes to preferences.
     */
    private SendProfile profile = new SendProfile();
    private Context context;

    public DataSender() {
        synchronized (TrackerState.class) {
            context = TrackerState.context;
        }
    }

    /**
     * Returns the response lines joined without separators, or null when the reply was empty or
     * any exception occurred; fast picks 1 s connect and 2 s read timeouts instead of 5 s and 10
     * s.
     */
    private String post(final String json, final boolean fast) {
        final StringBuilder result = new StringBuilder();
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // default trust managers: the server certificate is verified
            sslContext.init(null, null, new SecureRandom());
        } catch (GeneralSecurityException ignore) {
        }
        // Sets the process-wide default factory, which every later HttpsURLConnection uses, not
        // only this one; if TLS setup failed the existing default stays.
        if (sslContext != null) HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        try {
            final byte[] startData = json.getBytes();
            final HttpsURLConnection conn = (HttpsURLConnection) (new URL("https://collector.mobile.cnzz.com")).openConnection();
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            conn.setRequestProperty("Content-Length", String.valueOf(startData.length));
            if (fast) {
                conn.setReadTimeout(2000);
                conn.setConnectTimeout(1000);
            } else {
                conn.setReadTimeout(10000);
                conn.setConnectTimeout(5000);
            }
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.connect();
            final OutputStream outputStream = conn.getOutputStream();
            outputStream.write(startData);
            outputStream.flush();
            outputStream.close();
            final BufferedReader respond = new BufferedReader(new InputStreamReader(conn.getInputStream()), 512000);
            String line;
            while ((line = respond.readLine()) != null) result.append(line);
            respond.close();
        } catch (MalformedURLException ignore) {
        } catch (IOException e) {
            e.getMessage();
        } catch (Exception ignore) {
        }
        if (result.length() == 0) return null;
        else return result.toString();
    }

    /**
     * Returns true only after the reply parsed and preferences were written; a missing UID throws
     * JSONException and gives false. The finally block clears uploadFlags after every parse
     * attempt.
     */
    private boolean handleResponse(final String data) {
        if (uploadFlags == 0) {
            Log.d("CNZZ", "Send Data Status Error!");
        } else {
            try {
                final JSONObject respond = new JSONObject(data);
                int uid = respond.getInt("UID");
                // -1 stands for no ERROR field; only 1 and 2 keep cached events below.
                int error = -1;
                if (respond.has("ERROR")) {
                    error = respond.getInt("ERROR");
                    Log.d("CNZZ", "ERROR!" + error);
                }
                profile.uid = uid;
                if ((uploadFlags & 1) != 0) {
                    profile.version = DeviceInfo.getAppVersion();
                    String number = DeviceInfo.getPhoneNumber(TrackerState.context);
                    if (number == null) profile.phone = "";
                    else profile.phone = number;
                    // Next forced profile upload is 30 days ahead: 30*24*60*60*1000 =
                    // 2,592,000,000 ms, above the int maximum, so the L suffix keeps the product
                    // in long.
                    profile.profileTime = System.currentTimeMillis() + 30 * 24 * 60 * 60 * 1000L;
                }
                // if event time_stamp id error , do not clear event data
                if ((uploadFlags & 2) != 0) {
                    // With error 1 or 2 the cached events stay for a later resend; any other
                    // value, -1 included, clears them and records the upload time.
                    if (error != 1 && error != 2) {
                        EventCache.clearPendingEvents();
                        profile.eventTime = System.currentTimeMillis();
                    }
                }
                
                // save profile data
                SharedPreferences prefs = TrackerState.context.
                                                    getSharedPreferences("CNZZConf", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("UID", profile.uid);
                editor.putLong("SendProfileTime", profile.profileTime);
                editor.putLong("SendEventTime", profile.eventTime);
                editor.putString("LastVersion", profile.version);
                editor.putString("LastPhoneNumber", profile.phone);
                editor.commit();
                
                // queue a send-data event once while the session is active
                synchronized (TrackerState.class) {
                    // dataSent limits this to one queued event per session; in the shown code only
                    // EventQueue.checkSession sets it back to false.
                    if ((TrackerState.sessionActive) && !TrackerState.dataSent) {
                        TrackerState.dataSent = true;
                        Context eventContext = context;
                        EventType eventType = EventType.SENT_DATA;
                        String eventName = "SendDataEvent";
                        if (eventName == null) {
                            Log.d("CNZZ", "Event name is null?");
                        } else {
                            JSONArray event = new JSONArray();
                            event.put(eventType.getCode());
                            event.put(eventName);
                            event.put(System.currentTimeMillis());
                            JSONObject extra = new JSONObject();
                            try {
                                switch (eventType) {
                                    case USER_ACC_LONG:
                                        extra.put("lVal", 0L);
                                        break;
                                    default:
                                        break;
                                }
                                // Any activity gives its name. Otherwise put with null leaves no Act
                                // key.
                                if (eventContext instanceof Activity) {
                                    extra.put("Act", ((Activity) eventContext).getLocalClassName());
                                } else {
                                    extra.put("Act", null);
                                }
                            } catch (JSONException ignore) {
                            }
                            event.put(extra);
                            // Code 1 makes MessageHandler append this JSON text to the event cache
                            // on the handler thread, so it goes out with a later upload rather
                            // than now.
                            EventQueue.getInstance().sendMessage(1, 1, 1, event.toString());
                        }
                    }
                }
                return true;
            } catch (JSONException e) {
                Log.d("CNZZ", "Fail to parse respond!");
            } finally {
                uploadFlags = 0;
            }
        }
        return false;
    }

    /**
     * Entry point for EventQueue and RetryThread; any exception becomes false, which callers treat
     * as a failed attempt.
     */
    public static synchronized boolean send(final boolean fast) {
        try {
            return new DataSender().sendData(fast);
        } catch (Exception e) {
            final String msg = "send Exception: " + e;
            return false;
        }

    }

    /**
     * False means no permission, no network, no reply or an unparsable reply, and RetryThread then
     * sleeps before giving up.
     */
    private boolean sendData(final boolean fast) {
        PackageManager pm = TrackerState.context.getPackageManager();
        boolean hasInternetPermission = pm.checkPermission("android.permission.INTERNET",
                TrackerState.context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (!hasInternetPermission) {
            Log.d("CNZZ", "Don't have internet permission!");
            return false;
        }

        if (DeviceInfo.getNetworkInfo(context) == null) return false;
        try {
            uploadFlags = 0;
            final String json = buildPayload(fast);
            // buildPayload returns null both when nothing needs sending and when building fails;
            // either way nothing is posted and true is returned.
            if (json == null) return true;
            final String post = post("Msg=" + json, fast);
            final String respond = "respond: " + post;
            if (post == null) return false;
            else return handleResponse(post);
        } catch (Exception e) {
            final String msg = "run Exception: " + e;
        }
        return false;
    }

    /**
     * Builds the JSON, then deflates it, Base64-encodes it without line wraps and URL-encodes it.
     * Returns null without an app key, on any exception, or when no profile or events were added
     * and the active session was already reported.
     */
    private String buildPayload(final boolean fast) {
        try {
            final int uid = profile.uid;
            final JSONObject payload = new JSONObject();
            payload.put("UID", uid);
            payload.put("SDKVER", "0.6.6");

            String appKey=DeviceInfo.appKey;
            if (appKey == null) {
                Log.d("CNZZ", "Error: Fail to get app key!");
                return null;
            }
            
            payload.put("APPKEY", appKey);
            payload.put("APPVER", DeviceInfo.getAppVersion());
            
            String channel=DeviceInfo.channelId;
            if (channel == null) {
                Log.d("CNZZ", "Error: Fail to get channel id , set default id:cnzz ");
                channel="cnzz";
            }
            payload.put("CHANNELID", channel);
            
            Integer timezone=DeviceInfo.getTimezoneOffset(context);
            if (timezone == null) timezone=8;
            payload.put("TIMEZONE", timezone);
            
            // send profile data if there is no uid yet, the profile upload is expired, or the app version or phone number has changed
            boolean profileChanged = true;
            // Trace: uid 5, profileTime still ahead, same version, stored phone "" and no number
            // now gives profileChanged false, so no profile is added.
            if (uid > 0 && profile.profileTime >= System.currentTimeMillis()
            		&& profile.version.equals(DeviceInfo.getAppVersion())) {
                String number = DeviceInfo.getPhoneNumber(TrackerState.context);
                profileChanged = !profile.phone.equals(number == null ? "" : number);
            }
            if (profileChanged)
            {
                String profileData=DeviceInfo.getProfileData(context);
				if (profileData != null) {
					payload.put("Profile", profileData);
					// A null profile string leaves bit 1 clear, so the reply will not refresh the
					// profile fields.
					uploadFlags |= 1;//upload profile data
				}
            }
            
            //load pending event data
            if (fast || profile.eventTime < System.currentTimeMillis()) {
                JSONArray eventDataArray = EventCache.loadPendingEvents();
                // sessionEndPending, set by MessageHandler on a session end, is cleared once used,
                // so only one payload goes without the start event.
                if (eventDataArray != null) {
                    //add session start event unless a session end is pending
                    if (!TrackerState.sessionEndPending)
                        eventDataArray.put(EventCache.sessionStartEvent);
                    else
                        TrackerState.sessionEndPending = false;
                    payload.put("Events", eventDataArray);
                    uploadFlags |= 2;//upload event data
                } 
                else {
                	//Create default event data
                	JSONArray defaultEvents = new JSONArray();
                    // These payloads still carry the start event, but bit 2 stays clear, so the
                    // reply neither clears the cache nor stamps eventTime.
                    defaultEvents.put(EventCache.sessionStartEvent);
					payload.put("Events", defaultEvents);
                    uploadFlags = uploadFlags|0;//not upload event data
                }
            }
                
            synchronized (TrackerState.class) {
                // package data only : (need upload event data or profile data) or (current session is active but nor sent yet)
                if ((uploadFlags != 0) || (TrackerState.sessionActive && !TrackerState.dataSent)) {
                    // need to send current active session data 
                    if ((TrackerState.sessionActive) && !TrackerState.dataSent) {
                        // handleResponse never tests bit 4; it only makes uploadFlags non-zero so
                        // the reply is processed and the session event is queued.
                        uploadFlags |= 4;
                    }
                    String debugMsg="data: " + payload.toString();
                    final byte[] toCompress = payload.toString().getBytes();
                    ByteArrayOutputStream o = new ByteArrayOutputStream();
                    DeflaterOutputStream zipper = new DeflaterOutputStream(o);
                    zipper.write(toCompress);
                    // finish flushes the last deflated bytes into o before toByteArray; closing a
                    // ByteArrayOutputStream has no effect, so reading after it works.
                    zipper.finish();
                    o.close();
                    final byte[] compressed = o.toByteArray();
                    zipper.close();
                    // URL encoding escapes the '+', '/' and '=' of Base64 so the value survives as
                    // the Msg form field.
                    return URLEncoder.encode(Base64.encodeToString(compressed, Base64.NO_WRAP), "UTF-8");
                }
            }
        } 
        catch (Exception e) {
            final String msg = "prepareData Exception: " + e;
        }
        return null;
    }
}
