// Stands in for the app's own backend (the task-bounty service behind TaskApi, UserApi, ApiService, HomeApi and
// AccountApi, plus the OSS bucket the app uploads images to and the IM service the TUIKit stand-in talks to).
// JDK com.sun.net.httpserver on 127.0.0.1, data in memory, a small seed made by code at start (Store.seed).
// Answers {"code":200,"message":"...","data":...}; error codes as the app reads them (-10086 not logged in,
// 604 session invalid, 403 forbidden, -2 banned, 601 info, 1110 insufficient balance, 1111 no refreshes left, 686 bidding closed).
// The session is the "uuid" header the app's HeaderInterceptor sends.
// Run: java -cp <test classes + gson> stubserver.StubServer <port>   (port 0 = any free port)
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    /** One endpoint: returns the "data" value, or throws Fail for an error code. */
    public interface H { Object on(Req r) throws Exception; }

    /** An answer with a code other than 200. */
    public static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").disableHtmlEscaping().create();

    public Store db = new Store();
    private final List<Object[]> routes = new java.util.concurrent.CopyOnWriteArrayList<>(); // {method or null, String[] segments, H}
    private HttpServer http;
    private java.util.concurrent.ExecutorService pool;
    private final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastAnswer;

    public StubServer() {
        routes();
    }

    private void routes() {
        Accounts.register(this);
        Money.register(this);
        Tasks.register(this);
        Misc.register(this);
    }

    /** Back to the seed data, on the same port: each test starts from a fresh backend. */
    public synchronized void reset() {
        synchronized (db) {
            db = new Store();
            routes.clear();
            routes();
        }
    }

    /** Registers h for each space-separated template; "GET:" / "POST:" prefixes restrict the method. */
    void on(String templates, H h) {
        for (String t : templates.trim().split("\\s+")) {
            String m = null;
            int c = t.indexOf(':');
            if (c > 0) { m = t.substring(0, c); t = t.substring(c + 1); }
            routes.add(new Object[]{m, trim(t).split("/"), h});
        }
    }

    public synchronized StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ex -> {
            busy.incrementAndGet();
            try { handle(ex); } finally { lastAnswer = System.currentTimeMillis(); busy.decrementAndGet(); }
        });
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.start();
        log("listening on http://127.0.0.1:" + port() + "/");
        return this;
    }

    /** True when no request is being answered and the last answer went out at least ms ago. */
    public boolean quietFor(long ms) { return busy.get() == 0 && System.currentTimeMillis() - lastAnswer >= ms; }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    // ---- calls for tests (nothing reachable over HTTP does these) ----

    /** The last SMS code sent to a phone number, or null. */
    public String lastSmsCode(String phone) { synchronized (db) { return db.sms.get(phone); } }

    /** The text of the last image captcha issued for a uid, or null. */
    public String lastCaptcha(String uid) { synchronized (db) { return db.captchas.get(uid); } }

    /** Marks a recharge/deposit/VIP order paid and moves the money; false if unknown or not open. */
    public boolean markOrderPaid(String orderNo) { synchronized (db) { return db.payOrder(orderNo); } }

    /** The platform's review of a published task: pass puts it on display, otherwise it fails with reason. */
    public boolean reviewTask(int taskId, boolean pass, String reason) { synchronized (db) { return db.platformReview(taskId, pass, reason); } }

    /** A copy of the account record of a phone number (private keys included), or null. */
    public Map<String, Object> user(String phone) { synchronized (db) { Store.Row u = db.byPhone(phone); return u == null ? null : new HashMap<>(u); } }

    /** Maps a one-click-login token to the phone number the carrier would return for it. */
    /** Publishes a newer app build with its APK bytes, as a release would. */
    public void release(String version, int incr, boolean force, String content, byte[] apk) {
        synchronized (db) {
            String path = "static/app-" + version + ".apk";
            db.files.put(path, apk);
            db.release = new Store.Row().set("id", db.next(), "version", version, "incr", incr, "forceUpdate", force ? 1 : 0,
                    "content", content, "url", "/" + path, "createTime", new java.util.Date());
        }
    }

    /** Copies of the rows of one of the server's tables (a List or Map field of Store, such as "feedback"), for tests to check. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> rows(String table) throws ReflectiveOperationException {
        synchronized (db) {
            List<Map<String, Object>> out = new ArrayList<>();
            Object t = Store.class.getDeclaredField(table).get(db);
            for (Store.Row r : t instanceof Map ? ((Map<Integer, Store.Row>) t).values() : (List<Store.Row>) t) out.add(new HashMap<>(r));
            return out;
        }
    }

    /** The bytes stored under a server path (an upload or a served file), or null. */
    public byte[] file(String path) { synchronized (db) { return db.files.get(path.startsWith("/") ? path.substring(1) : path); } }

    public void registerOneClickToken(String token, String phone) { synchronized (db) { db.oneClick.put(token, phone); } }

    /** The platform bans the account of phone (made if new) for days with reason, ending its sessions. */
    public void banUser(String phone, String reason, int days) { synchronized (db) { Store.Row u = db.byPhone(phone); db.ban(u == null ? db.newUser(phone, null) : u, reason, days); } }
    /** Backdates a sign-up so the next sweep finds its time limit passed (it times out). */
    public void expireOrder(int orderId) { synchronized (db) { db.orders.get(orderId).put("fetchDateTime", new java.util.Date(0)); } }
    /** Sets a config value (JSON text) as the back office would; returns the one it replaces. */
    public String config(String key, String json) { synchronized (db) { Object old = db.config.put(key, json); return old == null ? null : old.toString(); } }

    /** Moves a user's clock-in entries one day back, as if made the day before (the challenge spans two days). */
    public void backdateClockIn(String phone) {
        synchronized (db) {
            for (Store.Row c : db.clocks)
                if (c.i("userId") == db.byPhone(phone).i("id"))
                    c.set("_day", java.time.LocalDate.parse(c.s("_day")).minusDays(1).toString(), "date", new java.util.Date(((java.util.Date) c.get("date")).getTime() - 86400000L));
        }
    }
    /** The platform sends an IM system notice (from sys_notice) to the account of phone. */
    public void sendSystemNotice(String phone, String text) { synchronized (db) { Misc.notify(db, db.byPhone(phone).i("id"), "sys_notice", text); } }
    /** The platform publishes a system announcement (newest first in user/getSystemNotice). */
    public void announce(String title, String text) {
        synchronized (db) { db.notices.add(new Store.Row().set("id", db.next(), "tittle", title, "title", title, "message", text, "content", text, "createTime", new java.util.Date(), "state", 1)); }
    }

    static void log(String s) { System.out.println("[stubserver] " + s); }

    // ---- HTTP plumbing ----

    private static String trim(String p) {
        p = p.trim();
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        try {
            Req r = new Req(this, ex);
            Object[] hit = match(r);
            if (hit == null) {
                byte[] file;
                synchronized (db) { file = Misc.ossFile(this, r); }
                if (file != null) { out = file; type = Misc.mime(r.path); }
                else { status = 404; out = body(404, "no such endpoint: " + r.path, null); }
            } else {
                Object data;
                try {
                    synchronized (db) { data = ((H) hit[2]).on(r); }
                    if (data instanceof byte[]) { out = (byte[]) data; type = "image/png"; }
                    else out = body(200, "success", data);
                } catch (Fail f) {
                    out = body(f.code, f.getMessage(), null);
                }
            }
            log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + (out.length > 300 || !type.startsWith("application/json") ? out.length + " bytes" : new String(out, StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            out = body(500, "server error: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Object[] match(Req r) {
        String[] segs = r.path.isEmpty() ? new String[0] : r.path.split("/");
        for (Object[] rt : routes) {
            String m = (String) rt[0];
            String[] t = (String[]) rt[1];
            if (t.length != segs.length || (m != null && !m.equalsIgnoreCase(r.method))) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < t.length && ok; i++) {
                if (t[i].startsWith("{")) vars.put(t[i].substring(1, t[i].length() - 1), segs[i]);
                else ok = t[i].equals(segs[i]);
            }
            if (ok) { r.params.putAll(vars); return rt; }
        }
        return null;
    }

    static byte[] body(int code, String msg, Object data) {
        return ("{\"code\":" + code + ",\"message\":" + GSON.toJson(msg) + ",\"data\":" + GSON.toJson(data) + "}").getBytes(StandardCharsets.UTF_8);
    }

    /** One request: path (decoded, no leading slash), query + form + path parameters, JSON body, session. */
    public static final class Req {
        final StubServer srv;
        final String method, path, uuid;
        final byte[] raw;
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<String>> multi = new HashMap<>();
        JsonObject json;

        Req(StubServer srv, HttpExchange ex) throws IOException {
            this.srv = srv;
            method = ex.getRequestMethod();
            String uri = ex.getRequestURI().toString(); // not getRawPath(): "//imgV4/a.png" would lose "imgV4" as an authority
            path = trim(URLDecoder.decode(uri.contains("?") ? uri.substring(0, uri.indexOf('?')) : uri, "UTF-8"));
            uuid = ex.getRequestHeaders().getFirst("uuid");
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
                raw = b.toByteArray();
            }
            parse(ex.getRequestURI().getRawQuery());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (ct.contains("form-urlencoded")) parse(text);
            else if (ct.contains("json") || text.startsWith("{")) {
                try {
                    JsonElement e = JsonParser.parseString(text);
                    if (e.isJsonObject()) json = e.getAsJsonObject();
                } catch (Exception ignored) { }
            }
        }

        private void parse(String q) throws IOException {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
                params.put(k, v);
                multi.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        /** First non-empty of the given parameter names (query, form, path, then JSON body). */
        String s(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v == null && json != null && json.has(n) && !json.get(n).isJsonNull())
                    v = json.get(n).isJsonPrimitive() ? json.get(n).getAsString() : json.get(n).toString();
                if (v != null && !v.isEmpty() && !v.equals("null")) return v;
            }
            return null;
        }

        Integer i(String... names) {
            String v = s(names);
            if (v == null) return null;
            try { return new BigDecimal(v).intValue(); } catch (NumberFormatException e) { throw new Fail(500, "参数错误: " + names[0]); }
        }

        int i(int def, String... names) { Integer v = i(names); return v == null ? def : v; }

        BigDecimal d(String... names) {
            String v = s(names);
            try { return v == null ? null : new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP); } catch (NumberFormatException e) { throw new Fail(500, "参数错误: " + names[0]); }
        }

        boolean b(String... names) { String v = s(names); return v != null && (v.equals("true") || v.equals("1")); }

        String need(String... names) {
            String v = s(names);
            if (v == null) throw new Fail(500, "缺少参数: " + names[0]);
            return v;
        }

        List<String> all(String name) {
            List<String> l = new ArrayList<>();
            for (String k : new String[]{name, name + "[]"}) if (multi.containsKey(k)) l.addAll(multi.get(k));
            return l;
        }

        /** The logged-in user: -10086 without a session header, 604 for an unknown one, 403 if closed or banned. */
        Store.Row user() {
            if (uuid == null || uuid.isEmpty()) throw new Fail(-10086, "请先登录");
            Integer id = srv.db.sessions.get(uuid);
            if (id == null) throw new Fail(604, "登录已失效，请重新登录");
            Store.Row u = srv.db.users.get(id);
            if (u.i("state") != 0) throw new Fail(403, "账号不可用");
            if (u.get("vipEndTime") != null && ((java.util.Date) u.get("vipEndTime")).before(new java.util.Date())) u.set("vipLevel", 0, "vipFlushCount", 0);
            return u;
        }

        /** The user when logged in, otherwise null. */
        Store.Row userOrNull() {
            Integer id = uuid == null ? null : srv.db.sessions.get(uuid);
            return id == null ? null : srv.db.users.get(id);
        }

        /** A server-relative link ("/oss/...") made absolute for the app. */
        String abs(String s) { return s != null && s.startsWith("/") ? "http://127.0.0.1:" + srv.port() + s : s; }

        /** Copies of rows with the given link keys made absolute. */
        List<Store.Row> abs(List<Store.Row> rows, String... keys) {
            List<Store.Row> out = new ArrayList<>();
            for (Store.Row x : rows) { Store.Row c = x.view(); for (String k : keys) if (c.get(k) instanceof String) c.put(k, abs((String) c.get(k))); out.add(c); }
            return out;
        }

        int size() { return Math.max(1, i(20, "size", "pageSize")); }

        int current() { return Math.max(1, i(1, "current", "pageIndex", "page")); }
    }

    public static void main(String[] args) throws IOException {
        new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
    }
}
