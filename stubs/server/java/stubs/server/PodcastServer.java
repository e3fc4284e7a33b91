/*
 * Stand-in for the podcast app's backend (the API, gateway, token, upload, h5 and www hosts),
 * which cannot be had. A small HTTP server on 127.0.0.1 that keeps its state in memory (Store),
 * seeded from server-seed.json, and answers the paths the app's remote/api layer calls.
 * Sign-in and billing are plain stand-ins: the SMS code is printed to the server's output, and
 * deposits and orders stay unpaid unless a test calls markOrderPaid / markDepositPaid.
 * Run alone: java stubs.server.PodcastServer [port]   (default 8123)
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class PodcastServer {

  /** Token headers the app's TokenInterceptor sends and stores. */
  static final String ACCESS = "x-jike-access-token";
  static final String REFRESH = "x-jike-refresh-token";
  static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

  interface Handler {
    JsonElement handle(Req r) throws Exception;
  }

  /** An error answer: HTTP status, the body's code and toast, and optional extra fields. */
  static class ApiError extends RuntimeException {
    final int status;
    final int code;
    final JsonObject extra;

    ApiError(int status, int code, String toast, JsonObject extra) {
      super(toast);
      this.status = status;
      this.code = code;
      this.extra = extra;
    }

    ApiError(int status, String toast) {
      this(status, status, toast, null);
    }
  }

  final Store store = new Store();
  final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
  private final Map<String, Handler> routes = new LinkedHashMap<>();
  private final Map<String, String> smsCodes = new LinkedHashMap<>();
  private final Map<String, String[]> accessTokens = new LinkedHashMap<>(); // token -> uid, expiry
  private final Map<String, String> refreshTokens = new LinkedHashMap<>(); // token -> uid
  long accessTokenLifetimeMs = 60 * 60 * 1000L;
  private HttpServer http;
  String base = "";

  public PodcastServer() {
    store.loadSeed(Store.class.getResourceAsStream("/server-seed.json"));
    AccountRoutes.register(this);
    ContentRoutes.register(this);
    ActivityRoutes.register(this);
    WalletRoutes.register(this);
    Media.register(this);
  }

  void route(String path, Handler h) {
    routes.put(path, h);
  }

  /** Starts on 127.0.0.1 (port 0 picks a free port) and returns the base URL. */
  public String start(int port) throws IOException {
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/", this::serve);
    http.setExecutor(Executors.newCachedThreadPool()); // a thread per open connection: players keep theirs open
    http.start();
    base = "http://127.0.0.1:" + http.getAddress().getPort();
    return base;
  }

  public void stop() {
    if (http != null) {
      http.stop(0);
      ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
      http = null;
    }
  }

  public String baseUrl() {
    return base;
  }

  public static void main(String[] args) throws IOException {
    PodcastServer s = new PodcastServer();
    String url = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
    System.out.println("[podcast-server] listening on " + url + " (set -Dpodcast.server=" + url + ")");
  }

  // ---- for tests: billing and sign-in stand-in controls (no HTTP path reaches these) ----

  /** Marks an order paid, as the payment provider's callback would; returns false if unknown. */
  public boolean markOrderPaid(String orderId) {
    return WalletRoutes.completeOrder(this, orderId);
  }

  /** Marks a deposit paid: its amount joins the owner's balance; returns false if unknown. */
  public boolean markDepositPaid(String depositId) {
    return WalletRoutes.completeDeposit(this, depositId);
  }

  /** The last code /auth/sendCode made for a phone number (also printed to the output). */
  public String smsCode(String areaCode, String phone) {
    synchronized (store) {
      return smsCodes.get(areaCode + phone);
    }
  }

  /** Makes every access token expire now, so the app's next call meets a 401 and refreshes. */
  public void expireAccessTokens() {
    synchronized (store) {
      accessTokens.values().forEach(v -> v[1] = "0");
    }
  }

  /** Puts the stored state back to the seed, so each test starts from the same backend. */
  public void reseed() {
    synchronized (store) {
      store.clear();
      store.loadSeed(Store.class.getResourceAsStream("/server-seed.json"));
    }
  }

  /** Read access to the stored state for tests, e.g. table("subscriptions"). */
  public List<JsonObject> table(String name) {
    synchronized (store) {
      return store.all(name);
    }
  }

  // ---- sign-in stand-in ----

  String newSmsCode(String key) {
    String code = String.format("%06d", (int) (Math.random() * 1_000_000));
    smsCodes.put(key, code);
    System.out.println("[podcast-server] SMS code for " + key + ": " + code);
    return code;
  }

  boolean checkSmsCode(String key, String code) {
    String expected = smsCodes.get(key);
    if (expected == null || !expected.equals(code)) {
      return false;
    }
    smsCodes.remove(key);
    return true;
  }

  /** Issues a fresh token pair for uid into the response headers. */
  void issueTokens(Req r, String uid) {
    String at = "at-" + UUID.randomUUID();
    String rt = "rt-" + UUID.randomUUID();
    accessTokens.put(at, new String[] {uid, String.valueOf(System.currentTimeMillis() + accessTokenLifetimeMs)});
    refreshTokens.put(rt, uid);
    r.outHeaders.put(ACCESS, at);
    r.outHeaders.put(REFRESH, rt);
    r.uid = uid;
  }

  /** Drops uid's access and refresh tokens, so the app's next call fails and so does its refresh. */
  public void revokeTokens(String uid) {
    synchronized (store) {
      accessTokens.values().removeIf(v -> v[0].equals(uid));
      refreshTokens.values().removeIf(v -> v.equals(uid));
    }
  }

  private JsonElement refreshTokens(Req r) {
    String rt = r.header(REFRESH);
    String uid = rt == null ? null : refreshTokens.remove(rt);
    if (uid == null) {
      throw new ApiError(401, "refresh token is not valid");
    }
    issueTokens(r, uid);
    return new JsonObject();
  }

  // ---- HTTP ----

  private void serve(HttpExchange ex) throws IOException {
    Req r = null;
    int status = 200;
    byte[] body;
    String type = "application/json; charset=utf-8";
    try {
      r = new Req(this, ex);
      String p = r.path;
      if (p.startsWith("/media/")) {
        Media.serveAudio(this, ex, p);
        return;
      }
      if (p.startsWith("/images/") || p.startsWith("/uploads/")) {
        Media.serveFile(this, ex, p);
        return;
      }
      if (isPage(p)) {
        body = ("<html><body><h1>" + p + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        type = "text/html; charset=utf-8";
      } else {
        JsonElement out;
        synchronized (store) {
          Handler h = routes.get(p);
          if (h == null) {
            throw new ApiError(404, "no such path: " + p);
          }
          if (p.equals("/app_auth_tokens.refresh")) {
            out = refreshTokens(r);
          } else {
            r.authenticate(p.startsWith("/auth/"));
            out = h.handle(r);
          }
        }
        if (out instanceof JsonPrimitive) { // raw text answers (OPML)
          body = out.getAsString().getBytes(StandardCharsets.UTF_8);
          type = "text/xml; charset=utf-8";
        } else {
          body = GSON.toJson(out == null ? new JsonObject() : out).getBytes(StandardCharsets.UTF_8);
        }
      }
    } catch (ApiError e) {
      status = e.status;
      JsonObject o = new JsonObject();
      o.addProperty("code", e.code);
      o.addProperty("toast", e.getMessage());
      if (e.extra != null) {
        o.add("extra", e.extra);
      }
      body = GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      status = 500;
      JsonObject o = new JsonObject();
      o.addProperty("code", 500);
      o.addProperty("toast", String.valueOf(e));
      body = GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }
    if (r != null) {
      r.outHeaders.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
    }
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(body);
    }
  }

  /** Pages of the h5, www, feedback and podcaster hybrid hosts: a plain page names the path. */
  private boolean isPage(String p) {
    return !routes.containsKey(p) && (p.startsWith("/hybrid-") || p.startsWith("/user-guide")
        || p.startsWith("/qa") || p.startsWith("/v6worU4NnWyL/") || p.startsWith("/h5/")
        || p.matches("/(episode|podcast|collection)/.*[^a-z-].*") || p.startsWith("/podcasts/"));
  }

  static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    in.transferTo(bo);
    return bo.toByteArray();
  }

  /** One request: path without the /v1 prefix, parameters from the query and the body merged. */
  static class Req {
    final PodcastServer server;
    final String method;
    final String path;
    final JsonObject params = new JsonObject();
    final HttpExchange ex;
    byte[] raw = new byte[0];
    final Map<String, String> outHeaders = new LinkedHashMap<>();
    String uid;

    Req(PodcastServer server, HttpExchange ex) throws IOException {
      this.server = server;
      this.ex = ex;
      this.method = ex.getRequestMethod();
      String p = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8).trim();
      if (p.startsWith("/v1/")) {
        p = p.substring(3);
      }
      while (p.length() > 1 && p.endsWith("/")) {
        p = p.substring(0, p.length() - 1);
      }
      this.path = p;
      parseForm(ex.getRequestURI().getRawQuery());
      String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
      if (!method.equals("GET") && !path.startsWith("/media/")) {
        raw = readAll(ex.getRequestBody());
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (ct.contains("json") || text.startsWith("{")) {
          if (!text.isEmpty()) {
            JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
          }
        } else if (ct.contains("x-www-form-urlencoded")) {
          parseForm(text);
        }
      }
    }

    private void parseForm(String q) {
      if (q == null || q.isEmpty()) {
        return;
      }
      for (String kv : q.split("&")) {
        int i = kv.indexOf('=');
        String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
        String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
        String t = v.trim();
        if ((t.startsWith("{") && t.endsWith("}")) || (t.startsWith("[") && t.endsWith("]"))) {
          try {
            params.add(k, JsonParser.parseString(t));
            continue;
          } catch (RuntimeException ignored) {
            // plain text that looks like JSON stays text
          }
        }
        params.addProperty(k, v);
      }
    }

    String header(String name) {
      return ex.getRequestHeaders().getFirst(name);
    }

    /** A known, unexpired access token sets uid; an unknown or expired one answers 401 (not at sign-in). */
    void authenticate(boolean signIn) {
      String at = header(ACCESS);
      if (at == null || at.isEmpty()) {
        return;
      }
      String[] v = server.accessTokens.get(at);
      if (v == null || Long.parseLong(v[1]) < System.currentTimeMillis()) {
        if (signIn) {
          return;
        }
        throw new ApiError(401, "access token expired");
      }
      uid = v[0];
    }

    /** The signed-in user's uid; 401 when there is none. */
    String me() {
      if (uid == null) {
        throw new ApiError(401, "login required");
      }
      return uid;
    }

    JsonElement get(String k) {
      JsonElement e = params.get(k);
      return e == null || e.isJsonNull() ? null : e;
    }

    String str(String k) {
      JsonElement e = get(k);
      if (e == null) {
        return null;
      }
      return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    String need(String k) {
      String s = str(k);
      if (s == null || s.isEmpty()) {
        throw new ApiError(400, "missing " + k);
      }
      return s;
    }

    boolean bool(String k) {
      String s = str(k);
      return s != null && (s.equals("true") || s.equals("1") || s.equalsIgnoreCase("ON"));
    }

    long num(String k, long def) {
      String s = str(k);
      try {
        return s == null || s.isEmpty() ? def : (long) Double.parseDouble(s);
      } catch (NumberFormatException e) {
        return def;
      }
    }

    /** An IdType parameter ({id, type}) as [id, type]. */
    String[] idType(String k) {
      JsonElement e = get(k);
      if (e != null && e.isJsonPrimitive()) {
        try {
          e = JsonParser.parseString(e.getAsString());
        } catch (RuntimeException ex) {
          return new String[] {e.getAsString(), null};
        }
      }
      if (e == null || !e.isJsonObject()) {
        throw new ApiError(400, "missing " + k);
      }
      JsonObject o = e.getAsJsonObject();
      return new String[] {Store.s(o, "id"), Store.s(o, "type")};
    }

    List<String> strings(String k) {
      List<String> out = new java.util.ArrayList<>();
      JsonElement e = get(k);
      if (e != null && e.isJsonArray()) {
        e.getAsJsonArray().forEach(x -> out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString()));
      } else if (e != null) {
        for (String s : e.getAsString().split(",")) {
          if (!s.isBlank()) {
            out.add(s.trim());
          }
        }
      }
      return out;
    }

    /** A page of items from offset loadMoreKey, limit items long; loadMoreKey is null at the end. */
    JsonObject page(List<? extends JsonElement> items, int defaultLimit) {
      int from = (int) num("loadMoreKey", 0);
      int limit = (int) Math.max(1, num("limit", defaultLimit));
      JsonArray data = new JsonArray();
      for (int i = Math.max(0, from); i < items.size() && i < from + limit; i++) {
        data.add(items.get(i));
      }
      JsonObject o = new JsonObject();
      o.add("data", data);
      o.add("loadMoreKey", from + limit < items.size() ? new JsonPrimitive(from + limit) : JsonNull.INSTANCE);
      return o;
    }

    JsonObject page(List<? extends JsonElement> items) {
      return page(items, 20);
    }
  }

  static JsonObject data(JsonElement d) {
    JsonObject o = new JsonObject();
    o.add("data", d == null ? JsonNull.INSTANCE : d);
    return o;
  }

  static JsonObject list(List<? extends JsonElement> items) {
    JsonArray a = new JsonArray();
    items.forEach(a::add);
    return data(a);
  }

  static JsonObject ok() {
    return new JsonObject();
  }
}
