// Stand-in for the app's backend (its web API, web pages and device heartbeat service), written
// from the app's callers: the JSON API and the pages on port 40000, /app/ed/hb.do on port 80, any
// host name (stubs/hosts points the code's hosts here). State lives in memory, from the seed file.
// Tests and the app's start command use start(), reset() and the few methods below.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import static backend.State.db;

public final class Backend {
    static final String SEED = "stubs/server/seed.json";
    private static HttpServer api, hb;

    /** Answers the NB-IoT commands the backend forwards: (IMEI, frame) to the reply frame, or null. */
    public static volatile BiFunction<String, String, String> nbDevice;

    private Backend() {
    }

    /** Starts both servers with the seed state, once per JVM: another class loader's copy gives way. */
    public static synchronized void start() {
        if (api != null) return;
        reset();
        if (System.getProperties().get("backend.servers") instanceof HttpServer[] old)
            for (HttpServer s : old) s.stop(0);
        api = serve(40000, Backend::api);
        hb = serve(80, Backend::hb);
        System.getProperties().put("backend.servers", new HttpServer[]{api, hb});
    }

    /** Puts all state back to the seed (sessions, SMS and payments included). */
    public static synchronized void reset() {
        db = State.load(SEED);
    }

    /** The last SMS sent to a phone number (the SMS gateway's outbox), or null. */
    public static synchronized String sms(String mobile) {
        return db.sms.get(mobile);
    }

    /** The live record of a device by MAC or IMEI, or null. */
    public static synchronized State.Device device(String mac) {
        return db.device(mac);
    }

    /** A device's heartbeat as the heartbeat service receives it. */
    public static synchronized void heartbeat(String mac, String index, String remoteIP, int remotePort, String localIP) {
        State.Device d = db.device(mac);
        d.hb = State.now();
        d.index = index;
        d.remoteIP = remoteIP;
        d.remotePort = remotePort;
        d.localIP = localIP;
    }

    /** Whether a message has been marked read. */
    public static synchronized boolean isRead(long messageId) {
        return db.messages.stream().anyMatch(m -> m.id == messageId && m.isRead);
    }

    private static HttpServer serve(int port, HttpHandler h) {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.createContext("/", h);
            s.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A business error: the failure envelope, with HTTP 500 from the /api/ services; the account
     * pages (login, logout) answer a refusal with 200, which A2018_KZ1 tells from no network.
     */
    static final class Fail extends RuntimeException {
        final String details;

        Fail(String message) {
            this(message, "");
        }

        Fail(String message, String details) {
            super(message);
            this.details = details;
        }
    }

    private static void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Req q = new Req(ex);
        int status = 200;
        String type = "application/json; charset=utf-8", body;
        synchronized (Backend.class) {
            String page = Pages.page(path);
            if (page != null) {
                type = "text/html; charset=utf-8";
                body = page;
            } else {
                Api.Route r = Api.ROUTES.get(path);
                q.token = cookie(ex);
                long[] session = db.sessions.get(q.token);
                if (session != null) {
                    q.user = db.user(session[0]);
                    q.role = (int) session[1];
                }
                JsonObject o;
                if (r == null) {
                    status = 404;
                    o = failure("接口不存在", path, false);
                } else if (r.auth() && q.user == null) {
                    status = 401;
                    o = failure("未登录", "", true);
                } else {
                    try {
                        JsonElement result = State.tree(r.f().apply(q));
                        o = new JsonObject();
                        o.addProperty("success", true);
                        o.add("result", result);
                        o.add("error", JsonNull.INSTANCE);
                        o.addProperty("unAuthorizedRequest", false);
                    } catch (Fail f) {
                        status = path.startsWith("/api/") ? 500 : 200;
                        o = failure(f.getMessage(), f.details, false);
                    } catch (RuntimeException e) {
                        status = 500;
                        o = failure("参数错误", String.valueOf(e), false);
                    }
                }
                body = State.OUT.toJson(o);
            }
        }
        send(ex, status, type, body);
    }

    private static JsonObject failure(String message, String details, boolean unauthorized) {
        JsonObject e = new JsonObject(), o = new JsonObject();
        e.addProperty("code", 0);
        e.addProperty("message", message);
        e.addProperty("details", details);
        o.addProperty("success", false);
        o.add("error", e);
        o.addProperty("unAuthorizedRequest", unauthorized);
        return o;
    }

    private static void hb(HttpExchange ex) throws IOException {
        String body;
        synchronized (Backend.class) {
            State.Device d = db.device(new Req(ex).opt("mac"));
            body = ex.getRequestURI().getPath().equals("/app/ed/hb.do") && d != null && d.hb != null
                    ? State.heartbeat(d).toString() : "{\"statusCode\":404,\"statusMessage\":\"Not Found\"}";
        }
        send(ex, 200, "application/json; charset=utf-8", body);
    }

    private static String cookie(HttpExchange ex) {
        for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String c : h.split(";"))
                if (c.trim().startsWith("SLSESSION=")) return c.trim().substring(10);
        return "";
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    /** One request: query and form parameters, raw body, and the session's user and role. */
    static final class Req {
        final HttpExchange ex;
        final Map<String, String> p = new HashMap<>();
        final String body;
        State.User user;
        int role;
        String token;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parse(ex.getRequestURI().getRawQuery());
            if (ex.getRequestMethod().equals("POST") && !ex.getRequestURI().getPath().endsWith("Base64.api"))
                parse(body); // a form; the photo upload is raw Base64 text
        }

        private void parse(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        /** A required parameter. */
        String s(String k) {
            String v = p.get(k);
            if (v == null || v.isBlank() || v.equals("null")) throw new Fail("缺少参数" + k);
            return v.trim();
        }

        String opt(String k) {
            return p.getOrDefault(k, "").trim();
        }

        long l(String k) {
            try {
                return Long.parseLong(s(k));
            } catch (NumberFormatException e) {
                throw new Fail("参数错误" + k);
            }
        }

        boolean b(String k) {
            return opt(k).equalsIgnoreCase("true");
        }

        /** The JSON object given as text in the "args" parameter. */
        JsonObject args() {
            try {
                return JsonParser.parseString(s("args")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail("参数错误args");
            }
        }
    }
}
