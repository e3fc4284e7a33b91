/*
 * Stand-in backend (see PodcastServer): what listeners do. Comments and replies, likes, reports,
 * picks, claps, notices with their unread counts and blocks, system notices, favorites, played and
 * finished history, listening mileage, playlist and playback-rate backups, dismissals, shares,
 * the text check (censor) and link parsing of comment text.
 */
package stubs.server;

import static stubs.server.Store.b;
import static stubs.server.Store.date;
import static stubs.server.Store.key;
import static stubs.server.Store.l;
import static stubs.server.Store.obj;
import static stubs.server.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.server.PodcastServer.ApiError;
import stubs.server.PodcastServer.Req;

class ActivityRoutes {
  static final int MAX_PINNED = 3;
  static final int CLAP_COLUMNS = 30;
  static final Pattern TIMESTAMP = Pattern.compile("(?<![\\d:])(?:(\\d{1,2}):)?(\\d{1,2}):(\\d{2})(?![\\d:])");

  static void register(PodcastServer srv) {
    Store st = srv.store;
    // ---- comments ----
    srv.route("/comment/create", r -> {
      String me = r.me();
      String eid = r.idType("owner")[0];
      ContentRoutes.needRow(st, "episodes", eid);
      String text = r.need("text");
      if (blocked(st, text)) {
        throw new ApiError(400, "the comment contains words that are not allowed");
      }
      JsonObject c = new JsonObject();
      String id = st.newId("c");
      c.addProperty("id", id);
      c.addProperty("uid", me);
      c.addProperty("eid", eid);
      c.addProperty("text", text);
      c.addProperty("createdAt", Store.now());
      JsonObject parent = st.get("comments", r.str("replyToCommentId"));
      if (r.str("replyToCommentId") != null && parent == null) {
        throw new ApiError(404, "the comment replied to is gone");
      }
      c.addProperty("thread", parent == null ? id : s(parent, "thread"));
      if (parent != null) {
        c.addProperty("replyTo", s(parent, "id"));
      }
      st.put("comments", id, c);
      if (parent != null) {
        notify(st, s(parent, "uid"), me, "COMMENT", "COMMENT", id, "COMMENT", s(parent, "id"));
      }
      return PodcastServer.data(new Views(r).comment(id, true));
    });
    srv.route("/comment/get", r -> PodcastServer.data(new Views(r).comment(r.need("commentId"), true)));
    srv.route("/comment/hide", r -> {
      moderated(r, true).addProperty("hidden", true);
      return PodcastServer.ok();
    });
    srv.route("/comment/remove", r -> {
      JsonObject c = moderated(r, false);
      String id = s(c, "id");
      for (JsonObject x : st.where("comments", x -> id.equals(s(x, "thread")) || id.equals(s(x, "id")))) {
        st.remove("comments", s(x, "id"));
      }
      return PodcastServer.ok();
    });
    srv.route("/comment/pin/update", r -> {
      JsonObject c = moderated(r, true);
      JsonObject o = new JsonObject();
      boolean full = r.bool("pinned") && !b(c, "pinned")
          && st.where("comments", x -> s(c, "eid").equals(s(x, "eid")) && b(x, "pinned")).size() >= MAX_PINNED;
      if (!full) {
        c.addProperty("pinned", r.bool("pinned"));
      }
      o.addProperty("hasReachedMaxPinLimit", full);
      return PodcastServer.data(o);
    });
    srv.route("/comment/list-primary", r -> {
      String eid = r.idType("owner")[0];
      Views v = new Views(r);
      List<JsonObject> cs = v.visibleComments(c -> eid.equals(s(c, "eid")) && s(c, "id").equals(s(c, "thread")));
      String order = r.str("order") == null ? "HOT" : r.str("order");
      if (order.equals("TIMESTAMP")) {
        cs.removeIf(c -> timestamp(s(c, "text")) < 0);
        cs.sort(Comparator.comparingLong(c -> timestamp(s(c, "text"))));
      } else {
        cs.sort(order.equals("TIME") ? Store.newest("createdAt") : byLikes(st, "COMMENT").thenComparing(Store.newest("createdAt")));
        cs.sort(Comparator.comparingInt(c -> b(c, "pinned") ? 0 : 1));
      }
      String located = r.str("locatedId");
      cs.sort(Comparator.comparingInt(c -> s(c, "id").equals(located) || s(c, "id").equals(s(st.get("comments", located), "thread")) ? 0 : 1));
      List<JsonElement> items = new ArrayList<>();
      cs.forEach(c -> items.add(v.comment(s(c, "id"), true)));
      JsonObject page = r.page(items);
      page.add("loadNextKey", page.get("loadMoreKey"));
      page.add("loadPrevKey", null);
      page.addProperty("totalCount", v.visibleComments(c -> eid.equals(s(c, "eid"))).size());
      return page;
    });
    srv.route("/comment/list-thread", r -> {
      String primary = r.need("primaryCommentId");
      Views v = new Views(r);
      List<JsonObject> cs = v.visibleComments(c -> primary.equals(s(c, "thread")) && !primary.equals(s(c, "id")));
      Comparator<JsonObject> time = Comparator.comparingLong(c -> l(c, "createdAt"));
      cs.sort("TIME".equals(r.str("order")) ? time : byLikes(st, "COMMENT").thenComparing(time));
      List<JsonElement> items = new ArrayList<>();
      cs.forEach(c -> items.add(v.comment(s(c, "id"), false)));
      JsonObject page = r.page(items);
      page.addProperty("totalCount", cs.size());
      return page;
    });
    srv.route("/comment/list-timestamp-primary", r -> {
      String eid = r.idType("owner")[0];
      long from = r.num("from", 0);
      long to = r.num("to", Long.MAX_VALUE);
      JsonArray out = new JsonArray();
      List<JsonObject> cs = new Views(r).visibleComments(c -> eid.equals(s(c, "eid")) && s(c, "id").equals(s(c, "thread")));
      cs.sort(Comparator.comparingLong(c -> timestamp(s(c, "text"))));
      for (JsonObject c : cs) {
        long t = timestamp(s(c, "text"));
        if (t >= from && t <= to) {
          JsonObject o = obj("id", s(c, "id"), "timestamp", t);
          out.add(o);
        }
      }
      return PodcastServer.data(out);
    });
    srv.route("/podcaster-mute/create", r -> {
      PodcasterRoutes.own(r, r.need("pid"));
      st.link("mutes", r.need("pid"), r.need("targetUid"), "pid", "uid").addProperty("commentId", r.str("commentId"));
      return PodcastServer.ok();
    });
    // ---- likes, reports, shares ----
    srv.route("/like/update", r -> {
      String me = r.me();
      String[] t = r.idType("target");
      JsonElement target = new Views(r).item(t[1], t[0]);
      if (target == null) {
        throw new ApiError(404, "nothing to like");
      }
      if (r.bool("liked")) {
        if (!st.has("likes", key(me, t[1], t[0]))) {
          JsonObject row = obj("uid", me, "targetType", t[1], "targetId", t[0], "at", Store.now());
          st.put("likes", key(me, t[1], t[0]), row);
          String owner = s(st.get(t[1].equals("PICK") ? "picks" : "comments", t[0]), "uid");
          notify(st, owner, me, "LIKE", "USER_LIST", null, t[1], t[0]);
        }
      } else {
        st.remove("likes", key(me, t[1], t[0]));
      }
      return PodcastServer.ok();
    });
    srv.route("/like/list", r -> {
      List<JsonObject> likes = st.where("likes", x -> r.need("targetId").equals(s(x, "targetId"))
          && r.need("targetType").equals(s(x, "targetType")));
      likes.sort(Store.newest("at"));
      return r.page(Views.listOf(new Views(r).users(Views.ids(likes, "uid"))));
    });
    srv.route("/report/create", r -> {
      String[] t = r.idType("target");
      if (new Views(r).item(t[1], t[0]) == null) {
        throw new ApiError(404, "nothing to report");
      }
      JsonObject row = obj("uid", r.uid, "targetType", t[1], "targetId", t[0], "reason", r.str("reason"),
          "at", Store.now());
      st.put("reports", st.newId("rep"), row);
      return PodcastServer.ok();
    });
    srv.route("/share/create", r -> {
      JsonObject row = obj("uid", r.uid, "id", r.need("id"), "type", r.str("type"), "at", Store.now());
      st.put("shares", st.newId("sh"), row);
      return PodcastServer.ok();
    });
    // ---- picks ----
    srv.route("/pick/create", r -> {
      String me = r.me();
      String eid = r.need("eid");
      ContentRoutes.needRow(st, "episodes", eid);
      JsonObject story = r.get("story") != null && r.get("story").isJsonObject() ? r.get("story").getAsJsonObject() : new JsonObject();
      st.where("picks", k -> me.equals(s(k, "uid")) && eid.equals(s(k, "eid"))).forEach(k -> st.remove("picks", s(k, "id")));
      JsonObject k = new JsonObject();
      String id = st.newId("k");
      k.addProperty("id", id);
      k.addProperty("uid", me);
      k.addProperty("eid", eid);
      k.addProperty("text", s(story, "text"));
      k.addProperty("emotion", s(story, "emotion") == null ? "LIKE" : s(story, "emotion"));
      k.addProperty("createdAt", Store.now());
      st.put("picks", id, k);
      return PodcastServer.data(new Views(r).pick(id));
    });
    srv.route("/pick/detect-emotion", r -> {
      JsonObject story = r.get("story") != null && r.get("story").isJsonObject() ? r.get("story").getAsJsonObject().deepCopy() : new JsonObject();
      String text = String.valueOf(s(story, "text")).toLowerCase(Locale.ROOT);
      String emotion = text.matches(".*(haha|lol|funny).*") ? "HAPPY"
          : text.matches(".*(sad|cry|miss).*") ? "SAD"
          : text.matches(".*(wow|amazing|!).*") ? "SURPRISED" : "LIKE";
      story.addProperty("emotion", emotion);
      story.addProperty("iconUrl", srv.base + "/images/emotion-" + emotion + ".png");
      return PodcastServer.data(story);
    });
    srv.route("/pick/get", r -> {
      Views v = new Views(r);
      JsonObject o = PodcastServer.data(v.pick(ContentRoutes.needRow(st, "picks", r.need("id")).get("id").getAsString()));
      List<JsonObject> likes = st.where("likes", x -> r.need("id").equals(s(x, "targetId")) && "PICK".equals(s(x, "targetType")));
      likes.sort(Store.newest("at"));
      o.add("recentLikers", v.users(Views.ids(likes.subList(0, Math.min(5, likes.size())), "uid")));
      return o;
    });
    srv.route("/pick/list-history", r -> r.page(picksOf(r, r.str("uid") == null ? r.me() : r.str("uid"))));
    srv.route("/pick/list-recent", r -> {
      List<JsonElement> all = picksOf(r, r.str("uid") == null ? r.me() : r.str("uid"));
      JsonObject o = PodcastServer.list(all.subList(0, (int) Math.min(all.size(), r.num("limit", 3))));
      o.addProperty("total", all.size());
      return o;
    });
    srv.route("/pick/list-recommend", r -> {
      Views v = new Views(r);
      List<JsonObject> ks = st.where("picks", k -> !s(k, "uid").equals(r.uid));
      ks.sort(byLikes(st, "PICK").thenComparing(Store.newest("createdAt")));
      ks.sort(Comparator.comparingInt(k -> r.uid != null && st.has("follows", key(r.uid, s(k, "uid"))) ? 0 : 1));
      JsonArray out = new JsonArray();
      for (JsonObject k : ks.subList(0, (int) Math.min(ks.size(), r.num("limit", 20)))) {
        JsonObject o = obj("pick", v.pick(s(k, "id")));
        boolean followed = r.uid != null && st.has("follows", key(r.uid, s(k, "uid")));
        o.addProperty("recommendation", followed ? "From someone you follow" : "Popular pick");
        o.addProperty("recommendationTip", st.where("likes", "targetId", s(k, "id")).size() + " likes");
        out.add(o);
      }
      return PodcastServer.data(out);
    });
    srv.route("/pick/remove", r -> {
      JsonObject k = ContentRoutes.needRow(st, "picks", r.need("id"));
      if (!r.me().equals(s(k, "uid"))) {
        throw new ApiError(403, "not your pick");
      }
      st.remove("picks", r.need("id"));
      return PodcastServer.ok();
    });
    // ---- claps ----
    srv.route("/clap/create", r -> {
      String eid = r.need("eid");
      ContentRoutes.needRow(st, "episodes", eid);
      long duration = Math.max(1, r.num("duration", 1));
      JsonObject row = obj("uid", r.me(), "eid", eid,
          "ratio", Math.min(1.0, Math.max(0, r.num("timestamp", 0)) / (double) duration), "at", Store.now());
      st.put("claps", st.newId("clap"), row);
      return PodcastServer.ok();
    });
    srv.route("/clap/list", r -> {
      String eid = r.need("eid");
      int[] counts = new int[CLAP_COLUMNS];
      JsonArray mine = new JsonArray();
      for (JsonObject c : st.where("claps", "eid", eid)) {
        int col = (int) Math.min(CLAP_COLUMNS - 1, Math.floor(c.get("ratio").getAsDouble() * CLAP_COLUMNS));
        counts[col]++;
        if (s(c, "uid").equals(r.uid)) {
          JsonObject m = obj("index", col);
          mine.add(m);
        }
      }
      JsonArray cols = new JsonArray();
      for (int n : counts) {
        JsonObject o = obj("count", n);
        cols.add(o);
      }
      JsonObject o = obj("episodeClaps", cols, "myClaps", mine);
      return PodcastServer.data(o);
    });
    // ---- notices ----
    srv.route("/notice/list", r -> {
      String me = r.me();
      Views v = new Views(r);
      List<JsonObject> ns = st.where("notices", "uid", me);
      ns.sort(Store.newest("at"));
      List<JsonElement> items = new ArrayList<>();
      for (JsonObject n : ns) {
        JsonObject o = notice(st, v, n);
        if (o != null) {
          items.add(o);
        }
      }
      if (r.get("loadMoreKey") == null) {
        JsonObject mark = obj("at", Store.now());
        st.put("noticeReads", me, mark);
      }
      return r.page(items);
    });
    srv.route("/unread-count/get", r -> {
      String me = r.me();
      JsonObject read = st.get("noticeReads", me);
      long lastRead = read == null ? 0 : l(read, "at");
      JsonObject o = obj("unreadCount", st.where("notices", n -> me.equals(s(n, "uid")) && l(n, "at") > lastRead).size());
      return PodcastServer.data(o);
    });
    srv.route("/blocked-notice/create", r -> {
      ContentRoutes.needRow(st, "notices", r.need("id"));
      st.link("blockedNotices", r.me(), r.need("id"), "uid", "noticeId");
      return PodcastServer.ok();
    });
    srv.route("/blocked-notice/remove", r -> {
      st.remove("blockedNotices", key(r.me(), r.need("id")));
      return PodcastServer.ok();
    });
    srv.route("/api/systemNotice/systemNotice/list", r -> {
      List<JsonObject> ns = st.all("systemNotices");
      ns.sort(Store.newest("createdAt"));
      JsonArray out = new JsonArray();
      for (JsonObject n : ns) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "title", "content", "url"}) {
          o.addProperty(k, s(n, k));
        }
        o.addProperty("image", n.has("image") ? srv.base + s(n, "image") : null);
        o.addProperty("createdAt", date(l(n, "createdAt")));
        out.add(o);
      }
      if (r.uid != null) {
        JsonObject mark = obj("at", Store.now());
        st.put("systemNoticeReads", r.uid, mark);
      }
      return PodcastServer.data(out);
    });
    srv.route("/api/systemNotice/unread/get", r -> {
      JsonObject read = st.get("systemNoticeReads", r.me());
      long lastRead = read == null ? 0 : l(read, "at");
      JsonObject o = obj("campaignId", "system",
          "unreadCount", st.where("systemNotices", n -> l(n, "createdAt") > lastRead).size());
      return PodcastServer.data(o);
    });
    // ---- favorites, history, mileage ----
    srv.route("/favorite/update", r -> {
      String eid = r.need("eid");
      ContentRoutes.needRow(st, "episodes", eid);
      if (r.bool("favorited")) {
        st.link("favorites", r.me(), eid, "uid", "eid");
      } else {
        st.remove("favorites", key(r.me(), eid));
      }
      return PodcastServer.ok();
    });
    srv.route("/favorite/list", r -> {
      List<JsonObject> favs = st.where("favorites", "uid", r.me());
      favs.sort(Store.newest("at"));
      return r.page(Views.listOf(new Views(r).episodes(Views.ids(favs, "eid"))));
    });
    srv.route("/episode-played/create", r -> {
      ContentRoutes.needRow(st, "episodes", r.need("eid"));
      st.link("played", r.me(), r.need("eid"), "uid", "eid");
      return PodcastServer.ok();
    });
    srv.route("/episode-finished/create", r -> {
      ContentRoutes.needRow(st, "episodes", r.need("eid"));
      st.link("finished", r.me(), r.need("eid"), "uid", "eid");
      addMileage(st, r.me(), r.get("tracking"));
      return PodcastServer.ok();
    });
    srv.route("/episode-played/list", r -> {
      String uid = r.str("uid") == null ? r.me() : r.str("uid");
      boolean hidden = b(st.get("prefs", uid), "isRecentPlayedHidden");
      List<JsonObject> rows = st.where("played", "uid", uid);
      rows.sort(Store.newest("at"));
      JsonObject o = hidden && !uid.equals(r.uid) ? PodcastServer.list(new ArrayList<>())
          : PodcastServer.data(new Views(r).episodes(Views.ids(rows.subList(0, Math.min(10, rows.size())), "eid")));
      o.addProperty("isRecentPlayedHidden", hidden);
      return o;
    });
    srv.route("/episode-played/list-history", r -> history(r, "played"));
    srv.route("/episode-finished/list-history", r -> history(r, "finished"));
    srv.route("/mileage/update", r -> {
      addMileage(st, r.me(), r.get("tracking"));
      return PodcastServer.ok();
    });
    srv.route("/mileage/get", r -> {
      JsonObject o = new JsonObject();
      long total = playedSeconds(st, r.me(), 0);
      o.addProperty("totalPlayedSeconds", total);
      o.addProperty("lastSevenDayPlayedSeconds", playedSeconds(st, r.me(), Store.now() - 7 * 86_400_000L));
      o.addProperty("tagline", total >= 3600 ? "Over an hour of listening" : "Every minute counts");
      return PodcastServer.data(o);
    });
    srv.route("/mileage/list", r -> {
      long since = "LAST_SEVEN_DAYS".equals(r.str("rank")) ? Store.now() - 7 * 86_400_000L : 0;
      java.util.Map<String, Long> perPod = new java.util.LinkedHashMap<>();
      for (JsonObject m : st.where("mileage", x -> r.me().equals(s(x, "uid")) && l(x, "at") >= since)) {
        perPod.merge(s(m, "pid"), l(m, "seconds"), Long::sum);
      }
      List<JsonElement> items = new ArrayList<>();
      Views v = new Views(r);
      perPod.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
        JsonObject o = obj("podcast", v.podcast(e.getKey()), "playedSeconds", e.getValue());
        items.add(o);
      });
      return r.page(items);
    });
    // ---- backups ----
    srv.route("/playlist-backup/create", r -> {
      JsonObject row = obj("items", r.get("playlist") == null ? new JsonArray() : r.get("playlist"), "at", Store.now());
      st.put("playlists", r.me(), row);
      return PodcastServer.ok();
    });
    srv.route("/playlist-backup/get", r -> {
      JsonObject row = st.get("playlists", r.me());
      Views v = new Views(r);
      List<JsonElement> items = new ArrayList<>();
      if (row != null) {
        for (JsonElement e : row.getAsJsonArray("items")) {
          JsonObject ep = v.episode(s(e.getAsJsonObject(), "eid"));
          if (ep != null) {
            JsonObject o = obj("episode", ep, "progress", l(e.getAsJsonObject(), "progress"));
            items.add(o);
          }
        }
      }
      return r.page(items, 100);
    });
    srv.route("/playback-rate-backup/create", r -> {
      JsonObject row = obj("defaultPlaybackRate", r.get("defaultPlaybackRate"),
          "podcastsPlaybackRate", r.get("podcastsPlaybackRate") == null ? new JsonArray() : r.get("podcastsPlaybackRate"));
      st.put("playbackRates", r.me(), row);
      return PodcastServer.ok();
    });
    srv.route("/playback-rate-backup/get", r -> {
      JsonObject row = st.get("playbackRates", r.me());
      if (row == null) {
        return PodcastServer.data(null);
      }
      return PodcastServer.data(AccountRoutes.plain(row));
    });
    // ---- dismissals and interests ----
    srv.route("/dismiss/create", r -> {
      String type = r.need("type");
      st.link("dismissed", key(r.me(), type), r.need("id"), "key", "id").addProperty("type", type);
      return PodcastServer.data(interest(r, r.need("id"), type));
    });
    srv.route("/user-interest/list-all", r -> PodcastServer.data(interest(r, null, null)));
    // ---- text checks ----
    srv.route("/censor/create", r -> {
      JsonObject o = obj("content", r.need("content"), "level", blocked(st, r.need("content")) ? "BLOCK" : "PASS");
      return PodcastServer.data(o);
    });
    srv.route("/entity/parse", r -> {
      String text = r.need("text");
      Matcher m = Pattern.compile("/(episode|podcast)/([A-Za-z0-9]+)").matcher(text);
      JsonObject o = obj("origin", text, "entity", null);
      if (m.find()) {
        o.addProperty("origin", m.group());
        o.add("entity", new Views(r).item(m.group(1).toUpperCase(Locale.ROOT), m.group(2)));
      }
      return PodcastServer.data(o);
    });
  }

  /** Adds a notice for recipient (not for the actor's own acts; not when blocked). LIKEs gather on one notice per target. */
  static void notify(Store st, String recipient, String actor, String action, String srcType, String srcId, String tgtType, String tgtId) {
    if (recipient == null || recipient.equals(actor)) {
      return;
    }
    String id = action.equals("LIKE") ? "n-" + String.join("-", recipient, tgtType, tgtId) : st.newId("n");
    if (st.has("blockedNotices", key(recipient, id))) {
      return;
    }
    JsonObject n = obj("uid", recipient, "actor", actor, "action", action, "srcType", srcType, "srcId", srcId,
        "tgtType", tgtType, "tgtId", tgtId, "at", Store.now());
    st.put("notices", id, n);
  }

  private static JsonObject notice(Store st, Views v, JsonObject n) {
    JsonElement source;
    if ("USER_LIST".equals(s(n, "srcType"))) {
      List<JsonObject> likes = st.where("likes", x -> s(n, "tgtId").equals(s(x, "targetId")) && s(n, "tgtType").equals(s(x, "targetType")));
      if (likes.isEmpty()) {
        return null;
      }
      likes.sort(Store.newest("at"));
      JsonObject ul = obj("type", "USER_LIST",
          "users", v.users(Views.ids(likes.subList(0, Math.min(3, likes.size())), "uid")), "count", likes.size());
      source = ul;
    } else {
      source = v.item(s(n, "srcType"), s(n, "srcId"));
    }
    JsonElement target = v.item(s(n, "tgtType"), s(n, "tgtId"));
    if (source == null || target == null) {
      return null;
    }
    JsonObject o = obj("id", s(n, "_id"), "action", s(n, "action"), "createdAt", date(l(n, "at")), "source", source,
        "target", target, "blockable", !"FOLLOW".equals(s(n, "action")),
        "blocked", st.has("blockedNotices", key(s(n, "uid"), s(n, "_id"))));
    return o;
  }

  /** The comment named by commentId, if the caller may change it (its author, or a podcaster of its episode). */
  private static JsonObject moderated(Req r, boolean podcasterOnly) {
    Store st = r.server.store;
    JsonObject c = ContentRoutes.needRow(st, "comments", r.need("commentId"));
    String me = r.me();
    boolean podcaster = Views.podcasters(st.get("podcasts", s(st.get("episodes", s(c, "eid")), "pid"))).contains(me);
    if (!podcaster && (podcasterOnly || !me.equals(s(c, "uid")))) {
      throw new ApiError(403, "not allowed");
    }
    return c;
  }

  static Comparator<JsonObject> byLikes(Store st, String type) {
    return Comparator.comparingInt((JsonObject o) -> -st.where("likes", x -> s(o, "id").equals(s(x, "targetId")) && type.equals(s(x, "targetType"))).size());
  }

  /** The first m:ss or h:mm:ss in a comment, in seconds; -1 if none. */
  static long timestamp(String text) {
    Matcher m = TIMESTAMP.matcher(String.valueOf(text));
    if (!m.find()) {
      return -1;
    }
    long h = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
    return h * 3600 + Long.parseLong(m.group(2)) * 60 + Long.parseLong(m.group(3));
  }

  static boolean blocked(Store st, String text) {
    String t = String.valueOf(text).toLowerCase(Locale.ROOT);
    for (JsonElement w : st.arr("blockedWords")) {
      if (t.contains(w.getAsString().toLowerCase(Locale.ROOT))) {
        return true;
      }
    }
    return false;
  }

  private static List<JsonElement> picksOf(Req r, String uid) {
    List<JsonObject> ks = r.server.store.where("picks", "uid", uid);
    ks.sort(Store.newest("createdAt"));
    return Views.listOf(Views.arr(new ArrayList<>(ks.stream().map(k -> new Views(r).pick(s(k, "id"))).toList())));
  }

  private static JsonElement history(Req r, String table) {
    Store st = r.server.store;
    Views v = new Views(r);
    String me = r.me();
    List<JsonObject> rows = st.where(table, "uid", me);
    rows.sort(Store.newest("at"));
    List<JsonElement> items = new ArrayList<>();
    for (JsonObject row : rows) {
      JsonObject ep = v.episode(s(row, "eid"));
      if (ep == null) {
        continue;
      }
      List<JsonObject> others = st.where(table, x -> s(row, "eid").equals(s(x, "eid")) && !me.equals(s(x, "uid")));
      others.sort(Comparator.comparingInt((JsonObject x) -> st.has("follows", key(me, s(x, "uid"))) ? 0 : 1).thenComparing(Store.newest("at")));
      JsonObject o = obj("episode", ep,
          "recentAudiences", v.users(Views.ids(others.subList(0, Math.min(3, others.size())), "uid")));
      items.add(o);
    }
    return r.page(items);
  }

  /** Records tracking entries {eid, pid, startPlayingTimestamp, endPlayingTimestamp} as listened seconds. */
  static void addMileage(Store st, String uid, JsonElement tracking) {
    if (tracking == null || !tracking.isJsonArray()) {
      return;
    }
    for (JsonElement e : tracking.getAsJsonArray()) {
      JsonObject t = e.getAsJsonObject();
      long start = l(t, "startPlayingTimestamp");
      long end = l(t, "endPlayingTimestamp");
      boolean millis = end > 100_000_000_000L;
      long seconds = Math.max(0, millis ? (end - start) / 1000 : end - start);
      JsonObject row = obj("uid", uid, "eid", s(t, "eid"),
          "pid", s(t, "pid") != null ? s(t, "pid") : s(st.get("episodes", s(t, "eid")), "pid"), "seconds", seconds,
          "at", end == 0 ? Store.now() : millis ? end : end * 1000);
      st.put("mileage", st.newId("m"), row);
    }
  }

  static long playedSeconds(Store st, String uid, long since) {
    long sum = 0;
    for (JsonObject m : st.where("mileage", x -> uid.equals(s(x, "uid")) && l(x, "at") >= since)) {
      sum += l(m, "seconds");
    }
    return sum;
  }

  private static JsonObject interest(Req r, String dismissedId, String type) {
    Store st = r.server.store;
    JsonObject o = new JsonObject();
    if (dismissedId != null) {
      JsonObject d = obj("id", dismissedId, "type", type);
      o.add("dismiss", d);
    }
    o.addProperty("showUserInterestSelect", r.uid != null && st.count("subscriptions", "uid", r.uid) == 0
        && st.where("dismissed", "key", key(r.uid, "USER_INTEREST")).isEmpty());
    o.add("collections", st.arr("interestTags"));
    return o;
  }
}
