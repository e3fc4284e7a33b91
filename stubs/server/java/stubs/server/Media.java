/*
 * Stand-in backend (see PodcastServer): the media, image and upload hosts. Serves each episode's
 * audio as a silent WAV made in code (8 kHz, 8-bit mono, the episode's length, with Range
 * support), a small solid PNG for each image path, and the upload pair the app's UploadApi uses:
 * GET /qiniu/provision gives a token, and a multipart POST to / (or /upload) with that token
 * stores the file and answers {success, file:{key, url}}; stored files are served at /uploads/<key>.
 */
package stubs.server;

import static stubs.server.Store.obj;
import static stubs.server.Store.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class Media {
  static final int RATE = 8000;

  static long wavLength(long seconds) {
    return 44 + RATE * Math.max(1, seconds);
  }

  static byte[] wav(long seconds) {
    int n = (int) (RATE * Math.max(1, seconds));
    byte[] b = new byte[44 + n];
    Arrays.fill(b, 44, b.length, (byte) 128);
    put(b, 0, "RIFF");
    le(b, 4, 36 + n, 4);
    put(b, 8, "WAVEfmt ");
    le(b, 16, 16, 4);
    le(b, 20, 1, 2); // PCM
    le(b, 22, 1, 2); // mono
    le(b, 24, RATE, 4);
    le(b, 28, RATE, 4); // byte rate
    le(b, 32, 1, 2); // block align
    le(b, 34, 8, 2); // bits
    put(b, 36, "data");
    le(b, 40, n, 4);
    return b;
  }

  private static void put(byte[] b, int at, String s) {
    byte[] x = s.getBytes(StandardCharsets.US_ASCII);
    System.arraycopy(x, 0, b, at, x.length);
  }

  private static void le(byte[] b, int at, long v, int len) {
    for (int i = 0; i < len; i++) {
      b[at + i] = (byte) (v >> (8 * i));
    }
  }

  /** GET /media/<eid>.wav: paid episodes need the key that /private-media/get gave an owner. */
  static void serveAudio(PodcastServer srv, HttpExchange ex, String path) throws IOException {
    String eid = path.substring("/media/".length()).replaceAll("\\..*$", "");
    long seconds;
    synchronized (srv.store) {
      JsonObject e = srv.store.get("episodes", eid);
      if (e == null) {
        send(ex, 404, "text/plain", "no such episode".getBytes(StandardCharsets.UTF_8));
        return;
      }
      JsonObject p = srv.store.get("podcasts", s(e, "pid"));
      String q = String.valueOf(ex.getRequestURI().getQuery());
      if ((p != null && s(p, "payType") != null && !"FREE".equals(s(p, "payType")) || s(e, "payType") != null)
          && !srv.store.has("mediaKeys", q.replaceAll("^.*key=([^&]*).*$", "$1") + ":" + eid)) {
        send(ex, 403, "text/plain", "not purchased".getBytes(StandardCharsets.UTF_8));
        return;
      }
      seconds = Store.l(e, "duration");
    }
    byte[] all = wav(seconds);
    String range = ex.getRequestHeaders().getFirst("Range");
    ex.getResponseHeaders().set("Accept-Ranges", "bytes");
    if (range != null && range.startsWith("bytes=")) {
      String[] ab = range.substring(6).split("-", -1);
      int from = ab[0].isEmpty() ? 0 : Integer.parseInt(ab[0]);
      int to = ab.length > 1 && !ab[1].isEmpty() ? Math.min(Integer.parseInt(ab[1]), all.length - 1) : all.length - 1;
      if (from >= all.length) {
        ex.getResponseHeaders().set("Content-Range", "bytes */" + all.length);
        send(ex, 416, "audio/wav", new byte[0]);
        return;
      }
      ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
      send(ex, 206, "audio/wav", Arrays.copyOfRange(all, from, to + 1));
      return;
    }
    if (ex.getRequestMethod().equals("HEAD")) {
      ex.getResponseHeaders().set("Content-Type", "audio/wav");
      ex.getResponseHeaders().set("Content-Length", String.valueOf(all.length));
      ex.sendResponseHeaders(200, -1);
      ex.close();
      return;
    }
    send(ex, 200, "audio/wav", all);
  }

  /** GET /images/<name>: a 16x16 PNG of one colour taken from the name; /uploads/<key>: a stored file. */
  static void serveFile(PodcastServer srv, HttpExchange ex, String path) throws IOException {
    if (path.startsWith("/uploads/")) {
      byte[] f = srv.files.get(path.substring("/uploads/".length()));
      if (f == null) {
        send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
      } else {
        send(ex, 200, "application/octet-stream", f);
      }
      return;
    }
    send(ex, 200, "image/png", png(path.hashCode()));
  }

  /** A 16x16 PNG of one colour, written by hand (signature, IHDR, IDAT, IEND). */
  static byte[] png(int seed) throws IOException {
    byte[] rows = new byte[16 * (1 + 16 * 3)];
    for (int y = 0; y < 16; y++) {
      for (int x = 0; x < 16; x++) {
        int at = y * 49 + 1 + x * 3;
        rows[at] = (byte) (64 + (seed & 0x7f));
        rows[at + 1] = (byte) (64 + ((seed >> 8) & 0x7f));
        rows[at + 2] = (byte) (64 + ((seed >> 16) & 0x7f));
      }
    }
    ByteArrayOutputStream z = new ByteArrayOutputStream();
    try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
      d.write(rows);
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
    chunk(out, "IHDR", new byte[] {0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
    chunk(out, "IDAT", z.toByteArray());
    chunk(out, "IEND", new byte[0]);
    return out.toByteArray();
  }

  private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
    DataOutputStream d = new DataOutputStream(out);
    d.writeInt(data.length);
    byte[] t = type.getBytes(StandardCharsets.US_ASCII);
    d.write(t);
    d.write(data);
    CRC32 crc = new CRC32();
    crc.update(t);
    crc.update(data);
    d.writeInt((int) crc.getValue());
  }

  private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(body);
    }
  }

  /** What an uploaded-file reference sent back by the app (avatar, image, audio) points at. */
  static String resolve(PodcastServer srv, JsonElement ref) {
    if (ref == null || ref.isJsonNull()) {
      return null;
    }
    if (ref.isJsonObject()) {
      JsonObject o = ref.getAsJsonObject();
      return s(o, "key") != null ? "/uploads/" + s(o, "key") : s(o, "url");
    }
    String v = ref.getAsString();
    return srv.files.containsKey(v) ? "/uploads/" + v : v;
  }

  static void register(PodcastServer srv) {
    srv.route("/qiniu/provision", r -> {
      r.me();
      String token = "up-" + UUID.randomUUID();
      JsonObject row = obj("kind", r.str("type"), "expires", Store.now() + 3600_000L);
      srv.store.put("uploadTokens", token, row);
      return obj("token", token, "expiresIn", 3600);
    });
    PodcastServer.Handler upload = r -> {
      byte[] file = r.raw;
      String token = r.str("token");
      String key = r.str("key");
      String ct = String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type"));
      if (ct.contains("multipart/form-data")) {
        String boundary = "--" + ct.replaceAll("^.*boundary=\"?([^\";]+)\"?.*$", "$1");
        for (byte[] part : split(r.raw, boundary.getBytes(StandardCharsets.ISO_8859_1))) {
          int h = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
          if (h < 0) {
            continue;
          }
          String head = new String(part, 0, h, StandardCharsets.UTF_8);
          byte[] value = Arrays.copyOfRange(part, h + 4, Math.max(h + 4, part.length - 2));
          String name = head.replaceAll("(?s)^.*name=\"([^\"]*)\".*$", "$1");
          if (name.equals("token")) {
            token = new String(value, StandardCharsets.UTF_8);
          } else if (name.equals("key")) {
            key = new String(value, StandardCharsets.UTF_8);
          } else if (name.equals("file") || head.contains("filename=")) {
            file = value;
          }
        }
      }
      if (token == null) {
        token = r.header("Authorization") == null ? null : r.header("Authorization").replaceFirst("^UpToken ", "");
      }
      JsonObject t = srv.store.get("uploadTokens", token);
      if (t == null || Store.l(t, "expires") < Store.now()) {
        throw new PodcastServer.ApiError(401, "upload token is not valid");
      }
      if (key == null || key.isEmpty()) {
        key = srv.store.newId(("MEDIA".equals(s(t, "kind")) ? "audio-" : "img-"));
      }
      srv.files.put(key, file);
      JsonObject f = obj("key", key, "url", srv.base + "/uploads/" + key);
      return obj("success", true, "key", key, "file", f);
    };
    srv.route("/", upload);
    srv.route("/upload", upload);
  }

  private static java.util.List<byte[]> split(byte[] all, byte[] sep) {
    java.util.List<byte[]> out = new java.util.ArrayList<>();
    int at = indexOf(all, sep, 0);
    while (at >= 0) {
      int start = at + sep.length + 2; // skip CRLF after the boundary
      int next = indexOf(all, sep, start);
      if (next < 0) {
        break;
      }
      out.add(Arrays.copyOfRange(all, Math.min(start, next), next));
      at = next;
    }
    return out;
  }

  private static int indexOf(byte[] a, byte[] x, int from) {
    outer:
    for (int i = Math.max(0, from); i <= a.length - x.length; i++) {
      for (int j = 0; j < x.length; j++) {
        if (a[i + j] != x[j]) {
          continue outer;
        }
      }
      return i;
    }
    return -1;
  }
}
