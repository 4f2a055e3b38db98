/*
 * Wraps Apache Commons HttpClient and plain sockets into the app's network layer. The public get,
 * post, postFile and get_string helpers build a query string or form body and run the blocking
 * json_get, json_post, string_get or uploadFile call on an AsyncTask or a new thread. The
 * resulting KY_Result or string is handed to a Handler message tagged with the caller's what code,
 * or to a callback. Session state lives in the static appCookie, which every HTTP request sends as
 * its Cookie header; json_post replaces it after a successful login and clears it after a logout.
 * The UDP and TCP helpers send one text command and report the first reply.
 */
package com.jalvezo.slcustomer;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import android.util.Base64;
import com.jalvezo.slcustomer.bean.KY_Result;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.httpclient.Cookie;
import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.cookie.CookiePolicy;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;

public class XwhAPI {
    /**
     * Session cookie string shared by every request builder. Worker threads read it and write it:
     * json_post sets it on login and clears it on logout, and get clears it just before re-login.
     */
    public static String appCookie;
    /**
     * Both timeouts are in milliseconds, so 10000 means 10 seconds.
     */
    private static final int TIMEOUT_CONNECTION = 10000;// 连接超时时间
    private static final int TIMEOUT_SOCKET = 10000;// 读取数据超时时间

