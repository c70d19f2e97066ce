/*
 * Stand-in for the shop's backend server (and for WeChat's sns sign-in API): a small HTTP server on loopback that
 * answers the app's endpoints in its {code,msg,data} envelope, keeps its state in memory seeded from
 * stubserver/seed.json, serves placeholder images and the files under stubserver/files/ (the app's update), and prints
 * the verification codes it "sends" to stdout.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

public class ShopServer {
    interface Route { Object handle(Req r); }

    static final class Refuse extends RuntimeException {
        final int code;
        Refuse(int code, String msg) { super(msg); this.code = code; }
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Map<String, byte[]> PNG = new ConcurrentHashMap<>();

    final Map<String, Route> routes = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> verified = new HashMap<>();
    final Random rnd = new Random();
    final long now0 = System.currentTimeMillis();
    final JsonObject db;
    private final HttpServer http;
    private int seq = 9000;

    private ShopServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(ShopServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        }
        // -Dshop.server.version=1.1 publishes a newer app version (the update at files/shop.apk)
        String offered = System.getProperty("shop.server.version");
        if (offered != null) db.getAsJsonObject("version").addProperty("androidShopVersion", offered);
        Shop.mount(this);
        Orders.mount(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "shop-server"); t.setDaemon(true); return t; }));
        http.start();
    }

    public static ShopServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try { return new ShopServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    public synchronized String lastCode(String account) { return codes.get(account); }

    public static void main(String[] args) throws Exception {
        String env = System.getenv("SHOP_SERVER_PORT");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : env != null && !env.isEmpty() ? Integer.parseInt(env) : 8765;
        System.out.println("shop stand-in server at " + start(port).baseUrl());
        Thread.currentThread().join();
    }

    void on(String path, Route r) { routes.put(path, r); }

    synchronized int nextId() { return ++seq; }

    void sendCode(String kind, String account) {
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        codes.put(account, code);
        System.out.println("[" + kind + "] verification code for " + account + ": " + code);
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host);
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/img/") || path.startsWith("/up/")) {
                send(ex, 200, "image/png", png(path.substring(path.lastIndexOf('/') + 1)));
                return;
            }
            if (path.startsWith("/files/")) {
                try (java.io.InputStream in = ShopServer.class.getResourceAsStream("files/" + path.substring(7))) {
                    if (in == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    else send(ex, 200, "application/vnd.android.package-archive", in.readAllBytes());
                }
                return;
            }
            if (path.startsWith("/stub/")) {
                String page = "<html><head><meta charset=\"utf-8\"><title>stand-in</title></head><body><h3>" + path.substring(6)
                        + "</h3><p>本页面由本地替身服务器提供；此处没有真实的支付或外部服务。</p></body></html>";
                send(ex, 200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String key = path.replaceAll("^/+|/+$", "");
            Route route = routes.get(key);
            if (route == null && !key.matches("(api|shopapp|sns|seller)/.*")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(this, ex, parse(ex, raw));
            JsonElement body;
            synchronized (this) {
                JsonElement out;
                Orders.expire(this);
                try {
                    if (route == null) throw new Refuse(404, "接口不存在");
                    Object data = route.handle(req);
                    out = key.startsWith("sns/") ? json(data) : o("code", 100, "msg", "ok", "data", data == null ? new JsonObject() : data);
                } catch (Refuse e) {
                    // A refused sns/ call gets the shop's code/msg envelope here, unlike WeChat's
                    // sns API, which reports errors as a bare object with errcode and errmsg
                    // fields.
                    out = o("code", e.code, "msg", e.getMessage(), "data", new JsonObject());
                }
                body = abs(out, base);
            }
            System.out.println(ex.getRequestMethod() + " " + path + " -> " + (body.isJsonObject() && body.getAsJsonObject().has("code") ? body.getAsJsonObject().get("code") : "raw"));
            send(ex, 200, "application/json;charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.now().atZone(ZoneId.of("GMT"))));
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private static JsonObject parse(HttpExchange ex, byte[] raw) {
        JsonObject b = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(b, query);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) b.addProperty("$upload", true);
        else if (type.startsWith("application/x-www-form-urlencoded")) form(b, text);
        else if (text.startsWith("{")) {
            try {
                JsonReader reader = new JsonReader(new StringReader(text));
                reader.setLenient(true);
                JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> b.add(e.getKey(), e.getValue()));
            } catch (RuntimeException ignored) {
                b.addProperty("$invalid", true);
            }
        }
        return b;
    }

    private static void form(JsonObject b, String s) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            b.addProperty(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] png(String name) {
        return PNG.computeIfAbsent(name, n -> {
            boolean wide = n.startsWith("banner"), label = n.startsWith("logo");
            BufferedImage img = new BufferedImage(wide ? 750 : label ? 48 : 400, wide ? 320 : label ? 20 : 400, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((n.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f);
            for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
            return out.toByteArray();
        });
    }

    private static JsonElement abs(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject c = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> c.add(en.getKey(), abs(en.getValue(), base)));
            return c;
        }
        if (e.isJsonArray()) {
            JsonArray c = new JsonArray();
            e.getAsJsonArray().forEach(x -> c.add(abs(x, base)));
            return c;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("^/(img|up|stub|files)/.*")) return new JsonPrimitive(base + e.getAsString());
        return e;
    }


    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            ((Collection<?>) v).forEach(x -> a.add(json(x)));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) j.add((String) kv[i], json(kv[i + 1]));
        return j;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> rows(String name, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject j : list(table(name))) if (p.test(j)) l.add(j);
        return l;
    }

    JsonObject row(String name, String key, long id) {
        for (JsonObject j : list(table(name))) if (j.has(key) && j.get(key).getAsLong() == id) return j;
        return null;
    }

    static String s(JsonObject j, String k) { return j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsString() : ""; }

    static int i(JsonObject j, String k) { return j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsInt() : 0; }

    static BigDecimal money(String v) { return new BigDecimal(v.isEmpty() ? "0" : v).setScale(2, RoundingMode.HALF_UP); }

    long days(JsonObject j, String k) { return now0 - (long) (j.has(k) ? j.get(k).getAsDouble() * 86_400_000L : 0); }

    static String time(long ms) { return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(TIME); }

    static JsonObject page(List<?> all, int pageNo, int size, String listKey) {
        int n = all.size(), sz = Math.max(size, 1), p = Math.max(pageNo, 1), from = Math.min((p - 1) * sz, n);
        return o("pages", (n + sz - 1) / sz, "total", n, "pageNum", p, "pageSize", sz, "size", Math.min(sz, n - from), listKey, all.subList(from, Math.min(from + sz, n)));
    }

    static final class Req {
        final ShopServer s;
        final HttpExchange ex;
        final JsonObject b;

        Req(ShopServer s, HttpExchange ex, JsonObject b) { this.s = s; this.ex = ex; this.b = b; }

        String header(String k) { String v = ex.getRequestHeaders().getFirst(k); return v == null ? "" : v; }

        String str(String k) {
            JsonElement e = b.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        String first(String... keys) {
            for (String k : keys) if (!str(k).isEmpty()) return str(k);
            return "";
        }

        int num(String k, int def) {
            try { return str(k).isEmpty() || str(k).equals("null") ? def : new BigDecimal(str(k)).intValueExact(); } catch (RuntimeException e) { throw new Refuse(400, "参数错误：" + k); }
        }

        int id(String k) {
            int v = num(k, Integer.MIN_VALUE);
            if (v == Integer.MIN_VALUE) throw new Refuse(400, "参数错误：缺少 " + k);
            return v;
        }

        List<String> strings(String k) {
            List<String> l = new ArrayList<>();
            JsonElement e = b.get(k);
            if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> { if (!x.isJsonNull()) l.add(x.getAsString()); });
            else if (e != null && e.isJsonPrimitive() && e.getAsString().startsWith("[")) JsonParser.parseString(e.getAsString()).getAsJsonArray().forEach(x -> l.add(x.getAsString()));
            return l;
        }

        List<JsonObject> objects(String k) {
            JsonElement e = b.get(k);
            if (e != null && e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
            return e != null && e.isJsonArray() ? list(e.getAsJsonArray()) : new ArrayList<>();
        }

        JsonObject userOrNull() {
            String token = header("accessToken");
            for (JsonObject u : list(s.table("users"))) if (!token.isEmpty() && token.equals(s(u, "accessToken"))) return u;
            return null;
        }

        JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new Refuse(401, "token错误");
            return u;
        }

        int uid() { return i(user(), "userId"); }
    }
}
