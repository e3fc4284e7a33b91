/*
 * Stand-in backend (see PodcastServer): podcasts, episodes, subscriptions and their push flags,
 * inbox, search, top lists, discover sections, editor picks, collections, bulletins, subscription
 * guides and the podcaster (creator) paths. Every list is built from the stored rows.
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
import com.google.gson.JsonPrimitive;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import stubs.server.PodcastServer.ApiError;
import stubs.server.PodcastServer.Req;

class ContentRoutes {

  static void register(PodcastServer srv) {
    Store st = srv.store;
    srv.route("/podcast/get", r -> PodcastServer.data(needPodcast(r, r.need("pid"))));
    srv.route("/podcaster/owned-podcasts", r -> {
      String uid = r.need("uid");
      return PodcastServer.data(new Views(r).podcasts(Views.ids(
          st.where("podcasts", p -> Views.podcasters(p).contains(uid) && p.get("pilot") == null), "pid")));
    });
    srv.route("/related-podcast/list", r -> {
      String pid = r.need("pid");
      JsonObject p = needRow(st, "podcasts", pid);
      List<String> fans = Views.ids(st.where("subscriptions", "pid", pid), "uid");
      List<JsonObject> others = st.where("podcasts", o -> !pid.equals(s(o, "pid")) && o.get("pilot") == null);
      others.sort(Comparator.comparingInt((JsonObject o) -> -score(st, o, p, fans)));
      return r.page(Views.listOf(new Views(r).podcasts(Views.ids(others, "pid"))));
    });
    srv.route("/subscription/list", r -> {
      String uid = r.str("uid") == null ? r.me() : r.str("uid");
      Views v = new Views(r);
      List<JsonObject> subs = st.where("subscriptions", "uid", uid);
      boolean byPub = "latestEpisodePubDate".equals(r.str("sortBy"));
      Comparator<JsonObject> c = Comparator.comparingLong(x -> byPub ? latestPub(v, s(x, "pid")) : l(x, "at"));
      subs.sort("asc".equals(r.str("sortOrder")) ? c : c.reversed());
      return r.page(Views.listOf(v.podcasts(Views.ids(subs, "pid"))));
    });
    srv.route("/subscription/update", r -> {
      String me = r.me();
      String pid = r.need("pid");
      needRow(st, "podcasts", pid);
      if ("ON".equals(r.str("mode"))) {
        if (!st.has("subscriptions", key(me, pid))) {
          st.link("subscriptions", me, pid, "uid", "pid").addProperty("push", true);
        }
      } else {
        st.remove("subscriptions", key(me, pid));
      }
      return PodcastServer.data(new Views(r).podcast(pid));
    });
    srv.route("/subscription-push/update", r -> {
      JsonObject sub = st.get("subscriptions", key(r.me(), r.need("pid")));
      if (sub == null) {
        throw new ApiError(400, "not subscribed");
      }
      sub.addProperty("push", r.bool("withPush"));
      return PodcastServer.data(new Views(r).podcast(r.need("pid")));
    });
    srv.route("/subscription-guide/get-by-pid", r -> {
      String pid = r.need("pid");
      int n = finishedIn(st, r.uid, pid);
      JsonObject o = new JsonObject();
      o.addProperty("show", r.uid != null && n > 0 && !st.has("subscriptions", key(r.uid, pid))
          && !st.has("dismissed", key(r.uid, "SUBSCRIPTION_GUIDE", pid)));
      o.addProperty("finishedEpisodeCountText", "You finished " + n + " episode" + (n == 1 ? "" : "s"));
      return PodcastServer.data(o);
    });
    srv.route("/subscription-guide/get-recommended-podcast", r -> {
      String best = null;
      int most = 0;
      for (JsonObject p : st.all("podcasts")) {
        String pid = s(p, "pid");
        int n = finishedIn(st, r.uid, pid);
        if (n > most && !st.has("subscriptions", key(r.uid, pid)) && !st.has("dismissed", key(r.uid, "SUBSCRIPTION_GUIDE", pid))) {
          best = pid;
          most = n;
        }
      }
      JsonObject o = obj("show", best != null, "podcast", best == null ? null : new Views(r).podcast(best),
          "finishedEpisodeCountText", "You finished " + most + " episode" + (most == 1 ? "" : "s"));
      return PodcastServer.data(o);
    });
    srv.route("/episode/get", r -> {
      JsonObject e = st.get("episodes", r.need("eid"));
      if (e == null || b(e, "removed")) {
        throw new ApiError(404, 1015, "episode does not exist", null);
      }
      return PodcastServer.data(new Views(r).episode(r.need("eid")));
    });
    srv.route("/episode/list-by-ids", r -> PodcastServer.data(new Views(r).episodes(r.strings("eids"))));
    srv.route("/episode/list", r -> {
      Views v = new Views(r);
      List<JsonObject> eps = v.episodesOf(r.need("pid"));
      if ("asc".equals(r.str("order"))) {
        java.util.Collections.reverse(eps);
      }
      JsonObject page = r.page(Views.listOf(v.episodes(Views.ids(eps, "eid"))));
      page.addProperty("total", eps.size());
      return page;
    });
    srv.route("/episode/list-by-filter", r -> {
      Views v = new Views(r);
      List<String> labels = r.strings("labels");
      List<JsonObject> eps = v.episodesOf(r.need("pid"));
      eps.removeIf(e -> labels.stream().noneMatch(lb -> e.has("labels") && e.getAsJsonArray("labels").contains(new JsonPrimitive(lb))));
      JsonObject page = r.page(Views.listOf(v.episodes(Views.ids(eps, "eid"))));
      page.addProperty("total", eps.size());
      return page;
    });
    srv.route("/related-episode/list", r -> {
      JsonObject e = needRow(st, "episodes", r.need("eid"));
      List<JsonObject> eps = st.where("episodes", x -> !s(x, "eid").equals(s(e, "eid")) && !b(x, "removed")
          && "PUBLIC".equals(s(x, "visibility")));
      eps.sort(Comparator.comparingInt((JsonObject x) -> s(x, "pid").equals(s(e, "pid")) ? 0 : 1)
          .thenComparing(Store.newest("pubDate")));
      return PodcastServer.list(Views.listOf(new Views(r).episodes(Views.ids(eps.subList(0, Math.min(10, eps.size())), "eid"))));
    });
    srv.route("/check/create", r -> {
      JsonObject e = st.get("episodes", r.need("eid"));
      JsonObject o = obj("status", e == null || b(e, "removed") ? "REMOVED" : "NORMAL");
      return PodcastServer.data(o);
    });
    srv.route("/private-media/get", r -> {
      String eid = r.need("eid");
      JsonObject e = needRow(st, "episodes", eid);
      Views v = new Views(r);
      if (!"FREE".equals(s(v.episode(eid, false), "payType")) && !v.episode(eid, false).get("isOwned").getAsBoolean()) {
        throw new ApiError(403, "this episode is not purchased");
      }
      String k = UUID.randomUUID().toString();
      st.put("mediaKeys", k + ":" + eid, new JsonObject());
      JsonObject o = obj("key", k, "url", v.url(s(e, "audio")) + "?key=" + k, "ttl", 3600);
      return PodcastServer.data(o);
    });
    srv.route("/inbox/list", r -> {
      String me = r.me();
      Views v = new Views(r);
      List<JsonObject> eps = st.where("episodes", e -> st.has("subscriptions", key(me, s(e, "pid")))
          && !b(e, "removed") && "PUBLIC".equals(s(e, "visibility")) && !st.has("inboxRemoved", key(me, s(e, "eid"))));
      eps.sort(Store.newest("pubDate"));
      JsonObject page = r.page(Views.listOf(v.episodes(Views.ids(eps, "eid"))));
      JsonObject stats = obj("followingCount", st.count("follows", "from", me),
          "followerCount", st.count("follows", "to", me), "subscriptionCount", st.count("subscriptions", "uid", me),
          "totalPlayedSeconds", ActivityRoutes.playedSeconds(st, me, 0));
      page.add("userStats", stats);
      JsonObject group = obj("featureGroup", st.count("subscriptions", "uid", me) == 0 ? "USER_INTEREST" : null);
      page.add("newbieGuideFeatureGroup", group);
      return page;
    });
    srv.route("/inbox/remove", r -> {
      for (String eid : r.strings("eids")) {
        st.link("inboxRemoved", r.me(), eid, "uid", "eid");
      }
      return PodcastServer.ok();
    });
    srv.route("/search/create", r -> search(r));
    srv.route("/search/suggest", r -> {
      String kw = r.need("keyword").toLowerCase(Locale.ROOT);
      JsonArray out = new JsonArray();
      for (JsonObject p : st.all("podcasts")) {
        if (matches(kw, p, "title", "author") && p.get("pilot") == null) {
          out.add(new Views(r).podcast(s(p, "pid")));
        }
      }
      for (JsonObject e : st.all("episodes")) {
        if (matches(kw, e, "title")) {
          JsonObject k = obj("type", "KEYWORD", "suggestion", s(e, "title"));
          out.add(k);
        }
      }
      JsonObject o = PodcastServer.data(out);
      o.addProperty("searchId", UUID.randomUUID().toString());
      return o;
    });
    srv.route("/search/get-preset", r -> {
      List<JsonObject> pods = st.where("podcasts", p -> p.get("pilot") == null);
      pods.sort(Comparator.comparingInt((JsonObject p) -> -st.count("subscriptions", "pid", s(p, "pid"))));
      JsonArray out = new JsonArray();
      for (JsonObject p : pods.subList(0, Math.min(3, pods.size()))) {
        JsonObject o = obj("text", s(p, "title"), "type", "KEYWORD");
        out.add(o);
      }
      return PodcastServer.data(out);
    });
    srv.route("/submission/create", r -> {
      JsonObject o = obj("uid", r.uid, "content", r.need("content"));
      st.put("submissions", st.newId("sub"), o);
      return PodcastServer.ok();
    });
    srv.route("/top-list/list", r -> {
      JsonArray out = new JsonArray();
      for (String c : new String[] {"HOT_EPISODES", "NEW_EPISODES", "HOT_PODCASTS"}) {
        out.add(topList(r, c, r.bool("omitItems")));
      }
      return PodcastServer.data(out);
    });
    srv.route("/top-list/get", r -> {
      String c = r.str("category") == null ? "HOT_EPISODES" : r.str("category");
      if (!List.of("HOT_EPISODES", "NEW_EPISODES", "HOT_PODCASTS").contains(c)) {
        throw new ApiError(404, "no such top list");
      }
      return PodcastServer.data(topList(r, c, false));
    });
    srv.route("/discovery-collection/list", r -> discover(r));
    srv.route("/discovery-radio/get", r -> {
      Views v = new Views(r);
      JsonArray out = new JsonArray();
      for (JsonObject e : byPlays(st, r.uid)) {
        if (r.uid == null || !st.has("finished", key(r.uid, s(e, "eid")))) {
          JsonObject o = obj("episode", v.episode(s(e, "eid")),
              "recommendation", st.count("played", "eid", s(e, "eid")) + " plays", "startPosition", 0);
          out.add(o);
        }
      }
      return PodcastServer.data(out);
    });
    srv.route("/pilot-discovery/list", r -> {
      List<String> eids = r.strings("eids");
      List<JsonObject> eps = st.where("episodes", e -> st.get("podcasts", s(e, "pid")) != null
          && st.get("podcasts", s(e, "pid")).get("pilot") != null && !b(e, "removed") && "PUBLIC".equals(s(e, "visibility")));
      eps.sort(Comparator.comparingInt((JsonObject e) -> eids.contains(s(e, "eid")) ? 0 : 1).thenComparing(Store.newest("pubDate")));
      int limit = (int) r.num("limit", eps.size());
      return square(r, eps.subList(0, Math.min(limit, eps.size())));
    });
    srv.route("/pilot-discovery/picks", r -> {
      List<JsonObject> eps = st.where("episodes", e -> st.get("podcasts", s(e, "pid")) != null
          && st.get("podcasts", s(e, "pid")).get("pilot") != null && !b(e, "removed") && "PUBLIC".equals(s(e, "visibility")));
      eps.sort(Comparator.comparingInt((JsonObject e) -> -st.count("played", "eid", s(e, "eid"))));
      return square(r, eps.subList(0, Math.min(5, eps.size())));
    });
    srv.route("/editor-pick/list", r -> {
      List<JsonElement> packs = editorPacks(r);
      return PodcastServer.list(packs.subList(0, (int) Math.min(packs.size(), r.num("limit", 1))));
    });
    srv.route("/editor-pick/list-history", r -> r.page(editorPacks(r), 7));
    srv.route("/preset-content/list", r -> {
      if (r.uid != null && st.has("dismissed", key(r.uid, "PRESET_CONTENT", "preset-hot"))) {
        return PodcastServer.data(null);
      }
      JsonObject o = new JsonObject();
      JsonArray contents = new JsonArray();
      for (JsonObject e : byPlays(st, r.uid)) {
        contents.add(picker(r, s(e, "eid")));
      }
      o.add("contents", contents);
      o.addProperty("id", "preset-hot");
      o.addProperty("type", "PRESET_CONTENT");
      o.addProperty("title", "Popular now");
      return PodcastServer.data(o);
    });
    srv.route("/lottie/get", r -> {
      JsonObject o = obj("discoveryTabLottie", ""); // no remote animation: the app plays its own
      return PodcastServer.data(o);
    });
    srv.route("/collection/get", r -> PodcastServer.data(collection(r, needRow(st, "collections", r.need("id")))));
    srv.route("/collection/create", r -> {
      String id = st.newId("col");
      JsonObject c = obj("id", id, "title", r.need("title"), "description", r.str("description"),
          "targetType", r.str("targetType") == null ? "PODCAST" : r.str("targetType"));
      JsonArray t = new JsonArray();
      r.strings("targetIds").forEach(t::add);
      c.add("targets", t);
      c.addProperty("uid", r.me());
      st.put("collections", id, c);
      return PodcastServer.data(collection(r, c));
    });
    srv.route("/collection-subscription/update", r -> {
      JsonObject c = needRow(st, "collections", r.need("id"));
      String me = r.me();
      for (JsonElement t : c.getAsJsonArray("targets")) {
        String pid = "EPISODE".equals(s(c, "targetType")) ? s(st.get("episodes", t.getAsString()), "pid") : t.getAsString();
        if (pid != null && st.get("podcasts", pid) != null && !st.has("subscriptions", key(me, pid))) {
          st.link("subscriptions", me, pid, "uid", "pid").addProperty("push", true);
        }
      }
      return PodcastServer.ok();
    });
    srv.route("/collection-opml/get", r -> {
      JsonObject c = needRow(st, "collections", r.need("id"));
      StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<opml version=\"2.0\"><head><title>")
          .append(esc(s(c, "title"))).append("</title></head><body>\n");
      for (JsonElement t : c.getAsJsonArray("targets")) {
        JsonObject p = st.get("podcasts", t.getAsString());
        if (p != null) {
          x.append("<outline type=\"rss\" text=\"").append(esc(s(p, "title"))).append("\" xmlUrl=\"")
              .append(esc(s(p, "feedUrl") == null ? srv.base + "/podcast/" + s(p, "pid") : s(p, "feedUrl"))).append("\"/>\n");
        }
      }
      return new JsonPrimitive(x.append("</body></opml>\n").toString());
    });
    srv.route("/podcast-bulletin/get", r -> PodcastServer.data(bulletin(r, st.get("bulletins", r.need("id")))));
    srv.route("/podcast-bulletin/get-by-pid", r -> {
      List<JsonObject> bs = st.where("bulletins", "pid", r.need("pid"));
      bs.sort(Store.newest("createdAt"));
      return PodcastServer.data(bs.isEmpty() ? null : bulletin(r, bs.get(0)));
    });
    srv.route("/import/create", r -> {
      String me = r.me();
      for (String url : r.strings("feedUrls")) {
        List<JsonObject> found = st.where("podcasts", "feedUrl", url);
        if (found.isEmpty()) {
          JsonObject o = obj("uid", me, "feedUrl", url);
          st.put("imports", key(me, url), o);
        }
        for (JsonObject p : found) {
          if (!st.has("subscriptions", key(me, s(p, "pid")))) {
            st.link("subscriptions", me, s(p, "pid"), "uid", "pid").addProperty("push", true);
          }
        }
      }
      return PodcastServer.ok();
    });
    srv.route("/teen-mode/discovery-feed", ContentRoutes::teenFeed);
    PodcasterRoutes.register(srv);
  }

  static JsonObject needRow(Store st, String table, String id) {
    JsonObject o = st.get(table, id);
    if (o == null) {
      throw new ApiError(404, "no such " + table.replaceAll("s$", "") + ": " + id);
    }
    return o;
  }

  static JsonObject needPodcast(Req r, String pid) {
    JsonObject p = new Views(r).podcast(pid);
    if (p == null) {
      throw new ApiError(404, "no such podcast: " + pid);
    }
    return p;
  }

  private static int score(Store st, JsonObject o, JsonObject p, List<String> fans) {
    int n = 0;
    for (String uid : fans) {
      n += st.has("subscriptions", key(uid, s(o, "pid"))) ? 10 : 0;
    }
    if (o.has("labels") && p.has("labels")) {
      for (JsonElement lb : o.getAsJsonArray("labels")) {
        n += p.getAsJsonArray("labels").contains(lb) ? 5 : 0;
      }
    }
    return n + st.count("subscriptions", "pid", s(o, "pid"));
  }

  private static long latestPub(Views v, String pid) {
    List<JsonObject> eps = v.episodesOf(pid);
    return eps.isEmpty() ? 0 : l(eps.get(0), "pubDate");
  }

  static int finishedIn(Store st, String uid, String pid) {
    return uid == null ? 0 : st.where("finished", f -> uid.equals(s(f, "uid"))
        && pid.equals(s(st.get("episodes", s(f, "eid")), "pid"))).size();
  }

  static boolean matches(String kw, JsonObject o, String... fields) {
    for (String f : fields) {
      String v = s(o, f);
      if (v != null && v.toLowerCase(Locale.ROOT).contains(kw)) {
        return true;
      }
    }
    return false;
  }

  private static JsonElement search(Req r) {
    Store st = r.server.store;
    Views v = new Views(r);
    String kw = r.need("keyword").toLowerCase(Locale.ROOT).trim();
    String type = r.str("type") == null ? "ALL" : r.str("type");
    String pid = r.str("pid");
    List<JsonElement> pods = Views.listOf(v.podcasts(Views.ids(st.where("podcasts",
        p -> pid == null && p.get("pilot") == null && matches(kw, p, "title", "author", "description")), "pid")));
    List<JsonObject> epRows = st.where("episodes", e -> (pid == null || pid.equals(s(e, "pid"))) && !b(e, "removed")
        && "PUBLIC".equals(s(e, "visibility")) && matches(kw, e, "title", "description"));
    epRows.sort(Store.newest("pubDate"));
    List<JsonElement> eps = Views.listOf(v.episodes(Views.ids(epRows, "eid")));
    // a result's description comes as truncatedDescription, the text the row highlights the query in
    eps.forEach(e -> e.getAsJsonObject().add("truncatedDescription",
        e.getAsJsonObject().get("description")));
    List<JsonElement> users = Views.listOf(v.users(Views.ids(st.where("users",
        u -> pid == null && !u.has("cancelledAt") && matches(kw, u, "nickname")), "uid")));
    JsonObject out;
    if (type.equals("PODCAST")) {
      out = r.page(pods);
    } else if (type.equals("EPISODE")) {
      out = r.page(eps);
    } else if (type.equals("USER")) {
      out = r.page(users);
    } else {
      List<JsonElement> all = new ArrayList<>();
      section(all, "Podcasts", pods);
      section(all, "Episodes", eps);
      if (!users.isEmpty()) {
        JsonObject su = obj("type", "SEARCHED_USERS", "id", "users-" + kw,
            "users", Views.arr(users.subList(0, Math.min(5, users.size()))));
        all.add(su);
      }
      out = PodcastServer.list(all);
    }
    JsonObject hl = new JsonObject();
    JsonArray words = new JsonArray();
    if (!kw.isEmpty()) {
      words.add(kw);
    }
    hl.add("words", words);
    hl.addProperty("singleMaxHighlightTime", 1);
    out.add("highlightWord", hl);
    JsonObject rec = obj("uid", r.uid, "keyword", kw);
    st.put("searches", st.newId("q"), rec);
    return out;
  }

  private static void section(List<JsonElement> all, String title, List<JsonElement> items) {
    if (items.isEmpty()) {
      return;
    }
    JsonObject h = obj("type", "HEADER", "title", title);
    all.add(h);
    all.addAll(items.subList(0, Math.min(5, items.size())));
  }

  static List<JsonObject> byPlays(Store st, String viewer) {
    List<JsonObject> eps = st.where("episodes", e -> !b(e, "removed") && "PUBLIC".equals(s(e, "visibility"))
        && st.get("podcasts", s(e, "pid")) != null && st.get("podcasts", s(e, "pid")).get("pilot") == null);
    eps.sort(Comparator.comparingInt((JsonObject e) -> -st.count("played", "eid", s(e, "eid"))).thenComparing(Store.newest("pubDate")));
    return eps;
  }

  private static JsonObject topList(Req r, String category, boolean omitItems) {
    Store st = r.server.store;
    Views v = new Views(r);
    JsonObject o = obj("type", "TOP_LIST", "id", category.toLowerCase(Locale.ROOT), "category", category,
        "publishDate", date(Store.now()));
    JsonArray items = new JsonArray();
    if (category.equals("HOT_PODCASTS")) {
      o.addProperty("title", "Most subscribed");
      o.addProperty("information", "Podcasts by subscriber count");
      o.addProperty("targetType", "PODCAST");
      List<JsonObject> pods = st.where("podcasts", p -> p.get("pilot") == null);
      pods.sort(Comparator.comparingInt((JsonObject p) -> -st.count("subscriptions", "pid", s(p, "pid"))));
      for (JsonObject p : pods) {
        JsonObject it = obj("item", v.podcast(s(p, "pid")), "podcasters", v.users(Views.podcasters(p)));
        items.add(it);
      }
    } else {
      boolean hot = category.equals("HOT_EPISODES");
      o.addProperty("title", hot ? "Most played" : "Newest");
      o.addProperty("information", hot ? "Episodes by play count" : "Episodes by release date");
      o.addProperty("targetType", "EPISODE");
      List<JsonObject> eps = byPlays(st, r.uid);
      if (!hot) {
        eps.sort(Store.newest("pubDate"));
      }
      for (JsonObject e : eps) {
        JsonObject it = obj("item", v.episode(s(e, "eid")),
            "podcasters", v.users(Views.podcasters(st.get("podcasts", s(e, "pid")))));
        items.add(it);
      }
    }
    o.add("items", omitItems ? new JsonArray() : items);
    return o;
  }

  private static JsonElement discover(Req r) {
    Store st = r.server.store;
    Views v = new Views(r);
    JsonArray out = new JsonArray();
    List<JsonObject> pods = st.where("podcasts", p -> p.get("pilot") == null
        && (r.uid == null || !st.has("subscriptions", key(r.uid, s(p, "pid")))));
    pods.sort(Comparator.comparingInt((JsonObject p) -> -st.count("subscriptions", "pid", s(p, "pid"))));
    JsonArray pt = new JsonArray();
    for (JsonObject p : pods) {
      JsonObject d = obj("podcast", v.podcast(s(p, "pid")),
          "recommendation", st.count("subscriptions", "pid", s(p, "pid")) + " subscribers");
      pt.add(d);
    }
    out.add(disSection("PODCAST", "Podcasts to try", "Most subscribed that you don't follow yet", pt));
    JsonArray et = new JsonArray();
    for (JsonObject e : byPlays(st, r.uid)) {
      JsonObject d = obj("episode", v.episode(s(e, "eid")));
      List<JsonObject> plays = st.where("played", "eid", s(e, "eid"));
      plays.sort(Store.newest("at"));
      d.add("relatedUser", plays.isEmpty() ? null : v.user(s(plays.get(0), "uid")));
      d.addProperty("recommendation", plays.size() + " plays");
      et.add(d);
    }
    out.add(disSection("EPISODE", "Popular episodes", "Most played", et));
    for (JsonObject c : st.all("collections")) {
      JsonArray t = new JsonArray();
      for (JsonElement id : c.getAsJsonArray("targets")) {
        JsonObject d = new JsonObject();
        boolean ep = "EPISODE".equals(s(c, "targetType"));
        JsonObject item = ep ? v.episode(id.getAsString()) : v.podcast(id.getAsString());
        if (item != null) {
          d.add(ep ? "episode" : "podcast", item);
          t.add(d);
        }
      }
      out.add(disSection(s(c, "targetType"), s(c, "title"), s(c, "description"), t));
    }
    return PodcastServer.data(out);
  }

  private static JsonObject disSection(String targetType, String title, String desc, JsonArray target) {
    JsonObject o = obj("targetType", targetType, "title", title, "description", desc, "displayType", "HORIZONTAL",
        "target", target);
    return o;
  }

  private static JsonElement square(Req r, List<JsonObject> eps) {
    Views v = new Views(r);
    JsonArray out = new JsonArray();
    for (JsonObject e : eps) {
      // label: only for a show the user subscribes to; recommendation: the line shown on the card's tag
      boolean subscribed = r.uid != null && r.server.store.has("subscriptions", key(r.uid, s(e, "pid")));
      JsonObject o = obj("episode", v.episode(s(e, "eid")), "label", subscribed ? "You subscribe to this show" : null,
          "recommendation", "New show");
      out.add(o);
    }
    return PodcastServer.data(out);
  }

  private static JsonObject st(Req r, String pid) {
    return r.server.store.get("podcasts", pid);
  }

  static JsonObject picker(Req r, String eid) {
    Store st = r.server.store;
    Views v = new Views(r);
    JsonObject o = obj("episode", v.episode(eid));
    List<JsonObject> cs = v.visibleComments(c -> eid.equals(s(c, "eid")) && s(c, "id").equals(s(c, "thread")));
    cs.sort(Comparator.comparingInt((JsonObject c) -> -st.where("likes", "targetId", s(c, "id")).size()));
    o.add("comment", cs.isEmpty() ? null : v.comment(s(cs.get(0), "id"), false));
    List<JsonObject> plays = st.where("played", "eid", eid);
    plays.sort(Store.newest("at"));
    o.add("recentAudiences", v.users(Views.ids(plays.subList(0, Math.min(3, plays.size())), "uid")));
    o.addProperty("recommendation", plays.size() + " plays");
    return o;
  }

  /** Editor picks: the released episodes grouped by day, newest day first. */
  private static List<JsonElement> editorPacks(Req r) {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
    f.setTimeZone(TimeZone.getTimeZone("UTC"));
    Map<String, JsonArray> days = new LinkedHashMap<>();
    List<JsonObject> eps = byPlays(r.server.store, r.uid);
    eps.sort(Store.newest("pubDate"));
    for (JsonObject e : eps) {
      days.computeIfAbsent(f.format(new Date(l(e, "pubDate"))), k -> new JsonArray()).add(picker(r, s(e, "eid")));
    }
    List<JsonElement> out = new ArrayList<>();
    days.forEach((day, picks) -> {
      JsonObject o = obj("picks", picks, "date", day);
      out.add(o);
    });
    return out;
  }

  private static JsonObject collection(Req r, JsonObject c) {
    Views v = new Views(r);
    JsonObject o = obj("id", s(c, "id"), "title", s(c, "title"), "description", s(c, "description"),
        "targetType", s(c, "targetType"));
    List<String> ids = new ArrayList<>();
    c.getAsJsonArray("targets").forEach(x -> ids.add(x.getAsString()));
    o.add("target", "EPISODE".equals(s(c, "targetType")) ? v.episodes(ids) : v.podcasts(ids));
    o.add("author", v.user(s(c, "uid")));
    o.add("background", v.image("/images/" + s(c, "id") + ".png"));
    return o;
  }

  private static JsonObject bulletin(Req r, JsonObject b) {
    if (b == null) {
      throw new ApiError(404, "no such bulletin");
    }
    Store st = r.server.store;
    if (r.uid != null) {
      st.link("bulletinVisits", s(b, "id"), r.uid, "bid", "uid");
    }
    JsonObject o = obj("id", s(b, "id"), "content", s(b, "content"), "createdAt", date(l(b, "createdAt")),
        "pictures", new JsonArray(), "podcast", new Views(r).podcast(s(b, "pid")),
        "uniqueVisitorCount", st.count("bulletinVisits", "bid", s(b, "id")), "offline", b(b, "offline"));
    return o;
  }

  static JsonElement teenFeed(Req r) {
    Views v = new Views(r);
    List<JsonObject> eps = byPlays(r.server.store, r.uid);
    eps.removeIf(e -> v.isPaid(r.server.store.get("podcasts", s(e, "pid"))));
    eps.sort(Store.newest("pubDate"));
    return r.page(Views.listOf(v.episodes(Views.ids(eps, "eid"))));
  }

  private static String esc(String s) {
    return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
}
