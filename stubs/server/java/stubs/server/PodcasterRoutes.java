/*
 * Stand-in backend (see PodcastServer): the podcaster (creator) paths. A podcast made here starts
 * as a pilot (not launched, at most numOfEpisodeLimit episodes) until /podcaster/podcast/launch;
 * only the podcast's podcasters may change it. Stats are counted from the stored activity rows.
 */
package stubs.server;

import static stubs.server.Store.b;
import static stubs.server.Store.l;
import static stubs.server.Store.obj;
import static stubs.server.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import stubs.server.PodcastServer.ApiError;
import stubs.server.PodcastServer.Req;

class PodcasterRoutes {
  static final int PILOT_EPISODE_LIMIT = 5;

  static void register(PodcastServer srv) {
    Store st = srv.store;
    srv.route("/podcaster/podcast/create", r -> {
      String pid = st.newId("p");
      JsonObject p = obj("pid", pid, "title", r.need("title"), "author", s(st.get("users", r.me()), "nickname"),
          "image", Media.resolve(srv, r.get("image")));
      JsonArray pods = new JsonArray();
      pods.add(r.me());
      p.add("podcasters", pods);
      p.addProperty("status", "NORMAL");
      p.addProperty("createdAt", Store.now());
      JsonObject pilot = obj("expired", false, "expectationCount", 0, "launched", false,
          "numOfEpisodeLimit", PILOT_EPISODE_LIMIT);
      p.add("pilot", pilot);
      st.put("podcasts", pid, p);
      return PodcastServer.data(new Views(r).podcast(pid));
    });
    srv.route("/podcaster/podcast/launch", r -> {
      JsonObject p = own(r, r.need("pid"));
      if (p.get("pilot") == null) {
        throw new ApiError(400, 1027, "podcast is already launched", null);
      }
      p.remove("pilot");
      return PodcastServer.data(new Views(r).podcast(r.need("pid")));
    });
    srv.route("/podcaster/podcast/update", r -> {
      JsonObject p = own(r, r.need("pid"));
      for (String k : new String[] {"title", "description"}) {
        if (r.str(k) != null) {
          p.addProperty(k, r.str(k));
        }
      }
      if (r.get("image") != null) {
        p.addProperty("image", Media.resolve(srv, r.get("image")));
      }
      return PodcastServer.data(new Views(r).podcast(r.need("pid")));
    });
    srv.route("/podcaster/podcast/list", r -> {
      String me = r.me();
      return r.page(Views.listOf(new Views(r).podcasts(Views.ids(
          st.where("podcasts", p -> Views.podcasters(p).contains(me)), "pid"))));
    });
    srv.route("/podcaster/podcast/get", r -> {
      own(r, r.need("pid"));
      return PodcastServer.data(new Views(r).podcast(r.need("pid")));
    });
    srv.route("/podcaster/podcast/remove", r -> {
      own(r, r.need("pid"));
      st.remove("podcasts", r.need("pid"));
      st.where("episodes", "pid", r.need("pid")).forEach(e -> e.addProperty("removed", true));
      st.where("subscriptions", "pid", r.need("pid")).forEach(x -> st.remove("subscriptions", s(x, "_id")));
      return PodcastServer.ok();
    });
    srv.route("/podcaster/episode/create", r -> {
      String pid = r.need("pid");
      JsonObject p = own(r, pid);
      if (p.get("pilot") != null && st.where("episodes", e -> pid.equals(s(e, "pid")) && !b(e, "removed")).size()
          >= l(p.getAsJsonObject("pilot"), "numOfEpisodeLimit")) {
        throw new ApiError(400, "a pilot podcast can't have more episodes");
      }
      String eid = st.newId("e");
      JsonObject e = obj("eid", eid, "pid", pid, "title", r.need("title"), "shownotes", r.str("shownotes"),
          "description", r.str("shownotes"), "audio", audio(srv, r, eid), "duration", 60, "pubDate", Store.now(),
          "status", "NORMAL", "visibility", "PUBLIC");
      st.put("episodes", eid, e);
      return PodcastServer.data(new Views(r).episode(eid));
    });
    srv.route("/podcaster/episode/update", r -> {
      JsonObject e = ownEpisode(r);
      for (String k : new String[] {"title", "shownotes"}) {
        if (r.str(k) != null) {
          e.addProperty(k, r.str(k));
        }
      }
      if (r.get("audio") != null) {
        e.addProperty("audio", audio(srv, r, s(e, "eid")));
      }
      return PodcastServer.data(new Views(r).episode(s(e, "eid")));
    });
    srv.route("/podcaster/episode/update-visibility", r -> {
      JsonObject e = ownEpisode(r);
      e.addProperty("visibility", r.need("visibility"));
      return PodcastServer.data(new Views(r).episode(s(e, "eid")));
    });
    srv.route("/podcaster/episode/remove", r -> {
      ownEpisode(r).addProperty("removed", true);
      return PodcastServer.ok();
    });
    srv.route("/podcaster/hosted-resource/create", r -> {
      own(r, r.need("pid"));
      JsonObject o = obj("pid", r.need("pid"), "title", r.need("title"), "audio", Media.resolve(srv, r.get("audio")));
      st.put("hostedResources", st.newId("res"), o);
      return PodcastServer.ok();
    });
    srv.route("/podcaster/episode/list", r -> {
      own(r, r.need("pid"));
      Views v = new Views(r);
      return r.page(Views.listOf(v.episodes(Views.ids(v.episodesOf(r.need("pid")), "eid"))));
    });
    srv.route("/podcaster/episode/list-latest", r -> {
      own(r, r.need("pid"));
      Views v = new Views(r);
      List<JsonObject> eps = v.episodesOf(r.need("pid"));
      return PodcastServer.list(Views.listOf(v.episodes(Views.ids(eps.subList(0, (int) Math.min(eps.size(), r.num("limit", 3))), "eid"))));
    });
    srv.route("/podcaster/subscriber/list-latest", r -> {
      own(r, r.need("pid"));
      List<JsonObject> subs = st.where("subscriptions", "pid", r.need("pid"));
      subs.sort(Store.newest("at"));
      return PodcastServer.list(Views.listOf(new Views(r).users(Views.ids(subs.subList(0, (int) Math.min(subs.size(), r.num("limit", 3))), "uid"))));
    });
    srv.route("/podcaster/podcast/get-pilot-id", r -> {
      String pid = r.need("id");
      JsonObject p = ContentRoutes.needRow(st, "podcasts", pid);
      JsonObject o = obj("pilotPodcastId", p.get("pilot") != null ? pid : null, "podcastId", pid);
      return PodcastServer.data(o);
    });
    srv.route("/podcaster/podcast/stats/get", r -> stats(r, own(r, r.need("pid"))));
  }

