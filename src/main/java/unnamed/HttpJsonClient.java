/*
 * Wraps HTTP access for JSON requests, image downloads and multipart uploads, and each request
 * method runs a loop that retries after an IOException and gives up at once on a timeout, a
 * malformed URL or a parse error. All methods share the static flags usingProxy and lastUsedProxy,
 * which choose between a direct connection and an HTTP proxy at proxyHost port 80. Each request
 * method resets usingProxy, while lastUsedProxy carries a proxy success over to later calls. JSON
 * whose StatusInfo.Status is "1" is written to a per-URL file under the app's external files
 * directory. loadJsonCached reads that file before the network, and fetchJson reads it after a
 * failure when useCache allows. Most errors end as a plain Exception with a localized message,
 * thrown unchecked through @SneakyThrows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

import com.calnovel.yzms.client1872795.R;

import lombok.SneakyThrows;

public final class HttpJsonClient
{
    /**
     * Connect and read timeout, in milliseconds, for fetchJson and downloadImageToFile.
     * uploadMultipart sets its own 120-second connect timeout, and the two Apache-client methods
     * do not use this value.
     */
    private static int timeoutMillis = 10000;
	/**
	 * Proxy choice for the attempt in progress. Every request method sets it false on entry. An
	 * IOException mentioning an unreachable or unresolved host sets it true, and any other
	 * IOException on the proxy clears it. Being static, it is shared by all calls.
	 */
	private static boolean usingProxy = false;
	/**
	 * Carries the proxy choice across calls: while it is true, a call opens its first attempt
	 * through the proxy. fetchJson, downloadImageToFile and uploadMultipart copy usingProxy into
	 * it after a 200 response, and fetchBitmap does so after any response. Every IOException
	 * handler clears it when a proxy attempt fails.
	 */
	private static boolean lastUsedProxy = false;
	// Carrier proxy host; ApiParams sets it from R.string.ProxyHost / ProxyHostOther (127.0.0.1).
	public static String proxyHost = "127.0.0.1";

    /**
     * Returns parsed JSON for url, using a cached copy younger than cachetime seconds when allowed
     * and otherwise delegating to fetchJson. reload skips this early read, but fetchJson can still
     * fall back to the cache after a failed request when useCache is true.
     */
    public static JsonObject loadJsonCached(Context ctx, String url, int cachetime,boolean useCache,boolean reload) throws IOException, JsonException
    {
        // The cache is read up front only when cachetime is positive, useCache is true and reload
        // is false. In every other case the network is tried first.
        if (cachetime > 0 && useCache && reload==false)
        {
            // The cache path is built the same way here and in fetchJson for both reading and
            // writing. Changing one copy without the others leaves entries that are never found.
            String cachefile = "ZHUI_JSONCACHE_" + DisplayUtil.hashString(url) + ".json";
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String dir2 = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "Android/data/" + ctx.getPackageName()
                        + "/files/" + cachefile;
                File cachedfile = new File(dir2);
                if (cachedfile.exists()) {
                    long lastModified = cachedfile.lastModified();
                    // Age is measured in whole seconds since the file's last write. For example, a
                    // file written 90,500 ms ago gives 90: with cachetime 120 it is returned, and
                    // with cachetime 60 the network is used.
                    long deltatime = TimeUnit.MILLISECONDS
                            .toSeconds(System.currentTimeMillis() - lastModified);
                    if (deltatime < cachetime) {
                        FileInputStream openFileInput = new FileInputStream(cachedfile);
                        JsonReader jsonReader = new JsonReader(new InputStreamReader(openFileInput, "UTF-8"));
                        JsonObject f = new JsonObject(jsonReader);
                        // An exception while reading or parsing the cached file leaves this method
                        // directly instead of trying the network.
                        openFileInput.close();
                        AppUtils.logDebug("ZhuiDebug", "Load From Cache,CacheTime:" + deltatime);
                        return f;
                    }
                    AppUtils.logDebug("ZhuiDebug", "Outof CahceTime:" + deltatime);
                }
            } else {
                AppUtils.logDebug("ZhuiDebug", "NoSDCard");
            }
        }

        if (url.indexOf("?")<=0 || url.length() <=1000)
        {
            return fetchJson(ctx, url, "", cachetime, useCache);
        }
        else
        {
            String newurl = url.substring(0, url.indexOf("?"));
            String param = url.substring(url.indexOf("?") + 1);
            return fetchJson(ctx, newurl, param, cachetime, useCache);
        }
    }



    /**
     * Requests url by GET when param is empty and by form POST otherwise, and returns the parsed
     * JSON. The do-while never ends by its condition. Each pass either makes one attempt and
     * returns on success, or, once a handler has cleared needRetry, tries the cache and then
     * throws error.
     */
    @SneakyThrows
    static JsonObject fetchJson(Context ctx, String url, String param, int cachetime,boolean useCache)
    {
        String error = "";
        boolean needRetry = true;
        JsonObject f=null;

        usingProxy = false;
        // Sets a process-wide system property so HttpURLConnection does not keep connections alive
        // for reuse. It affects this request and every later one in the process.
        System.setProperty("http.keepAlive","false");
        int retryCount = 0;
        do
        {
            // Reached on the pass after a handler recorded error and cleared needRetry.
            if (needRetry == false)
            {
                // When useCache is true, a cached copy younger than cachetime seconds is returned
                // instead of throwing.
                if (useCache) {
                    AppUtils.logDebug("ZhuiDebug", "NetWork Error:" + error);
                    String cachefile = "ZHUI_JSONCACHE_" + DisplayUtil.hashString(url) + ".json";
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        String dir2 = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "Android/data/" + ctx.getPackageName() + "/files/" + cachefile;
                        File cachedfile = new File(dir2);
                        if (cachedfile.exists()) {
                            long lastModified = cachedfile.lastModified();
                            long deltatime = TimeUnit.MILLISECONDS
                                    .toSeconds(System.currentTimeMillis() - lastModified);
                            if (deltatime < cachetime) {
                                FileInputStream openFileInput = new FileInputStream(cachedfile);
                                JsonReader jsonReader = new JsonReader(new InputStreamReader(openFileInput, "UTF-8"));
                                f = new JsonObject(jsonReader);
                                openFileInput.close();
                                AppUtils.logDebug("ZhuiDebug", "Load From Cache,CacheTime:" + deltatime);
                                return f;
                            }
                            AppUtils.logDebug("ZhuiDebug", "Outof CahceTime:" + deltatime);
                        }
                    } else {
                        AppUtils.logDebug("ZhuiDebug", "NoSDCard");
                    }
                }
                // Thrown when useCache is false or no fresh cache file exists. @SneakyThrows lets
                // this checked Exception leave a method that declares none.
                throw new Exception(error);
            }
            else
            {
                // Process-wide property asking address lookup to prefer IPv4. It is set again on
                // each attempt.
                System.setProperty("java.net.preferIPv6Addresses","false");
                AppUtils.logDebug("ZhuiDebug", "proxy:"+usingProxy+":retryCount:"+retryCount+":GetJSONObject:" + url + ":param:" + param);
                try
                {
                    URL url1 = new URL(url);
                    HttpURLConnection conn = null;

                    // lastUsedProxy is static and is set only after a 200 response, so once a call
                    // succeeds through the proxy, later calls start on the proxy straight away
                    // until an attempt on it fails.
                    if (usingProxy==false && lastUsedProxy==false)
                    {
                        conn = (HttpURLConnection) url1.openConnection();
                    }
                    else
                    {
                        // Set here too, so that a call started on the remembered proxy treats a
                        // later IOException as a proxy failure and clears lastUsedProxy.
                        usingProxy = true;
                        android.util.Log.d("ZhuiDebug", "尝试使用代理连接");
                        conn = (HttpURLConnection) url1.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, 80)));
                    }


                    conn.setConnectTimeout(timeoutMillis);
                    conn.setReadTimeout(timeoutMillis);

                    // An empty param means GET. Otherwise the request becomes a form POST, and
                    // output is enabled before the body is written below.
                    if (param.equals(""))
                    {
                        conn.setRequestMethod("GET");
                    }
                    else
                    {
                        conn.setDoOutput(true);
                        conn.setDoInput(true);
                        conn.setRequestMethod("POST");
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    }

                    conn.setUseCaches(false);
                    conn.setRequestProperty("Charset","UTF-8");
                    // Gzip is only requested. The stream is unwrapped below only when the
                    // response's Content-Encoding actually says gzip.
                    conn.setRequestProperty("Accept-Encoding", "gzip");

                    if (param.equals(""))
                    {

                    }
                    else
                    {
                        // writeBytes keeps only the low byte of each char, so param has to be
                        // plain ASCII, for example already percent-encoded. Any other character
                        // loses its high byte.
                        DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                        wr.writeBytes(param);
                        wr.flush();
                        wr.close();
                    }
                    AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_EndLinkStart");
                    conn.connect();
                    int rc = conn.getResponseCode();
                    AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_MiddleLinkEnd");
                    // A non-200 status is not retried. The message carries the code, for example
                    // errorstring1 followed by 404, and the next pass goes to the cache fallback.
                    if (rc != HttpURLConnection.HTTP_OK)
                    {
                        error = ctx.getString(R.string.errorstring1) + rc;
                        conn.disconnect();
                        needRetry = false;
                    }
                    else
                    {

                        // Records which route worked, so the next call starts on it.
                        lastUsedProxy = usingProxy;
                        InputStream rin = conn.getInputStream();
                        String encoding = conn.getContentEncoding();
                        if (encoding != null && encoding.equalsIgnoreCase("gzip"))
                        {
                            rin = new GZIPInputStream(rin);
                        }
                        AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_JSONStart");
                        JsonReader jsonReader = null;
                        jsonReader = new JsonReader(new InputStreamReader(rin, "UTF-8"));
                        f = new JsonObject(jsonReader);
                        AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_JSONEnd");
                        // A reply is stored only when cachetime is positive and StatusInfo.Status
                        // equals "1". Other replies are returned but not stored.
                        if (cachetime > 0 && f.has("StatusInfo") && f.getObject("StatusInfo").getString("Status").equals("1"))
                        {
                            String cachefile = "ZHUI_JSONCACHE_" + DisplayUtil.hashString(url) + ".json";
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                String dir2 = Environment.getExternalStorageDirectory().getPath()+ File.separatorChar+"Android/data/"+ctx.getPackageName()
                                        + "/files/" + cachefile;
                                try {
                                    File file = new File(dir2);
                                    File dir3 = new File(dir2);
                                    // Creates missing parent directories and the file first. The
                                    // stream opened below with append false truncates the old
                                    // entry, so the file holds only the latest stored reply.
                                    if (!file.exists()) {
                                        dir3.getParentFile().mkdirs();
                                        file.createNewFile();
                                    }
                                    FileOutputStream fOut = new FileOutputStream(file, false);
                                    byte[] buf = f.toString().getBytes("UTF-8");
                                    fOut.write(buf);
                                    fOut.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        rin.close();
                        conn.disconnect();

                        return f;
                    }

                }
                catch (MalformedURLException ee)
                {
                    error = ctx.getString(R.string.errorstring2) + url;
                    needRetry = false;
                }
                catch (SocketTimeoutException e)
                {
                    AppUtils.logDebug("ZhuiNetworkError", "SocketTimeoutException:" + e.getMessage()+",当前proxy："+usingProxy);
                    error = ctx.getString(R.string.errorstring3);
                    needRetry = false;
                }

                catch (IOException ee)
                {
                    AppUtils.logDebug("ZhuiNetworkError", "IOException:" + ee.getMessage());
                    // Counts failed attempts. Failures one to three lead to another attempt, and
                    // the fourth sets errorstring4 and stops, so IOExceptions allow at most four
                    // attempts per call.
                    retryCount++;
                    if (retryCount<=3)
                    {
                        needRetry = true;
                    }
                    else
                    {
                        error = ctx.getString(R.string.errorstring4);
                        needRetry = false;
                    }

                    // An IOException whose message mentions "unreachable" or "unresolved" moves
                    // the next attempt onto the proxy. Any other IOException while on the proxy
                    // moves it, and later calls, back to a direct connection, so attempts can
                    // alternate between the two.
                    if ((String.valueOf(ee.getMessage()).toLowerCase().indexOf("unreachable") >= 0 || String.valueOf(ee.getMessage()).toLowerCase().indexOf("unresolved") >= 0) && usingProxy == false)
                    {
                        android.util.Log.d("ZhuiDebug", "尝试使用代理连接");
                        usingProxy = true;

                    }
                    else
                    {
                        if (usingProxy == true)
                        {
                            usingProxy = false;
                            lastUsedProxy = false;
                        }
                    }

                }

                catch (JsonException ee)
                {
                    // A body that is not valid JSON is not retried. Like every other failure, it
                    // passes through the cache fallback before being thrown.
                    error = ctx.getString(R.string.errorstring5);
                    ee.printStackTrace();
                    needRetry = false;
                }

                catch (Exception ee)
                {
                    // Any other exception also ends the attempts, with a message that omits the
                    // exception text.
                    error = ctx.getString(R.string.errorstring6);
                    ee.printStackTrace();
                    needRetry = false;
                }
            }
        }
        while (true);
    }

    /**
     * Downloads url with GET into the file at fileName, adds an extension from the response
     * Content-Type, and returns the final path. The loop runs while needRetry is set. When a
     * handler gives up, error is thrown after the loop, with no cache fallback.
     */
    @SneakyThrows
    public static String downloadImageToFile(Context ctx, String url, String fileName)
    {
        String error = "";
        boolean needRetry = true;

        usingProxy = false;
        System.setProperty("http.keepAlive","false");

        AppUtils.logDebug("ZhuiDebug", "DownloadImageToFile url = " + url);
        int retryCount = 0;
        String givenName = fileName;

        while (needRetry)
        {
            try
            {
                URL url1 = new URL(url);
                HttpURLConnection conn = null;

                if (usingProxy==false && lastUsedProxy==false)
                {
                    conn = (HttpURLConnection) url1.openConnection();
                }
                else
                {
                    usingProxy = true;
                    android.util.Log.d("ZhuiDebug", "尝试使用代理连接");
                    conn = (HttpURLConnection) url1.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, 80)));
                }

                conn.setConnectTimeout(timeoutMillis);
                conn.setReadTimeout(timeoutMillis);

                conn.setRequestMethod("GET");

                conn.setUseCaches(false);
                conn.setRequestProperty("Charset","UTF-8");
                conn.setRequestProperty("Accept-Encoding", "gzip");

                conn.connect();
                int rc = conn.getResponseCode();
                // The content type is read before the status check and is used only on the 200
                // path, to pick the extension.
                String t = conn.getContentType();
                if (rc != HttpURLConnection.HTTP_OK)
                {
                    error = ctx.getString(R.string.errorstring1) + rc;
                    conn.disconnect();
                    needRetry = false;
                }
                else
                {
                    lastUsedProxy = usingProxy;
                    InputStream rin = conn.getInputStream();
                    String encoding = conn.getContentEncoding();
                    if (encoding != null && encoding.equalsIgnoreCase("gzip"))
                    {
                        rin = new GZIPInputStream(rin);
                    }

                    // The extension is chosen by the suffix of the Content-Type. For example,
                    // "image/png" gives name.png. An unmatched type keeps fileName as given; a
                    // retry starts again from the given name.
                    fileName = givenName;
                    if(t.toLowerCase().endsWith("png")){
                        fileName=fileName+".png";
                    }
                    else if(t.toLowerCase().endsWith("jpg")){
                        fileName=fileName+".jpg";
                    }
                    else if(t.toLowerCase().endsWith("jpeg")){
                        fileName=fileName+".jpeg";
                    }
                    else if(t.toLowerCase().endsWith("bmp")){
                        fileName=fileName+".bmp";
                    }
                    else if(t.toLowerCase().endsWith("gif")){
                        fileName=fileName+".gif";
                    }

                    // Unless fileName is absolute, it is resolved against the process's working
                    // directory. An existing file of that name is overwritten.
                    File fi = new File(fileName);

                    FileOutputStream fOut = new FileOutputStream(fi);

                    // Copies in chunks of up to 5,000 bytes until read returns -1 at the end of
                    // the stream.
                    byte[] buf = new byte[5000];
                    int len;
                    while ((len = rin.read(buf)) != -1)
                    {
                        fOut.write(buf, 0, len);
                    }
                    fOut.flush();
                    fOut.close();

                    rin.close();
                    conn.disconnect();

                    return fileName;
                }

            }
            catch (MalformedURLException ee)
            {
                error = ctx.getString(R.string.errorstring2) + url;
                needRetry = false;
            }
            catch (SocketTimeoutException e)
            {
                AppUtils.logDebug("ZhuiNetworkError", "SocketTimeoutException:" + e.getMessage()+",当前proxy："+usingProxy);
                error = ctx.getString(R.string.errorstring3);
                needRetry = false;
            }

            catch (IOException ee)
            {
                AppUtils.logDebug("ZhuiNetworkError", "IOException:" + ee.getMessage());
                retryCount++;
                if (retryCount<=3)
                {
                    needRetry = true;
                }
                else
                {
                    error = ctx.getString(R.string.errorstring4);
                    needRetry = false;
                }
                if ((String.valueOf(ee.getMessage()).toLowerCase().indexOf("unreachable") >= 0 || String.valueOf(ee.getMessage()).toLowerCase().indexOf("unresolved") >= 0) && usingProxy == false)
                {
                    android.util.Log.d("ZhuiDebug", "尝试使用代理连接");
                    usingProxy = true;

                }
                else
                {
                    if (usingProxy == true)
                    {
                        usingProxy = false;
                        lastUsedProxy = false;
                    }
                }
            }

            catch (Exception ee)
            {
                // Unlike fetchJson, this message appends the exception text to errorstring6.
                error = ctx.getString(R.string.errorstring6) + ee.getMessage();
                ee.printStackTrace();
                needRetry = false;
            }
        }

        throw new Exception(error);
    }

    /**
     * Downloads url with the Apache DefaultHttpClient and writes the body into the caller's fOut.
     * A new client is built on each attempt, and the proxy is set as its default route. Timeouts
     * come from the client's defaults, not from timeoutMillis.
     */
    @SneakyThrows
    public static void downloadImageToStream(Context ctx,String url,FileOutputStream fOut)
    {
        String error = "";
        boolean needRetry = true;

        usingProxy = false;
        System.setProperty("http.keepAlive","false");

        AppUtils.logDebug("ZhuiDebug", "ImageshowURL = " + url);
        int retryCount = 0;

        while (needRetry)
        {
            try
            {
                HttpGet request = new HttpGet(url);

                HttpClient client = new DefaultHttpClient();

                // This path reads lastUsedProxy but does not set it on success. Only a failed
                // proxy attempt changes it here.
                if (usingProxy==true || lastUsedProxy==true) {
                    usingProxy = true;

                    HttpHost proxy = new HttpHost(proxyHost, 80);
                    client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                }

                HttpResponse response = client.execute(request);
                HttpEntity entity = response.getEntity();
                // BufferedHttpEntity reads the whole response into memory before the status is
                // checked, so a non-200 body is downloaded in full too.
                BufferedHttpEntity bufHttpEntiy = new BufferedHttpEntity(entity);

                InputStream imgStream = bufHttpEntiy.getContent();
                if(response.getStatusLine().getStatusCode() != HttpStatus.SC_OK){
                    error=ctx.getString(R.string.errorstring1);
                    needRetry=false;
                }
                else{

                    byte[] buf=new byte[5000];
                    int len=0;
                    while((len=imgStream.read(buf))>0){
                        fOut.write(buf,0,len);
                    }
                    fOut.flush();
                    // On success this method closes the caller's stream, so the caller must not
                    // write to it afterwards. On failure fOut is left open.
                    fOut.close();

                    imgStream.close();
                    return;
                }
            }
            catch (MalformedURLException ee)
            {
                error = ctx.getString(R.string.errorstring2) + url;
                needRetry = false;
            }
            catch (SocketTimeoutException e)
            {
                AppUtils.logDebug("ZhuiNetworkError", "SocketTimeoutException:" + e.getMessage()+",当前proxy："+usingProxy);
                error = ctx.getString(R.string.errorstring3);
                needRetry = false;
            }

            catch (IOException ee)
            {
                AppUtils.logDebug("ZhuiNetworkError", "IOException:" + ee.getMessage());
                retryCount++;
                if (retryCount<=3)
                {
                    needRetry = true;
                }
                else
                {
                    error = ctx.getString(R.string.errorstring4);
                    needRetry = false;
                }
                if ((String.valueOf(ee.getMessage()).toLowerCase().indexOf("unreachable") >= 0 || String.valueOf(ee.getMessage()).toLowerCase().indexOf("unresolved") >= 0) && usingProxy == false)
                {
                    android.util.Log.d("ZhuiDebug", "尝试使用代理连接");
                    usingProxy = true;

                }
                else
                {
                    if (usingProxy == true)
                    {
                        usingProxy = false;
                        lastUsedProxy = false;
                    }
                }


            }

            catch (Exception ee)
            {
                error = ctx.getString(R.string.errorstring6) + ee.getMessage();
                ee.printStackTrace();
                needRetry = false;
            }
        }

        throw new Exception(error);
    }

    /**
     * Downloads url with a new DefaultHttpClient per attempt and decodes the body into a Bitmap. A
     * non-200 status returns null instead of throwing, and BitmapFactory also returns null for
     * bytes it cannot decode. Only a handler that clears needRetry leads to the throw at the top
     * of the loop.
     */
    @SneakyThrows
    public static Bitmap fetchBitmap(Context ctx,String url)
    {
        String error = "";
        boolean needRetry = true;

        usingProxy = false;
        System.setProperty("http.keepAlive","false");
        int retryCount = 0;
        do
        {
            if (needRetry == false)
            {
                throw new Exception(error);
            }
            else
            {
                try
                {
                    HttpGet request = new HttpGet(url);

                    HttpClient client = new DefaultHttpClient();

                    if (usingProxy==true || lastUsedProxy==true) {
                        usingProxy = true;

                        HttpHost proxy = new HttpHost(proxyHost, 80);
                        client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                    }

                    HttpResponse response = client.execute(request);
                    HttpEntity entity = response.getEntity();
                    BufferedHttpEntity bufHttpEntiy = new BufferedHttpEntity(entity);

                    InputStream imgStream = bufHttpEntiy.getContent();
                    Bitmap bmp;
                    if(response.getStatusLine().getStatusCode() != HttpStatus.SC_OK){
                        error = ctx.getString(R.string.errorstring1);
                        bmp = null;
                    }
                    else {
                        bmp=BitmapFactory.decodeStream(imgStream);
                    }

                    imgStream.close();
                    // Here lastUsedProxy is updated after any response, including a non-200 one.
                    lastUsedProxy = usingProxy;

                    return bmp;
                }
                catch (MalformedURLException ee)
                {
                    error = ctx.getString(R.string.errorstring2) + url;
                    needRetry = false;
                }

                catch (SocketTimeoutException e)
                {
                    AppUtils.logDebug("ZhuiNetworkError", "SocketTimeoutException:" + e.getMessage()+",当前proxy："+usingProxy);
                    error = ctx.getString(R.string.errorstring3);
                    needRetry = false;
                }

                catch (IOException ee)
                {
                    AppUtils.logDebug("ZhuiNetworkError", "IOException:" + ee.getMessage());
                    retryCount++;
                    if (retryCount<=3)
                    {
                        needRetry = true;
                    }
                    else
                    {
                        error = ctx.getString(R.string.errorstring4);
                        needRetry = false;
                    }

                    if ((String.valueOf(ee.getMessage()).toLowerCase().indexOf("unreachable") >= 0 || String.valueOf(ee.getMessage()).toLowerCase().indexOf("unresolved") >= 0) && usingProxy == false)
                    {
                        android.util.Log.d("ZhuiDebug", "尝试使用代理连接");
                        usingProxy = true;

                    }
                    else
                    {
                        if (usingProxy == true)
                        {
                            usingProxy = false;
                            lastUsedProxy = false;
                        }
                    }


                }

                catch (Exception ee)
                {
                    ee.printStackTrace();
                    // Unlike the other handlers, this message is a fixed prefix plus the exception
                    // text, not a localized string.
                    error ="Exception ex：" + ee.getMessage();
                    needRetry = false;
                }

                if (needRetry)
                {
                    continue;
                }
            }
        }
        while (true);
    }

    //This Function Must Called With Other Thread!
    @SneakyThrows
    public static JsonObject uploadMultipart(Context ctx, String url, String routeParams, UploadFile[] uploadParam)
    {
        // Posts routeParams as text parts and each UploadFile as a file part in one
        // multipart/form-data body, then returns the parsed JSON reply. On a retry the whole body
        // is rebuilt and sent again. A failure is thrown after the loop, with no cache fallback.
        System.setProperty("http.keepAlive","false");

        usingProxy = false;
        String error = "";
        boolean needRetry = true;
        JsonObject f = null;

        int retryCount = 0;

        while (needRetry)
        {

            try
            {
                final String twoHyphens = "--";
                final String lineEnd = "\r\n";
                // Fixed part separator. Each part opens with "--" + boundary + CRLF, and the body
                // closes with "--" + boundary + "--" + CRLF, so this string must not appear inside
                // any value or file data.
                final String boundary = "7d4a6d158c9sf";

                URL url1 = new URL(url);
                HttpURLConnection conn = null;

                if (usingProxy==false && lastUsedProxy==false)
                {
                    AppUtils.logDebug("CheckNewService", "ImageShow No Proxy Mode");
                    conn = (HttpURLConnection) url1.openConnection();
                }
                else
                {
                    usingProxy = true;
                    android.util.Log.d("ZhuiDebug", "尝试使用代理连接");
                    AppUtils.logDebug("CheckNewService", "ImageShow Proxy Mode");
                    conn = (HttpURLConnection) url1.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, 80)));
                }

                // Only a 120-second connect timeout is set here; timeoutMillis is not used.
                conn.setConnectTimeout(120000);

                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);

                conn.setRequestMethod("POST");

                conn.setRequestProperty("Connection", "Close");
                conn.setRequestProperty("Charset", "UTF-8");
                conn.setRequestProperty("Content-Type", "multipart/form-data" + "; boundary=" + boundary);

                conn.connect();


                StringBuilder sb = new StringBuilder();
                // Only pieces with exactly one '=' become parts; the value is URL-decoded and the
                // name is sent as is. For "a=1&b=x%20y&c&d=e=f", parts a="1" and b="x y" are sent,
                // while "c" and "d=e=f" are dropped. A piece like "e=" is dropped too, because
                // split discards the trailing empty value.
                String[] blocks = routeParams.split("&");
                for (String block : blocks)
                {
                    String[] kv = block.split("=");
                    if (kv.length == 2)
                    {
                        sb.append(twoHyphens + boundary + lineEnd);
                        sb.append("Content-Disposition: form-data; name=\"" + kv[0] + "\"" + lineEnd + lineEnd);
                        sb.append(URLDecoder.decode(kv[1], "UTF-8"));
                        sb.append(lineEnd);
                    }
                }

                DataOutputStream ds = new DataOutputStream(conn.getOutputStream());
                // Text parts are encoded with the platform default charset, UTF-8 on Android, so
                // decoded values keep non-ASCII characters.
                ds.write(sb.toString().getBytes());

                for (UploadFile up : uploadParam)
                {
                    ds.writeBytes(twoHyphens + boundary + lineEnd);


                    // writeBytes keeps only the low byte of each char. The URL-encoded file name
                    // stays within ASCII, while fieldName and contentType are written as they are
                    // and so must already be ASCII.
                    ds.writeBytes("Content-Disposition: form-data;" + "name=\"" + up.fieldName + "\";filename=\"" + URLEncoder.encode(up.fileName) + "\"" + lineEnd);
                    ds.writeBytes("Content-Type: " + up.contentType + lineEnd + lineEnd);

                    // Each file's raw bytes follow its headers, then a CRLF before the next
                    // separator. An empty uploadParam array sends only the text parts.
                    ds.write(up.data, 0, up.data.length);
                    ds.writeBytes(lineEnd);

                }

                ds.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);

                ds.flush();
                ds.close();

                // Blocks until the reply status arrives after the body is closed. A non-200 status
                // is not retried.
                int rc = conn.getResponseCode();

                if (rc != HttpURLConnection.HTTP_OK)
                {
                    error = ctx.getString(R.string.errorstring1) + rc;
                    conn.disconnect();
                    needRetry = false;
                }
                else
                {
                    lastUsedProxy = usingProxy;
                    InputStream rin = conn.getInputStream();
                    String encoding = conn.getContentEncoding();
                    if (encoding != null && encoding.equalsIgnoreCase("gzip"))
                    {
                        rin = new GZIPInputStream(rin);
                    }
                    JsonReader jsonReader = null;
                    jsonReader = new JsonReader(new BufferedReader(new InputStreamReader(rin, "UTF-8")));
                    f = new JsonObject(jsonReader);


                    rin.close();
                    conn.disconnect();

                    return f;
                }

            }
            catch (MalformedURLException ee)
            {
                error = ctx.getString(R.string.errorstring2) + url;
                needRetry = false;
            }
            catch (SocketTimeoutException e)
            {
                error = ctx.getString(R.string.errorstring3);
                needRetry = false;
            }

            catch (IOException ee)
            {
                retryCount++;
                if (retryCount<=3 )
                {
                    needRetry = true;
                }
                else
                {
                    error = ctx.getString(R.string.errorstring4);
                    needRetry = false;
                }


                if ((String.valueOf(ee.getMessage()).toLowerCase().indexOf("unreachable") >= 0 || String.valueOf(ee.getMessage()).toLowerCase().indexOf("unresolved") >= 0) && usingProxy == false)
                {
                    android.util.Log.d("ZhuiDebug", "尝试使用代理连接");
                    usingProxy = true;

                }
                else
                {
                    if (usingProxy == true)
                    {
                        usingProxy = false;
                        lastUsedProxy = false;
                    }
                }
            }

            catch (JsonException ee)
            {
                error = ctx.getString(R.string.errorstring5) + ee.getMessage();
                ee.printStackTrace();
                needRetry = false;
            }

            catch (Exception ee)
            {
                error = ctx.getString(R.string.errorstring6) + ee.getMessage();
                ee.printStackTrace();
                needRetry = false;
            }

        }
        throw new Exception(error);

    }
}