    /**
     * A fresh client is built for every request, so cookies collected in its state do not carry
     * over to the next call; only appCookie carries the session between requests.
     */
    private static HttpClient myHttpClient() {
        HttpClient httpClient = new HttpClient();
        // 设置 HttpClient 接收 Cookie,用与浏览器一样的策略
        httpClient.getParams().setCookiePolicy(CookiePolicy.BROWSER_COMPATIBILITY);
        // 设置 默认的超时重试处理策略
        httpClient.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, new DefaultHttpMethodRetryHandler());
        // 设置 连接超时时间
        httpClient.getHttpConnectionManager().getParams().setConnectionTimeout(TIMEOUT_CONNECTION);
        // 设置 读数据超时时间
        httpClient.getHttpConnectionManager().getParams().setSoTimeout(TIMEOUT_SOCKET);
        // 设置 字符集
        httpClient.getParams().setContentCharset("UTF-8");
        return httpClient;
    }

    /**
     * 得到一个设置好的GetMethod
     *
     * @param sUrl
     * @param cookie
     */
    private static GetMethod getHttpGet(String sUrl, String cookie) {
        // Every GET sends the current appCookie explicitly instead of relying on client cookie
        // state.
        GetMethod getMethod = new GetMethod(sUrl);
        // 设置 请求超时时间
        getMethod.getParams().setSoTimeout(TIMEOUT_SOCKET);
        getMethod.setRequestHeader("Connection", "Keep-Alive");
        getMethod.setRequestHeader("Cookie", cookie);
        return getMethod;
    }

    private static PostMethod getHttpPost(String sUrl, String cookie) {
        // Adds the same per-request read timeout and the same Cookie header as the GET builder.
        // The body is filled in later by the caller, either as name/value pairs or as a raw
        // string.
        PostMethod postMethod = new PostMethod(sUrl);
        // 设置 请求超时时间
        postMethod.getParams().setSoTimeout(TIMEOUT_SOCKET);
        postMethod.setRequestHeader("Charset", "UTF-8");
        postMethod.setRequestHeader("Content-C_Type", "application/x-www-form-urlencoded");
        postMethod.setRequestHeader("Connection", "Keep-Alive");
        postMethod.setRequestHeader("Cookie", cookie);
        return postMethod;
    }

    /**
     * Joins entries as key=value pairs separated by "&", in the map's iteration order. Only values
     * are URL-encoded as UTF-8; keys are appended as they are. For example, {a=1, b="x y"} gives
     * "a=1&b=x+y". A null or empty map returns null. An empty-string value yields "key=". A null
     * value becomes the text "null", which is not empty, so it is encoded and appended.
     */
    public static String map2Url(Map<String, Object> paramToMap) {
        if (paramToMap == null || paramToMap.isEmpty()) {
            return null;
        }
        StringBuilder url = new StringBuilder();
        boolean isFirst = true;
        for (Map.Entry<String, Object> entry : paramToMap.entrySet()) {
            if (isFirst)
                isFirst = false;
            else
                url.append("&");

            url.append(entry.getKey()).append("=");
            // String.valueOf turns any value type, such as numbers or enums, into text before
            // encoding.
            String value = String.valueOf(entry.getValue());
            if (!TextUtils.isEmpty(value)) {
                try {
                    url.append(URLEncoder.encode(value, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return url.toString();
    }

    /**
     * Delegates with a null context, so this variant never calls loadUser before the re-login
     * check.
     */
    public static void get(final String url, final Map<String, Object> params, final Handler handler, final int what) {
        get(url, params, handler, what, null);
    }

    /**
     * Runs json_get off the main thread. On a 401 reply it logs the stored user out and back in,
     * and then posts the original result to the handler. The failed request itself is not
     * repeated, so the caller sees the 401 result and must retry if it wants to.
     */
    public static void get(final String url, final Map<String, Object> params, final Handler handler, final int what, final Context context) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                String sUrl = url;
                if (params != null) {
                    // Appends the encoded parameters after "?", so url must not already carry a
                    // query string.
                    sUrl += "?" + map2Url(params);
                }

                KY_Result result = json_get(sUrl);
                // Loads the stored user from the context only when none is held yet, so the 401
                // check below can find credentials.
                if (KY_Comm.user == null && context != null) {
                    KY_Comm.getInstance().loadUser(context);
                }
                // Re-login runs only when all of these hold: the request failed, the status is
                // 401, a user is known, and this request was not itself the login call, which
                // prevents a login loop. Logout runs first, then appCookie is emptied so the login
                // POST goes out without the old cookie. json_post then stores the new cookies from
                // the login reply.
                if (!result.isSuccess() && result.getStatusCode()==401 && KY_Comm.user != null && !url.equals("http://www.server.example:40000/Account/UserLogin")) {
                    json_post("http://www.server.example:40000/Account/UserLogout",null);
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("mobilePhone", KY_Comm.user.getUserName());
                    hashMap.put("passWord", KY_Comm.user.getPassword());
                    hashMap.put("accountType", KY_Comm.sl_type);
                    appCookie = "";
                    json_post("http://www.server.example:40000/Account/UserLogin", hashMap);
                }

                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = what;
                    message.obj = result;
                    // isLinkToIntent is set to true only for a successful result and is never
                    // reset here.
                    if(result.isSuccess()){KY_Comm.isLinkToIntent = true;}

                    // sendMessage delivers the result on the handler's own thread, normally the UI
                    // thread that created it.
                    handler.sendMessage(message);
                }
                return null;
            }
        }.execute();
    }

    /**
     * Delegates with a null context, as the Handler variant does.
     */
    public static void get(final String url, final Map<String, Object> params, final callback call) {
        get(url, params, call, null);
    }

    /**
     * Same flow as the Handler variant, including the 401 logout and re-login, but the callback is
     * invoked directly inside doInBackground. It therefore runs on the background thread, not on
     * the UI thread.
     */
    public static void get(final String url, final Map<String, Object> params, final callback call, final Context context) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                String sUrl = url;
                if (params != null) {
                    sUrl += "?" + map2Url(params);
                }

                KY_Result result = json_get(sUrl);
                if (KY_Comm.user == null && context != null) {
                    KY_Comm.getInstance().loadUser(context);
                }
                if (!result.isSuccess() && result.getStatusCode()==401 && KY_Comm.user != null && !url.equals("http://www.server.example:40000/Account/UserLogin")) {
                    json_post("http://www.server.example:40000/Account/UserLogout",null);
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("mobilePhone", KY_Comm.user.getUserName());
                    hashMap.put("passWord", KY_Comm.user.getPassword());
                    hashMap.put("accountType", KY_Comm.sl_type);
                    appCookie = "";
                    json_post("http://www.server.example:40000/Account/UserLogin", hashMap);
                }
                if (call != null) {
                    call.action(result);
                }
                return null;
            }
        }.execute();
    }

    /**
     * Returns the raw response body decoded as UTF-8 instead of a parsed KY_Result. message.obj is
     * null when the request failed with an IOException.
     */
    public static void get_string(final String url, final Map<String, Object> params, final Handler handler, final int what) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String sUrl = url;
                if (params != null) {
                    sUrl += "?" + map2Url(params);
                }

                String rs = string_get(sUrl);
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = what;
                    message.obj = rs;
                    if(rs!=null){KY_Comm.isLinkToIntent = true;}
                    handler.sendMessage(message);
                }
            }
        }).start();

    }

    /**
     * Identical to get_string except that the body is decoded as GBK.
     */
    public static void get_string_GBK(final String url, final Map<String, Object> params, final Handler handler, final int what) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String sUrl = url;
                if (params != null) {
                    sUrl += "?" + map2Url(params);
                }

                String rs = string_get_GBK(sUrl);
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = what;
                    message.obj = rs;
                    if(rs!=null){KY_Comm.isLinkToIntent = true;}
                    handler.sendMessage(message);
                }
            }
        }).start();

    }

    /**
     * Sends the form POST on a new thread and invokes the callback on that same thread. There is
     * no 401 re-login here.
     */
    public static void post(final String url, final Map<String, Object> params, final callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                KY_Result ky_result = json_post(url, params);
                if (callback != null) {
                    callback.action(ky_result);
                }
            }
        }).start();
    }

    /**
     * Posts the KY_Result to the handler. isLinkToIntent is set to true only when the result
     * reports success.
     */
    public static void post(final String url, final Map<String, Object> params, final Handler handler, final int what) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                KY_Result ky_result = json_post(url, params);
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = what;
                    message.obj = ky_result;
                    if(ky_result.isSuccess()){KY_Comm.isLinkToIntent = true;}
                    handler.sendMessage(message);
                }
            }
        }).start();

    }

    /**
     * Uploads the local file through uploadFile on a new thread and reports the result to the
     * handler with the given what code.
     */
    public static void postFile(final String url, final String localFile, final Handler handler, final int what) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                KY_Result ky_result = uploadFile(url, localFile);
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = what;
                    message.obj = ky_result;
                    if(ky_result.isSuccess()){KY_Comm.isLinkToIntent = true;}
                    handler.sendMessage(message);
                }
            }
        }).start();

    }

    /**
     * Sends one UDP datagram and waits up to 5 seconds for a single reply. The handler must not be
     * null, because a message is always sent, even after a failure. arg1 is 1 when a non-empty
     * reply arrived and 0 otherwise, and obj holds the reply text or null.
     */
    public static void udpsend(final String ip, final int port, final String ML, final int what, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                xDebug("UDP> "+ML);
                DatagramSocket dsClient = null;
                // Replies longer than 1024 bytes are cut to the buffer size by DatagramPacket.
                byte[] bufByte = new byte[1024];
                DatagramPacket dpReceive = new DatagramPacket(bufByte, bufByte.length);

                String data = null;
                try {
                    dsClient = new DatagramSocket();
                    SocketAddress sAddress = new InetSocketAddress(ip, port);
                    // The command is encoded with the platform default charset, and the reply is
                    // decoded the same way.
                    byte[] bufSend = ML.getBytes();
                    DatagramPacket dpSend = new DatagramPacket(bufSend, bufSend.length, sAddress);
                    dsClient.setSoTimeout(5000);

                    dsClient.send(dpSend);
                    dsClient.receive(dpReceive);

                    byte[] receiveData = dpReceive.getData();
                    // getLength gives the received datagram size, so only the bytes actually
                    // received become text.
                    data = new String(receiveData, 0, dpReceive.getLength());
                    xDebug("UDP< "+data);

                } catch (IOException e) {
                    data = null;
                    dpReceive.setLength(0);
                    xDebug("UDP< " + e.getMessage());
                } finally {
                    if (dsClient != null) {
                        dsClient.close();
                    }
                }
                Message message = handler.obtainMessage();
                message.what = what;
                message.obj = data;
                message.arg1 = !TextUtils.isEmpty(data) ? 1 : 0;
                handler.sendMessage(message);
            }
        }).start();


    }

    /**
     * Blocking variant that runs on the caller's thread. It sends the command up to tick times
     * with a 3 second receive timeout each time and stops at the first non-empty reply. For
     * example, tick = 3 with no answer waits about 9 seconds and returns null. A tick of zero or
     * less sends nothing and returns null.
     */
    public static String udpsend_m(final String ip, final int port, final String ML, int tick) {
        xDebug("UDP> "+ML);
        DatagramSocket dsClient = null;
        byte[] bufByte = new byte[1024];
        DatagramPacket dpReceive = new DatagramPacket(bufByte, bufByte.length);

        String data = null;
        try {
            dsClient = new DatagramSocket();
            SocketAddress sAddress = new InetSocketAddress(ip, port);
            byte[] bufSend = ML.getBytes();
            dsClient.setSoTimeout(3000);
            // Each attempt sends the command again, so the device may receive it several times
            // when replies are slow.
            for (int i = 0; i < tick; i++) {
                try {
                    DatagramPacket dpSend = new DatagramPacket(bufSend, bufSend.length, sAddress);
                    dsClient.send(dpSend);
                    dsClient.receive(dpReceive);
                    data = new String(dpReceive.getData(), 0, dpReceive.getLength());
                } catch (IOException e) {
                    // no reply: reset the receive buffer length and try again
                    dpReceive.setLength(bufByte.length);
                    continue;
                }
                if (!TextUtils.isEmpty(data)) {
                    break;
                }
            }

            xDebug("UDP< "+data);
        } catch (IOException e) {
            data = null;
            dpReceive.setLength(0);
        } finally {
            if (dsClient != null) {
                dsClient.close();
            }
        }
        return data;
    }

    /**
     * Opens a TCP connection with a 5 second connect timeout and a 5 second read timeout, writes
     * the command once, and performs a single read of at most 1024 bytes. The reply is decoded as
     * UTF-8. data starts as "", so on any failure obj is an empty string and arg1 is 0. The
     * handler must not be null.
     */
    public static void tcpsend(final String ip, final int port, final String ML, final int what, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Socket socket = null;
                byte[] bufByte = new byte[1024];
                String data = "";
                try {
                    socket = new Socket();
                    socket.setSoTimeout(5000);
                    SocketAddress socAddress = new InetSocketAddress(ip, port);
                    socket.connect(socAddress, 5000);
                    DataOutputStream dataOutputStream = new DataOutputStream(socket.getOutputStream());
                    String socketData = ML;
                    dataOutputStream.write(socketData.getBytes());

                    InputStream inputStream = socket.getInputStream();
                    // A single read returns whatever bytes have arrived so far, so a reply split
                    // across TCP segments may be only partly captured.
                    int rs = inputStream.read(bufByte, 0, 1024);
                    if (rs > 0) {
                        data = new String(bufByte, 0, rs, "UTF-8");
                    }
                } catch (IOException e) {
                    SystemClock.sleep(1);
                } finally {
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                Message message = handler.obtainMessage();
                message.what = what;
                message.obj = data;
                message.arg1 = !TextUtils.isEmpty(data) ? 1 : 0;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Sends map as a form-encoded POST with the current appCookie. It reads the whole body and
     * parses it as a KY_Result when it looks like a JSON object, then stamps it with the HTTP
     * status. On an IOException the fresh KY_Result is returned and its status code is never set.
     */
    private static KY_Result json_post(String sUrl, Map<String, Object> map) {
        xDebug("post "+sUrl);
        KY_Result result = new KY_Result();
        // The array is sized to the map and filled in keySet order. A null map produces an empty
        // form body, which the logout call relies on.
        NameValuePair[] params = new NameValuePair[map == null ? 0 : map.size()];
        if (map != null) {
            int i = 0;
            for (String key : map.keySet()) {
                // String.valueOf turns non-string values into text, and a null value becomes
                // "null".
                params[i] = new NameValuePair(key, String.valueOf(map.get(key)));
                i++;
            }
        }
        StringBuilder string_result = new StringBuilder();
        PostMethod postMethod = null;
        try {
            HttpClient httpClient = myHttpClient();
            postMethod = getHttpPost(sUrl, appCookie);
            postMethod.setRequestBody(params);

            int statusCode = httpClient.executeMethod(postMethod);
            xDebug("statusCode---------------- "+statusCode);
            InputStream inputStream = postMethod.getResponseBodyAsStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line="";

            // readLine strips line breaks, so a multi-line body is joined into one string. For
            // example, "a\nb" becomes "ab".
            while ((line = reader.readLine()) != null) {
                string_result.append(line);
            }

            if (statusCode == HttpStatus.SC_OK) {
                // After a successful login, every cookie the server set on this client is joined
                // as the cookie's text followed by ";". For example, two cookies a=1 and b=2 give
                // "a=1;b=2;". appCookie is replaced only when at least one cookie came back.
                if(sUrl.endsWith("/Account/UserLogin")){
                    postMethod.getResponseHeaders();
                    postMethod.getRequestEntity().toString();
                    httpClient.getHostConfiguration();
                    Cookie[] cookies = httpClient.getState().getCookies();
                    String ss = "";
                    for (Cookie cookie : cookies) {
                        ss = ss + cookie.toString() + ";";
                    }
                    if (!ss.equals("")) {
                        appCookie = ss;
                    }
                }
                // A successful logout empties the stored session cookie.
                if(sUrl.endsWith("/Account/UserLogout")){
                    appCookie = "";
                }
            }

            try {
                xDebug(string_result.toString());
                String json = string_result.toString();
                // Only a body starting with "{" is handed to KY_Result.parse. Any other body, or a
                // parse exception, leaves the default KY_Result in place.
                if (json.length() > 0 && json.startsWith("{")) {
                    result = KY_Result.parse(string_result.toString());
                }
            } catch (Exception e) {
            }
            // Guards against parse returning null, so setStatusCode below always has an object.
            if (result == null) {
                result = new KY_Result();
            }
            result.setStatusCode(statusCode);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            if (postMethod != null) {
                postMethod.releaseConnection();
            }
        }


            // The static handler field, when set, receives a trace of each POST, and only POSTs.
            // The message has what = 1, arg1 = the status code, and obj = "POST <status> <url>"
            // followed by the parsed JSON.
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = "POST " + String.valueOf(result.getStatusCode()) + " " + sUrl + "\n" + result.getJsonObject();
                message.arg1 = result.getStatusCode();
                handler.sendMessage(message);
            }

        return result;
    }

    /**
     * Blocking GET that returns a KY_Result and never returns null. The body is parsed only when
     * it starts with "{". The HTTP status is set after parsing, and it stays unset when an
     * IOException occurs. The reader uses the platform default charset.
     */
    public static KY_Result json_get(String sUrl) {
        xDebug("get "+sUrl);
        StringBuilder string_result = new StringBuilder();
        KY_Result result = new KY_Result();
        HttpClient httpClient = myHttpClient();
        GetMethod getMethod = null;
        try {
            getMethod = getHttpGet(sUrl, appCookie);
            int statusCode = httpClient.executeMethod(getMethod);
            xDebug("statusCode---------------- "+statusCode);


            InputStream inputStream = getMethod.getResponseBodyAsStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line="";
            while ((line = reader.readLine()) != null) {
                string_result.append(line);
            }
            try {
                    xDebug(string_result.toString());
                    String json = string_result.toString();
                    if (json.length() > 0 && json.startsWith("{")) {
                        // parse replaces the default result, and the null check below restores a
                        // default if parse returned nothing.
                        result = KY_Result.parse(string_result.toString());
                    }


            } catch (Exception e) {
            }
            if (result == null) {
                result = new KY_Result();
            }
            result.setStatusCode(statusCode);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            if (getMethod != null) {
                getMethod.releaseConnection();
            }
        }
        return result;
    }

    /**
     * Blocking GET that returns the body as text decoded with UTF-8, with its lines joined. It
     * returns null only when an IOException occurs, and an empty body gives "". The status code is
     * logged but not checked, so error pages are returned as text too.
     */
    private static String string_get(String sUrl) {
        xDebug("get "+sUrl);
        String result = null;
        StringBuilder string_result = new StringBuilder();
        GetMethod getMethod = null;
        try {

            HttpClient httpClient = myHttpClient();
            getMethod = getHttpGet(sUrl, appCookie);

            int statusCode = httpClient.executeMethod(getMethod);
            xDebug("statusCode---------------- "+statusCode);
            InputStream inputStream = getMethod.getResponseBodyAsStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line="";
            while ((line = reader.readLine()) != null) {
                string_result.append(line);
            }

                try {
                    xDebug(string_result.toString());
                    result = string_result.toString();

                } catch (Exception e) {
                }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            if (getMethod != null) {
                getMethod.releaseConnection();
            }
        }
        return result;
    }

    /**
     * Same as string_get except that the body is decoded with GBK.
     */
    private static String string_get_GBK(String sUrl) {
        xDebug("get "+sUrl);
        String result = null;
        StringBuilder string_result = new StringBuilder();
        GetMethod getMethod = null;
        try {

            HttpClient httpClient = myHttpClient();
            getMethod = getHttpGet(sUrl, appCookie);

            int statusCode = httpClient.executeMethod(getMethod);
            xDebug("statusCode---------------- "+statusCode);
            InputStream inputStream = getMethod.getResponseBodyAsStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "GBK"));
            String line="";
            while ((line = reader.readLine()) != null) {
                string_result.append(line);
            }


                try {
                    xDebug(string_result.toString());
                    result = string_result.toString();

                } catch (Exception e) {
                }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            if (getMethod != null) {
                getMethod.releaseConnection();
            }
        }
        return result;
    }




    /**
     * Reads the whole file into memory, Base64-encodes it with NO_WRAP so it forms one line with
     * no breaks, and sends that text as the raw POST body with the current appCookie. The response
     * is handled as in json_post: it is parsed when it starts with "{" and stamped with the
     * status. When the file is missing or unreadable, the IOException is caught and a fresh
     * KY_Result without a status is returned.
     */
    public static KY_Result uploadFile(String url, String filePath) {
        xDebug("post "+url);
        String result;
        StringBuilder string_result = new StringBuilder();
        KY_Result ky_re = new KY_Result();
        PostMethod postMethod = null;
        try {
            File imageFile = new File(filePath);
            FileInputStream inputStream = new FileInputStream(filePath);

            // The buffer is sized from File.length(), cast to int, so the file must fit in memory
            // as one array.
            byte[] buffer = new byte[(int) imageFile.length()];
            try {
                inputStream.read(buffer);
            } finally {
                // The input stream is closed in finally, so it is released even when the read
                // throws.
                inputStream.close();
            }
            String content = Base64.encodeToString(buffer, Base64.NO_WRAP);

            HttpClient httpClient = myHttpClient();
            postMethod = getHttpPost(url, appCookie);
            postMethod.setRequestBody(content);

            int statusCode = httpClient.executeMethod(postMethod);
            InputStream reStream = postMethod.getResponseBodyAsStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(reStream));
            String line="";
            while ((line = reader.readLine()) != null) {
                string_result.append(line);
            }

            try {
                xDebug(string_result.toString());
                result = string_result.toString();
                if (result.length() > 0 && result.startsWith("{")) {
                    ky_re = KY_Result.parse(string_result.toString());
                }

            } catch (Exception e) {
                xDebug(e.getMessage());
            }
            if (ky_re == null) {
                ky_re = new KY_Result();
            }
            ky_re.setStatusCode(statusCode);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            if (postMethod != null) {
                postMethod.releaseConnection();
            }
        }
        return ky_re;
    }

    /**
     * Receives the finished KY_Result on the worker thread that made the request. Any UI work must
     * be posted to the main thread by the implementer.
     */
    public interface callback {
        void action(KY_Result result);
    }

    /**
     * Optional debug sink. When it is non-null, json_post sends it one trace message per POST.
     */
    public static Handler handler=null;

    /**
     * Logs to Logcat under the tag "xwhDebug" only when KY_Comm.isXWH or KY_Comm.idDebug is true.
     * KY_Comm.getInstance() is called before either static flag is read.
     */
    public static void xDebug(String string){
        KY_Comm.getInstance();
        if(KY_Comm.isXWH || KY_Comm.idDebug){
            Log.i("xwhDebug",string);
        }
    }
}
