/*
 * Stand-in backend (see PodcastServer): the generic in-memory store that replaces the backend's
 * database. Each table maps an id to a JSON row; relations (subscriptions, follows, likes ...)
 * are rows whose id joins the ids they link. Filled from server-seed.json at start.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

class Store {
  private final Map<String, LinkedHashMap<String, JsonObject>> tables = new LinkedHashMap<>();
  private final AtomicLong ids = new AtomicLong(1000);
  JsonObject seed = new JsonObject();

  Map<String, JsonObject> t(String table) {
    return tables.computeIfAbsent(table, k -> new LinkedHashMap<>());
  }

  JsonObject get(String table, String id) {
    return id == null ? null : t(table).get(id);
  }

  JsonObject put(String table, String id, JsonObject row) {
    row.addProperty("_id", id);
    t(table).put(id, row);
    return row;
  }

  JsonObject remove(String table, String id) {
    return t(table).remove(id);
  }

  boolean has(String table, String id) {
    return t(table).containsKey(id);
  }

  List<JsonObject> all(String table) {
    return new ArrayList<>(t(table).values());
  }

  List<JsonObject> where(String table, Predicate<JsonObject> p) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject o : t(table).values()) {
      if (p.test(o)) {
        out.add(o);
      }
    }
    return out;
  }

  List<JsonObject> where(String table, String field, String value) {
    return where(table, o -> value != null && value.equals(s(o, field)));
  }

  int count(String table, String field, String value) {
    return where(table, field, value).size();
  }

  String newId(String prefix) {
    return prefix + ids.incrementAndGet();
  }

  static String key(String... parts) {
    return String.join(":", parts);
  }

  /** Adds a link row (a, b) under id a:b with the given fields and a time. */
  JsonObject link(String table, String a, String b, String fa, String fb) {
    JsonObject row = new JsonObject();
    row.addProperty(fa, a);
    row.addProperty(fb, b);
    row.addProperty("at", now());
    return put(table, key(a, b), row);
  }

  /** A JSON object from key, value pairs (values: JsonElement, String, Number, Boolean or null). */
  static JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) {
      Object v = kv[i + 1];
      o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
          : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
          : new JsonPrimitive(String.valueOf(v)));
    }
    return o;
  }

  static long now() {
    return System.currentTimeMillis();
  }

  static String s(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static long l(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e == null || e.isJsonNull() ? 0 : e.getAsLong();
  }

  static boolean b(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e != null && !e.isJsonNull() && e.getAsBoolean();
  }

  static String date(long millis) {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    f.setTimeZone(TimeZone.getTimeZone("UTC"));
    return f.format(new Date(millis));
  }

  static Comparator<JsonObject> newest(String field) {
    return Comparator.comparingLong((JsonObject o) -> l(o, field)).reversed();
  }

  private static long ago(JsonObject o, String k) {
    return now() - l(o, k) * 60_000L;
  }

  void clear() {
    tables.clear();
  }

  /** Loads the seed file into the tables. */
  void loadSeed(InputStream in) {
    if (in == null) {
      throw new IllegalStateException("server-seed.json is not on the class path");
    }
    seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    for (JsonElement e : arr("users")) {
      JsonObject u = e.getAsJsonObject().deepCopy();
      u.addProperty("createdAt", now());
      put("users", s(u, "uid"), u);
    }
    for (JsonElement e : arr("follows")) {
      JsonArray f = e.getAsJsonArray();
      link("follows", f.get(0).getAsString(), f.get(1).getAsString(), "from", "to");
    }
    for (JsonElement e : arr("podcasts")) {
      JsonObject p = e.getAsJsonObject().deepCopy();
      p.addProperty("createdAt", now());
      p.addProperty("status", "NORMAL");
      put("podcasts", s(p, "pid"), p);
    }
    for (JsonElement e : arr("episodes")) {
      JsonObject ep = e.getAsJsonObject().deepCopy();
      ep.addProperty("pubDate", ago(ep, "pubMinutesAgo"));
      ep.addProperty("audio", "/media/" + s(ep, "eid") + ".wav");
      ep.addProperty("status", "NORMAL");
      ep.addProperty("visibility", "PUBLIC");
      put("episodes", s(ep, "eid"), ep);
    }
    for (JsonElement e : arr("subscriptions")) {
      JsonArray f = e.getAsJsonArray();
      JsonObject row = link("subscriptions", f.get(0).getAsString(), f.get(1).getAsString(), "uid", "pid");
      row.addProperty("push", true);
    }
    for (JsonElement e : arr("comments")) {
      JsonObject c = e.getAsJsonObject().deepCopy();
      c.addProperty("createdAt", ago(c, "minutesAgo"));
      JsonObject parent = get("comments", s(c, "replyTo"));
      c.addProperty("thread", parent == null ? s(c, "id") : s(parent, "thread"));
      c.addProperty("status", "NORMAL");
      put("comments", s(c, "id"), c);
    }
    for (JsonElement e : arr("picks")) {
      JsonObject k = e.getAsJsonObject().deepCopy();
      k.addProperty("createdAt", ago(k, "minutesAgo"));
      put("picks", s(k, "id"), k);
    }
    for (String table : new String[] {"bulletins", "systemNotices"}) {
      for (JsonElement e : arr(table)) {
        JsonObject o = e.getAsJsonObject().deepCopy();
        o.addProperty("createdAt", ago(o, "minutesAgo"));
        put(table, s(o, "id"), o);
      }
    }
    for (JsonElement e : arr("notices")) {
      JsonObject n = e.getAsJsonObject().deepCopy();
      n.addProperty("at", ago(n, "minutesAgo"));
      put("notices", s(n, "id"), n);
    }
    for (JsonElement e : arr("redemptions")) {
      put("redemptions", s(e.getAsJsonObject(), "code"), e.getAsJsonObject().deepCopy());
    }
    for (String table : new String[] {"collections", "banners", "flashScreens"}) {
      for (JsonElement e : arr(table)) {
        JsonObject o = e.getAsJsonObject().deepCopy();
        put(table, s(o, "id"), o);
      }
    }
  }

  JsonArray arr(String k) {
    JsonElement e = seed.get(k);
    return e == null ? new JsonArray() : e.getAsJsonArray();
  }
}