  static JsonObject own(Req r, String pid) {
    JsonObject p = ContentRoutes.needRow(r.server.store, "podcasts", pid);
    if (!Views.podcasters(p).contains(r.me())) {
      throw new ApiError(403, "not a podcaster of this podcast");
    }
    return p;
  }

  private static JsonObject ownEpisode(Req r) {
    JsonObject e = ContentRoutes.needRow(r.server.store, "episodes", r.need("eid"));
    own(r, s(e, "pid"));
    return e;
  }

  private static String audio(PodcastServer srv, Req r, String eid) {
    String a = Media.resolve(srv, r.get("audio"));
    return a == null ? "/media/" + eid + ".wav" : a;
  }

  private static JsonObject stats(Req r, JsonObject p) {
    Store st = r.server.store;
    String pid = s(p, "pid");
    List<String> eids = Views.ids(st.where("episodes", "pid", pid), "eid");
    int days = (int) r.num("days", 14);
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
    f.setTimeZone(TimeZone.getTimeZone("UTC"));
    JsonArray daily = new JsonArray();
    long dayMs = 86_400_000L;
    long today = Store.now() / dayMs * dayMs;
    for (int i = days - 1; i >= 0; i--) {
      long from = today - i * dayMs;
      long to = from + dayMs;
      JsonObject d = obj("dt", f.format(new Date(from)), "pid", pid,
          "todayClapCount", inDay(st, "claps", "at", eids, from, to),
          "todayCollectCount", inDay(st, "favorites", "at", eids, from, to),
          "todayCommentCount", inDay(st, "comments", "createdAt", eids, from, to),
          "todayPlayCount", inDay(st, "played", "at", eids, from, to));
      d.addProperty("todayShareCount", st.where("shares", x -> (eids.contains(s(x, "id")) || pid.equals(s(x, "id")))
          && l(x, "at") >= from && l(x, "at") < to).size());
      int added = st.where("subscriptions", x -> pid.equals(s(x, "pid")) && l(x, "at") >= from && l(x, "at") < to).size();
      d.addProperty("todaySubscribeAddCount", added);
      d.addProperty("todaySubscribeCount", st.count("subscriptions", "pid", pid));
      d.addProperty("todaySubscribeReduceCount", 0);
      daily.add(d);
    }
    JsonObject o = obj("episodeClapCount", inDay(st, "claps", "at", eids, 0, Long.MAX_VALUE),
        "episodeCommentCount", inDay(st, "comments", "createdAt", eids, 0, Long.MAX_VALUE),
        "episodeFavoriteCount", inDay(st, "favorites", "at", eids, 0, Long.MAX_VALUE),
        "episodePickCount", inDay(st, "picks", "createdAt", eids, 0, Long.MAX_VALUE));
    int plays = inDay(st, "played", "at", eids, 0, Long.MAX_VALUE);
    o.addProperty("episodePlayCount", plays);
    int shares = st.where("shares", x -> eids.contains(s(x, "id"))).size();
    o.addProperty("episodeShareCount", shares);
    o.addProperty("shareCount", shares + st.where("shares", "id", pid).size());
    int finished = inDay(st, "finished", "at", eids, 0, Long.MAX_VALUE);
    o.addProperty("finishRate", plays == 0 ? 0.0 : Math.min(1.0, finished / (double) plays));
    o.add("stats", daily);
    return PodcastServer.data(o);
  }

  private static int inDay(Store st, String table, String timeField, List<String> eids, long from, long to) {
    return st.where(table, x -> eids.contains(s(x, "eid")) && l(x, timeField) >= from && l(x, timeField) < to).size();
  }
}
