/*
 * Static helpers shared by the app's screens. They build content API query URLs and load the JSON
 * through HttpJsonClient into page objects. They route clicked links by scheme or by "key:value"
 * prefix to viewers, confirmation dialogs and ActionLauncher, pick button icons, and gate logging
 * on the debugLog string resource. They also drive a usage statistics session: every lifecycle
 * hook calls initStats first, which opens the shared TrackerState session once, and statsOnExit
 * queues the session end event and waits for the queue to drain. Instances also hold a small
 * message record: a kind, an id, a payload and a creation time in seconds.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.calnovel.yzms.client1872795.ImageViewerActivity;
import com.calnovel.yzms.client1872795.MediaPlayerActivity;
import com.calnovel.yzms.client1872795.MyApplication;
import com.calnovel.yzms.client1872795.R;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppUtils {

    /**
     * Picks a drawable for an action button, and the first matching test wins, so order matters.
     * subType 401 always gets the same icon whatever the name, and subType 800 gets the fav icon
     * before any reply test. The reply-to-all text is checked before the plain reply text, so a
     * name containing both gets the reply-all icon. The buy, evaluate, wang and shop tests compare
     * localized strings and apply to any subType. Returns 0 when nothing matches, and a null name
     * throws once a name test is reached.
     */
    public static int getActionIcon(Context context,int actionType,int subType,String name){
        int iconId = 0;
        if(subType == 401)
            iconId = R.drawable.button_icon_dz;
        else if((actionType == 5) && (subType == 1) && (name.indexOf(context.getString(R.string.annex))!= -1))
            iconId = R.drawable.button_icon_attach;
        else if((subType == 500) && (name.indexOf(context.getString(R.string.share2wb))!= -1))
            iconId = R.drawable.button_icon_twitter;
        else if((subType == 500) && (name.indexOf(context.getString(R.string.share))!= -1))
            iconId = R.drawable.button_icon_fenxiang;
        else if((subType == 800))
            iconId = R.drawable.button_icon_fav;
        else if((subType == 500) && (name.indexOf(context.getString(R.string.reply2all))!= -1))
            iconId = R.drawable.button_icon_replyall;
        else if((subType == 500) && (name.indexOf(context.getString(R.string.reply))!= -1))
            iconId = R.drawable.button_icon_reply;
        else if((subType == 500) && (name.indexOf(context.getString(R.string.forwarding))!= -1))
            iconId = R.drawable.button_icon_fw;
        else if((name.indexOf(context.getString(R.string.buy))!= -1)||(name.indexOf(context.getString(R.string.offered))!= -1))
            iconId = R.drawable.button_icon_buy;
        else if((name.indexOf(context.getString(R.string.evaluate))!= -1))
            iconId = R.drawable.button_icon_pingjia;
        else if((name.indexOf(context.getString(R.string.wang))!= -1))
            iconId = R.drawable.button_icon_wangwang;
        else if((name.indexOf(context.getString(R.string.shop))!= -1))
            iconId = R.drawable.button_icon_view;
        else if((subType == 500)){
            iconId = R.drawable.button_icon_write;
		}
        return iconId;
    }
    /**
     * Fields of the message record; the constructors set kind, messageId, payload and timestamp,
     * never status or count.
     */
    public short kind;
    public long messageId;
    public int timestamp;
    public byte[] payload;
    public int status;
    public int count;

    /**
     * messageId is widened from the short argument to the long field, and timestamp is whole
     * seconds cut to an int; e.g. 12,345,678 ms gives 12,345.
     */
    public AppUtils(short messageId, short kind, byte[] payload)
    {
        this.kind = kind;
        this.messageId = messageId;
        this.payload = payload;
        Calendar cal = Calendar.getInstance();
        this.timestamp = (int) (cal.getTimeInMillis() / 1000);
    }

    /**
     * Requests the items for a ZID from the ZIDItems endpoint, with IsPush sent as 1 or 0, and
     * wraps the JSON in a ZidInfo. The timeout position gets 0 and the reload position gets false,
     * where the page loaders pass the item's timeout and their reload flag. urlRewriting is not
     * used.
     */
    public static ZidInfo fetchZidItems(Context context, int zid, boolean isPush, boolean urlRewriting) throws IOException, WrappedException {

        String url = ApiParams.resolveApiUrl(context, "") + "/content/ZIDItems." + ApiParams.format;
        url += "?ZID=" + zid +
               "&IsPush=" + (isPush ? "1" : "0") +
               ApiParams.buildQueryString(context);

        JsonObject jso = HttpJsonClient.loadJsonCached(context, url, 0, true, false);
        return new ZidInfo(jso);
    }

    
    /**
     * Reads only the 8-byte message id from the stream, big-endian as DataInputStream reads it;
     * kind, payload and timestamp keep their defaults. A read failure is printed and rethrown, so
     * the caller still sees the IOException.
     */
    public AppUtils(DataInputStream in) throws IOException
    {
        try
        {
            messageId = in.readLong();
            logDebug("TuisongService", "messageID = " + messageId);
            Calendar cal = Calendar.getInstance();
            long time = cal.getTimeInMillis();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            throw e;
        }

    }

    /**
     * Writes only when the debugLog string resource is exactly "1", reading the resource on every
     * call through the application instance, which must already be set. Returns what Log.d
     * returns, or 0 when logging is off.
     */
    public static int logDebug(String tag, String msg)
    {
        String isDebugLog = MyApplication.instance.getString(R.string.debugLog);
        if(isDebugLog.equals("1"))
        {
            return Log.d(tag, msg);
        }else
            return 0;
    }

    /**
     * Same gate as logDebug, at info level.
     */
    public static int logInfo(String tag, String msg){
        String isDebugLog = MyApplication.instance.getString(R.string.debugLog);
        if(isDebugLog.equals("1"))
            return Log.i(tag, msg);
        else
            return 0;
    }

    /**
     * Joins every line of the stream with the line breaks dropped, decoding with the platform
     * default charset, so "a\nb" comes back as "ab". A read error stops the loop and returns what
     * was read so far, and the stream is closed in every case.
     */
    public static String readStream(InputStream is) {
        StringBuilder sb = new StringBuilder();
        BufferedReader r = new BufferedReader(new InputStreamReader(is));
        String line;
        try {
            while ((line = r.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally{
            try{
                is.close();
            }catch(IOException e){
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    // Handles a link clicked in a page; custom links have the form "scheme:value"
    public static UrlHandleResult  handleUrl(Activity activity,String url)
    {
        // Checks run in order and the first match wins: mailto, geo and tel go to the system
        // viewer, then image paths, then rtsp streams, then the key:value forms. Most branches
        // that hand off set hasMore false, while link and nav set it true and fill result.url or
        // result.message. succeeded is set only for an unrecognised key or when nothing follows a
        // colon.
        UrlHandleResult result = new UrlHandleResult();
        if	(url.startsWith("mailto:")||url.startsWith("geo:")||url.startsWith("tel:"))
        {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        else
        {
            // An image is a URL with no query string ending in .jpg, .jpeg, .bmp, .png or .gif.
            // The test is case-sensitive, so "photo.JPG" or "pic.png?w=1" fall through to the
            // later checks.
            if(url.indexOf("?") < 0 && (url.endsWith(".jpg")||url.endsWith(".jpeg")||url.endsWith(".bmp")||url.endsWith(".png")||url.endsWith(".gif"))){
                Intent intent = new Intent(activity, ImageViewerActivity.class);
                intent.putExtra("SourceID", url);
                activity.startActivity(intent);
            }else
            {
                logDebug("AppDebug", "shouldOverrideUrlLoading:"+url);
                if(url.toLowerCase().startsWith("rtsp://"))
                {
                    Uri uri = Uri.parse(url);
                    Intent it = new Intent(Intent.ACTION_VIEW,uri);
                    activity.startActivity(it);
                    result.hasMore = false;
                }
                else
                {
                    String[] tmpurl = url.split(":");
                    if(tmpurl.length>=2)
                    {
                        String key = tmpurl[0];
                        String value = url.substring(key.length()+1);
                        if(key.equals("link"))
                        {
                            result.url = value;
                            result.message = "";
                            result.hasMore = true;
                        }
                        else if(key.equals("down"))
                        {
                            // The target opens only after the user confirms; the dialog does not
                            // block, so this method returns before the choice is made.
                            new android.app.AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring3)
                            .setPositiveButton(R.string.ensure,new OpenUriClickListener(value,activity))
                            .setNegativeButton(R.string.cancel, new EmptyClickListener()).show();
                            result.hasMore = false;
                        }
                        else if(key.equals("img"))
                        {
                            // Same confirmation pattern, opening the image viewer on confirm.
                            new android.app.AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring9)
                            .setPositiveButton(R.string.ensure, new OpenImageViewerListener(activity, value)).setNegativeButton(R.string.cancel, new ImageLinkCancelClickListener()).show();
                            result.hasMore = false;
                        }
                        else if(key.equals("playaudio"))
                        {
                            Uri uri = Uri.parse(value);
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            activity.startActivity(it);
                            result.hasMore = false;
                        }
                        else if(key.equals("video"))
                        {
                            // MediaPlayerActivity gets the Uri as the "url" extra; for http links
                            // the intent also carries the Uri as data with a video MIME type.
                            Uri uri = Uri.parse(value);
                            Intent it = new Intent(activity, MediaPlayerActivity.class);
                            it.putExtra("url", uri);
                            if(value.startsWith("http://"))
                                it.setDataAndType(uri, "video/*");
                            activity.startActivity(it);
                            result.hasMore = false;
                        }
                        else if(key.equals("nav"))
                        {
                            result.message = value;
                            result.hasMore = true;
                        }
                        else if(key.equals("action"))
                        {
                            result.title = value;
                            result.hasMore = false;
                            result.category = UrlActionType.ACTION;
                        }
                        else if(key.equals("actiongroup"))
                        {
                            result.title = value;
                            result.hasMore = false;
                            result.category = UrlActionType.ACTIONGROUP;
                        }
                        else if(key.equals("actionitem"))
                        {
                            // The value is either a numeric id or an encoded action item
                            try
                            {
                                // A number loads the item through LoadContentTask; anything else
                                // throws NumberFormatException and drops to the decode path.
                                int aiid = Integer.parseInt(value);
                                new LoadContentTask(activity, aiid).execute();
                            }
                            catch(Exception e)
                            {
                                // The one-argument URLDecoder.decode uses the platform default
                                // charset and turns "+" into a space. If the decoded text does not
                                // parse into an ActionItem, it is shown as a toast instead; e.g.
                                // "hello%20world" shows "hello world".
                                String str = URLDecoder.decode(value);
                                try
                                {
                                    JsonObject aid = new JsonObject(str);
                                    ActionItem ai = new ActionItem(aid);
                                    ActionLauncher.launchAction(activity, ai);
                                }
                                catch(Exception ex)
                                {
                                    Toast.makeText(activity, str, Toast.LENGTH_LONG).show();
                                }
                            }
                            result.category = UrlActionType.ACTIONITEM;
                            result.hasMore = false;
                        }
                        else if(key.equals("actionitems"))
                        {
                            // The value goes to LoadZidTask together with false, and this method
                            // does not wait for the task.
                            new LoadZidTask(activity).execute(new Object[] { value, Boolean.valueOf(false) });
                            result.category = UrlActionType.ACTIONITEMS;
                            result.hasMore = false;
                        }
                        else if(key.equals("innerurl"))
                        {
                            // Builds a bare ActionItem of type 10 with the value as its source id;
                            // no result field is set here, so the caller gets the defaults.
                            ActionItem ai = new ActionItem();
                            ai.type = 10;
                            ai.actionId = 0;
                            ai.sourceId = value;
                            ActionLauncher.launchAction(activity, ai);
                        }
                        else
                        {
                            result.succeeded = true;
                        }
                    }
                    else
                    {
                        result.succeeded = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * A Context-only subset of handleUrl. It knows img, actionitem and actionitems, and it
     * launches items through launchActionFromContext. Everything else, including text with no
     * colon, is marked as succeeded.
     */
    public static UrlHandleResult  handleContentUrl(Context context,String url)
    {
        UrlHandleResult result = new UrlHandleResult();
        String[] tmpurl = url.split(":");
        if(tmpurl.length>=2)
        {
            String key = tmpurl[0];
            String value = url.substring(key.length()+1);
            if(key.equals("img"))
            {
                new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32)
                        .setTitle(R.string.prompt).setMessage(R.string.warnstring9)
                        .setPositiveButton(R.string.ensure,
                                new OpenImageViewerContextListener(context, value))
                        .setNegativeButton(R.string.cancel, new NoOpDialogListener()).show();
                result.hasMore = false;
            }
            else if(key.equals("actionitem"))
            {
                try
                {
                    int aiid = Integer.parseInt(value);
                    new LoadContentTask(context, aiid).execute();
                }
                catch(Exception e) {
                    e.printStackTrace();
                    String str = URLDecoder.decode(value);
                    try
                    {
                        JsonObject aid = new JsonObject(str);
                        ActionItem ai = new ActionItem(aid);
                        ActionLauncher.launchActionFromContext(context, ai);
                    }
                    catch(Exception ex)
                    {
                        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                    }
                }
                result.category = UrlActionType.ACTIONITEM;
                result.hasMore = false;
            }
            else if(key.equals("actionitems"))
            {
                new LoadZidTask(context).execute(new Object[] { value, Boolean.valueOf(false) });
                result.category = UrlActionType.ACTIONITEMS;
                result.hasMore = false;
            }
            else
            {
                result.succeeded = true;
            }
        }
        else
        {
            result.succeeded = true;
        }
        return result;
    }

    /**
     * Asks the image service for the picture at url scaled to width. url is appended without
     * encoding, so any & or = inside it is read as further query parameters.
     */
    public static String getImageUrl(Context context, String url, int width)
    {
        return ApiParams.resolveApiUrl(context, context.getString(R.string.ImgURL)) + "/utility/ImageShow.ashx?LimitWidth=" +
               width + "&U=" + url + ApiParams.buildQueryString(context);
    }

    public static byte[] parseIpAddress(String ipAddress)
    {
        String[] rets = ipAddress.split("\\.", 4);
        byte[] ret = new byte[4];
        int i = 0;
        for (String str : rets)
        {
            ret[i++] = (byte)Short.parseShort(str);
        }
        return ret;
    }

    /**
     * Fetches one action item by id from the ZActionitem endpoint, with the same timeout and cache
     * arguments as fetchZidItems.
     */
    public static ActionItemResult fetchActionItem(Context context, boolean isPush, int aiid) throws IOException, WrappedException {
        String url = ApiParams.resolveApiUrl(context, "") + "/content/ZActionitem." + ApiParams.format +
                "?IsPush=" + (isPush ? "1" : "0") +
                "&ID=" + aiid +
                ApiParams.buildQueryString(context);

        JsonObject jso = HttpJsonClient.loadJsonCached(context, url, 0, true, false);
        return new ActionItemResult(jso);
    }

    /**
     * Builds the Show query from the item's API host, the page arguments and the common query
     * string. filterStr is inserted verbatim, so it must carry its own leading &. sourceId, nav
     * and vtag are added only when non-empty (vtag as Refresh), and none of them may be null. The
     * item's timeout is passed with a flag for whether it is non-negative, and reload is passed
     * through.
     */
    public static ShowPage loadShowPage(Context context, int zid, int actionId, String sourceId, String filterStr, int currentPage, int easyIndex, String nav, String vtag, int picWidth, ActionItem item, boolean reload) throws IOException, WrappedException {

        String dataUrl = ApiParams.resolveApiUrl(context, item.apiHost) + "/content/Show." + ApiParams.format +
                         "?ZID=" + zid +
                         "&ActionID=" + actionId +
                         "&PageSize=9999999";

        dataUrl += "&HtmlEncode=1&PicWidth="+picWidth+"&CurrentPage=" + currentPage +
                ApiParams.buildQueryString(context) +
                filterStr +
                "&NoOptimize=" + easyIndex ;
        if(!sourceId.equals(""))
            dataUrl += "&SourceID=" + sourceId;

        if(!nav.equals(""))
            dataUrl += "&Nav=" + nav;

        if(!vtag.equals(""))
            dataUrl += "&Refresh=" + vtag;

        JsonObject jso = HttpJsonClient.loadJsonCached(context, dataUrl, item.timeoutMillis, item.timeoutMillis >= 0, reload);

        return new ShowPage(jso);
    }

    /**
     * Width and height become LimitWidth and LimitHeight. A logoUrl containing the host marker is
     * instead returned URL-decoded with the platform charset; e.g. "a%2Fb" becomes "a/b".
     */
    public static String buildSizedImageUrl(Context context, String logoUrl, int width, int height)
    {
        // Images not on the own image host are resized by the image service
        if(logoUrl.indexOf("img.content.example")<0)
            return ApiParams.resolveApiUrl(context, context.getString(R.string.ImgURL)) + "/utility/ImageShow.ashx?LimitWidth=" +
                    width + "&LimitHeight=" + height + "&U=" + logoUrl + ApiParams.buildQueryString(context);
        else
        if(logoUrl.indexOf("img.content.example")>=0)
            return URLDecoder.decode(logoUrl);
        else
            return "";
    }

    /**
     * Shows the dialog before returning it, so the caller only has to dismiss it; a cancel, when
     * allowed, goes to ProgressCancelListener.
     */
    public static ProgressDialog showProgressDialog(Context context,CharSequence title, CharSequence message, boolean cancelable)
    {
        ProgressDialog tmpProgressDialog = new ProgressDialog(context);
        tmpProgressDialog.setTitle(title);
        tmpProgressDialog.setMessage(message);
        tmpProgressDialog.setIndeterminate(false);
        tmpProgressDialog.setCancelable(cancelable);
        tmpProgressDialog.setOnCancelListener(new ProgressCancelListener());
        tmpProgressDialog.show();
        return tmpProgressDialog;
    }

    /**
     * Same Show request as loadShowPage but with fixed paging: 20 per page, first page, picture
     * width 200, extid 4 and NoOptimize 0. The currentPage, easyIndex, picWidth and reload
     * arguments are not used, and the cache is always told to reload.
     */
    public static ShowPage loadDefaultShowPage(Context context, int zid, int actionId, String sourceId, String filterStr, int currentPage, int easyIndex, String nav, String vtag, int picWidth, ActionItem item, boolean reload) throws IOException, WrappedException {

        String dataUrl = ApiParams.resolveApiUrl(context, item.apiHost) + "/content/Show." + ApiParams.format +
                "?ZID=" + zid +
                "&ActionID=" + actionId +
                "&PageSize=" + "20";

        dataUrl += "&HtmlEncode=1&PicWidth=200&CurrentPage=1&extid=4" +
                ApiParams.buildQueryString(context) +
                filterStr +
                "&NoOptimize=0" ;
        if(!sourceId.equals(""))
            dataUrl += "&SourceID=" + sourceId;

        if(!nav.equals(""))
            dataUrl += "&Nav=" + nav;

        if(!vtag.equals(""))
            dataUrl += "&Refresh=" + vtag;

        JsonObject jso = HttpJsonClient.loadJsonCached(context, dataUrl, item.timeoutMillis, item.timeoutMillis >= 0, true);

        return new ShowPage(jso);
    }

    /**
     * Splits on bycode, which is a regular expression, so "|" or "." must be escaped. Each piece's
     * key is the text before its first = and its value is everything after, so "a=1&b=x=y" split
     * on "&" gives {a:"1", b:"x=y"}, and a repeated key keeps its last value. A piece without =
     * throws inside the loop; the exception is caught and the pairs read so far are returned.
     */
    public static JSONObject parseQuery(String strParameter, String bycode) {
        JSONObject resultJSO = new JSONObject();
        try{
            String[] entitys = strParameter.split(bycode);
            for(int i = 0; i < entitys.length;i++){
                String[] entity = entitys[i].split("=");
                resultJSO.put(entity[0], entitys[i].substring(entity[0].length()+1));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return resultJSO;
    }

    /**
     * Builds the List query from the item's action, source, zid, raw actionParam and UI control;
     * UI control 6 also adds a PageSize of 9999999.
     */
    public static ListPage loadListPage(Context context, ActionItem item, int currentPage, int picWidth, boolean reload) throws IOException, WrappedException
    {
        String dataUrl = ApiParams.resolveApiUrl(context, item.apiHost) + "/content/List." + ApiParams.format +
            "?ActionID=" + item.actionId +
            "&SourceID=" + item.sourceId +
            "&ZID=" + item.zid +
            item.actionParam +
            "&TEXTHTML=1&CurrentPage=" + currentPage +
            "&PicWidth=" + picWidth +
            "&UIControl=" + item.uiControl +
            ApiParams.buildQueryString(context);
        if(item.uiControl == 6){
            dataUrl += "&PageSize=9999999";
        }

        JsonObject jso = HttpJsonClient.loadJsonCached(context, dataUrl, item.timeoutMillis, item.timeoutMillis >= 0, reload);

        return new ListPage(jso);
    }

    /**
     * Collects the text form of every non-loopback address on every interface, IPv4 and IPv6
     * alike. A SocketException is logged and the addresses gathered so far, possibly none, are
     * returned.
     */
    public static Vector getLocalIpAddresses() {
        Vector<String> ips = new Vector<String>();
        try {
            Enumeration<NetworkInterface> enNetI = NetworkInterface
                    .getNetworkInterfaces();
            while (enNetI.hasMoreElements()) {
                NetworkInterface netI = enNetI.nextElement();
                Enumeration<InetAddress> enumIpAddr = netI
                        .getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        ips.add(inetAddress.getHostAddress().toString());
                    }
                }
            }
        } catch (SocketException e) {
            logError("WifiPreference IpAddress", e.toString());
        }
        return ips;
    }

    /**
     * Same List query as loadListPage without PicWidth or the PageSize override, and reload is
     * always false.
     */
    public static SimpleListPage loadSimpleListPage(Context context, ActionItem item, int currentPage, boolean reload) throws IOException, WrappedException
    {
        String dataUrl = ApiParams.resolveApiUrl(context, item.apiHost) + "/content/List." + ApiParams.format +
                "?ActionID=" + item.actionId +
                "&SourceID=" + item.sourceId +
                "&ZID=" + item.zid +
                item.actionParam +
                "&TEXTHTML=1&CurrentPage=" + currentPage +
                "&UIControl=" + item.uiControl +
                ApiParams.buildQueryString(context);

        JsonObject jso = HttpJsonClient.loadJsonCached(context, dataUrl, item.timeoutMillis, item.timeoutMillis >= 0, false);

        return new SimpleListPage(jso);
    }

    /**
     * Same gate as logDebug, at error level; getLocalIpAddresses reports socket failures through
     * it.
     */
    public static int logError(String tag, String msg){
        String isDebugLog = MyApplication.instance.getString(R.string.debugLog);
        if(isDebugLog.equals("1"))
            return Log.e(tag, msg);
        else
            return 0;
    }

    /**
     * Writes the value big-endian: the lowest byte goes last and each pass shifts 8 bits right, so
     * 0x0102 gives {0,0,0,0,0,0,1,2}.
     */
    public static byte[] longToBytes(long data)
    {
        byte[] des = new byte[8];
        for(int i = des.length - 1; i >= 0; i--)
        {
            des[i] = (new Long(0xFFL & data)).byteValue();
            data >>= 8;
        }
        return des;
    }

    /**
     * Decodes the key through ByteConverter as an X.509 RSA public key and checks a SHA1withRSA
     * signature over the UTF-8 bytes of input. Any exception, from a bad key to a bad signature
     * encoding, returns false.
     */
    public static boolean verifySignature(String input, String signature, String publickey) {
        boolean success = true;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] publickeybyte = ByteConverter.toBytes(publickey);
            X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(publickeybyte);
            PublicKey key = keyFactory.generatePublic(pubKeySpec);
            Signature sig = Signature.getInstance("SHA1WithRSA");
            sig.initVerify(key);
            sig.update(input.getBytes("utf-8"));
            success = sig.verify(ByteConverter.toBytes(signature));
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }
    /**
     * Same debugLog gate, but writes to standard output rather than the Android log.
     */
    public static void printDebugLog(String msg)
    {
        String isDebugLog = MyApplication.instance.getString(R.string.debugLog);
        if(isDebugLog.equals("1"))
        {
            System.out.println(msg);
        }
    }

    public static String formatIpAddress(int[] ipAddress) {
        String ret = "";
        for (int i = 0; i < ipAddress.length; i++) {
            if (i < ipAddress.length - 1) {
                ret += ipAddress[i] + ".";
            } else {
                ret += ipAddress[i];
            }
        }
        return ret;
    }

    /**
     * The positive button has no listener, so pressing it only closes the dialog.
     */
    public static void showIconAlert(Activity activity,String title, String message,int icon)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(icon);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ensure, null);
        builder.show();
    }

    /**
     * initStats runs first so a session exists before the lifecycle event, and any exception is
     * logged and swallowed rather than reaching the caller.
     */
    public static void statsOnCreate(Activity activity)
    {
        try {
            initStats(activity);
            StatsAgent.onCreate(activity);
        } catch (Exception e) {
            Log.d("CNZZ", "Exception onCreate!");
        }
    }

    // Sends the session end event and waits up to about two seconds for pending events
    public static boolean statsOnExit(Context context)
    {
        boolean success;
        try {
            initStats(context);
            // The event is an array of the event code, a name, the time in milliseconds and an
            // empty attribute object.
            JSONArray event = new JSONArray();
            event.put(EventType.SESSION_END.getCode());
            event.put("SessionEndEvent");
            event.put(System.currentTimeMillis());
            event.put(new JSONObject());
            EventQueue.getInstance().sendMessage(1, 1, 1, event.toString());
            long waited = 0L;
            // Polls at most 40 times, 50 ms apart, blocking the calling thread, and stops early
            // once nothing is pending.
            while (EventQueue.getInstance().hasPendingMessage() && waited < 40L) {
                waited += 1L;
                SystemClock.sleep(50L);
            }
            // The flush thread starts whether or not the queue drained.
            new StatsFlushThread(true).start();
            success = true;
        } catch (Exception e) {
            Log.d("CNZZ", "Exception onExit!");
            success = false;
        }
        return success;
    }

    /**
     * Same pattern as statsOnCreate, for resume.
     */
    public static void statsOnResume(Activity activity)
    {
        try {
            initStats(activity);
            StatsAgent.onResume(activity);
        } catch (Exception e) {
            Log.d("CNZZ", "Exception onResume!");
        }
    }

    /**
     * Under the TrackerState class lock, only a call made while no session is active does the
     * setup. It records the start time, keeps the application context rather than the caller's,
     * clears the end-pending flag and queues message 3. Later calls leave the state untouched.
     */
    public static void initStats(Context context)
    {
        synchronized (TrackerState.class) {
            if (!TrackerState.sessionActive) {
                TrackerState.sessionStartTime = System.currentTimeMillis();
                TrackerState.context = context.getApplicationContext();
                TrackerState.sessionActive = true;
                TrackerState.sessionEndPending = false;
                EventQueue.getInstance().sendMessage(3, 0, 0, null);
            }
        }
        EventQueue.getInstance();
    }

    /**
     * Same pattern as statsOnCreate, for pause.
     */
    public static void statsOnPause(Activity activity)
    {
        try {
            initStats(activity);
            StatsAgent.onPause(activity);
        } catch (Exception e) {
            Log.d("CNZZ", "Exception onPause!");
        }
    }
}
