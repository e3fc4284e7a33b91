/*
 * Stand-in backend (see PodcastServer): turns stored rows into the JSON shapes the app's model
 * classes read (remote/model: User, Podcast, Episode, Comment, Pick ...), as seen by one viewer.
 * Items read through RemoteItem carry their "type" (PODCAST, EPISODE, USER, COMMENT, PICK ...).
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
import java.util.List;

class Views {
  final PodcastServer srv;
  final Store st;
  final String viewer;

  Views(PodcastServer.Req r) {
    this.srv = r.server;
    this.st = r.server.store;
    this.viewer = r.uid;
  }

  String url(String path) {
    return path == null || path.startsWith("http") ? path : srv.base + path;
  }

  JsonObject image(String path) {
    JsonObject o = new JsonObject();
    String u = url(path);
    for (String k : new String[] {"picUrl", "largePicUrl", "middlePicUrl", "smallPicUrl", "thumbnailUrl"}) {
      o.addProperty(k, u);
    }
    return o;
  }

  JsonObject user(String uid) {
    JsonObject u = st.get("users", uid);
    if (u == null) {
      return null;
    }
    JsonObject o = obj("type", "USER", "uid", uid, "nickname", s(u, "nickname"), "bio", s(u, "bio"),
        "gender", s(u, "gender"));
    if (s(u, "birth") != null) {
      o.addProperty("birth", s(u, "birth"));
    }
    JsonObject avatar = obj("picture", image(s(u, "avatar") == null ? "/images/" + uid + ".png" : s(u, "avatar")));
    o.add("avatar", avatar);
    o.addProperty("isCancelled", u.has("cancelledAt"));
    o.addProperty("relation", viewer != null && st.has("follows", key(viewer, uid)) ? "FOLLOWING" : "STRANGE");
    if (uid.equals(viewer)) {
      if (s(u, "mobilePhoneNumber") != null) {
        JsonObject ph = obj("mobilePhoneNumber", s(u, "mobilePhoneNumber"), "areaCode", s(u, "areaCode"));
        o.add("phoneNumber", ph);
      }
      if (s(u, "wechatNickName") != null) {
        JsonObject w = obj("nickName", s(u, "wechatNickName"));
        o.add("wechatUserInfo", w);
      }
      if (s(u, "jikeNickname") != null) {
        JsonObject j = obj("nickname", s(u, "jikeNickname"));
        o.add("jikeUserInfo", j);
      }
    }
    return o;
  }

  JsonArray users(List<String> uids) {
    JsonArray a = new JsonArray();
    for (String uid : uids) {
      JsonObject u = user(uid);
      if (u != null) {
        a.add(u);
      }
    }
    return a;
  }

  boolean isPaid(JsonObject p) {
    return p != null && s(p, "payType") != null && !"FREE".equals(s(p, "payType"));
  }

  boolean owns(String pid) {
    JsonObject p = st.get("podcasts", pid);
    return p != null && viewer != null
        && (st.has("assets", key(viewer, pid)) || podcasters(p).contains(viewer));
  }

  static List<String> podcasters(JsonObject p) {
    List<String> out = new ArrayList<>();
    if (p != null && p.has("podcasters")) {
      p.getAsJsonArray("podcasters").forEach(e -> out.add(e.getAsString()));
    }
    return out;
  }

  List<JsonObject> episodesOf(String pid) {
    List<JsonObject> eps = st.where("episodes", e -> pid.equals(s(e, "pid")) && !b(e, "removed")
        && ("PUBLIC".equals(s(e, "visibility")) || podcasters(st.get("podcasts", pid)).contains(viewer)));
    eps.sort(Store.newest("pubDate"));
    return eps;
  }

  JsonObject podcast(String pid) {
    JsonObject p = st.get("podcasts", pid);
    if (p == null) {
      return null;
    }
    JsonObject o = obj("type", "PODCAST", "pid", pid);
    for (String k : new String[] {"title", "author", "description", "status", "syncMode", "reviewStatus"}) {
      o.addProperty(k, s(p, k));
    }
    o.add("image", image(s(p, "image") == null ? "/images/" + pid + ".png" : s(p, "image")));
    if (p.has("color")) {
      o.add("color", p.get("color"));
    }
    JsonObject sub = viewer == null ? null : st.get("subscriptions", key(viewer, pid));
    o.addProperty("subscriptionStatus", sub == null ? "OFF" : "ON");
    if (sub != null) {
      o.addProperty("subscribedAt", date(l(sub, "at")));
    }
    o.addProperty("subscriptionPush", sub != null && b(sub, "push"));
    o.addProperty("subscriptionCount", st.count("subscriptions", "pid", pid));
    List<JsonObject> eps = episodesOf(pid);
    o.addProperty("episodeCount", eps.size());
    if (!eps.isEmpty()) {
      o.addProperty("latestEpisodePubDate", date(l(eps.get(0), "pubDate")));
    }
    o.add("podcasters", users(podcasters(p)));
    o.add("permissions", new JsonArray());
    o.addProperty("payType", isPaid(p) ? s(p, "payType") : "FREE");
    o.addProperty("isOwned", owns(pid));
    if (isPaid(p)) {
      o.add("product", product(pid));
    }
    if (p.has("pilot")) {
      o.add("pilot", p.get("pilot"));
    }
    JsonArray roles = new JsonArray();
    if (podcasters(p).contains(viewer)) {
      roles.add("PODCASTER");
    }
    o.add("viewerRoles", roles);
    return o;
  }

  JsonObject product(String pid) {
    JsonObject p = st.has("podcasts", pid) ? st.get("podcasts", pid) : st.get("episodes", pid);
    JsonObject o = obj("id", "prod-" + pid, "price", l(p, "price"));
    List<JsonObject> buyers = st.where("assets", "pid", pid);
    o.addProperty("purchaseCount", buyers.size());
    List<String> uids = new ArrayList<>();
    buyers.forEach(x -> uids.add(s(x, "uid")));
    o.add("purchasers", users(uids));
    return o;
  }

  JsonArray podcasts(List<String> pids) {
    JsonArray a = new JsonArray();
    for (String pid : pids) {
      JsonObject p = podcast(pid);
      if (p != null) {
        a.add(p);
      }
    }
    return a;
  }

  JsonObject episode(String eid) {
    return episode(eid, true);
  }

  JsonObject episode(String eid, boolean withPodcast) {
    JsonObject e = st.get("episodes", eid);
    if (e == null) {
      return null;
    }
    String pid = s(e, "pid");
    JsonObject p = st.get("podcasts", pid);
    JsonObject o = obj("type", "EPISODE", "eid", eid, "pid", pid);
    for (String k : new String[] {"title", "description", "shownotes", "visibility", "reviewStatus"}) {
      o.addProperty(k, s(e, k));
    }
    o.addProperty("status", b(e, "removed") ? "REMOVED" : "NORMAL");
    o.addProperty("pubDate", date(l(e, "pubDate")));
    o.addProperty("duration", l(e, "duration"));
    o.add("image", image(s(p, "image")));
    boolean single = isPaid(e); // an episode sold on its own (PAY_EPISODE), with its own product
    boolean paid = isPaid(p) || single;
    boolean owned = owns(pid) || viewer != null && st.has("assets", key(viewer, eid));
    o.addProperty("payType", single ? s(e, "payType") : paid ? "PAY_PODCAST_EPISODE" : "FREE");
    o.addProperty("isOwned", owned);
    o.addProperty("isPrivateMedia", paid);
    JsonObject enc = obj("url", paid ? null : url(s(e, "audio")), "type", "audio/wav",
        "length", Media.wavLength(l(e, "duration")));
    o.add("enclosure", enc);
    o.addProperty("mediaKey", eid);
    if (paid) {
      JsonObject trial = obj("type", owned ? "ALL_ALLOWED" : "NOT_ALLOWED", "fullDuration", l(e, "duration"));
      o.add("trial", trial);
      o.add("product", product(single ? eid : pid));
    }
    o.addProperty("clapCount", st.count("claps", "eid", eid));
    o.addProperty("playCount", st.count("played", "eid", eid));
    o.addProperty("commentCount", st.where("comments", c -> eid.equals(s(c, "eid")) && !b(c, "hidden")).size());
    o.addProperty("isFinished", viewer != null && st.has("finished", key(viewer, eid)));
    o.addProperty("isFavorited", viewer != null && st.has("favorites", key(viewer, eid)));
    o.addProperty("isPicked", viewer != null && !st.where("picks", k -> viewer.equals(s(k, "uid")) && eid.equals(s(k, "eid"))).isEmpty());
    boolean listener = viewer != null && (!paid || owned);
    o.add("permissions", permissions("SHARE", true, "COMMENT_PAGE", true, "PICK", listener, "CLAP", listener,
        "DOWNLOAD", !paid || owned));
    o.addProperty("commentPermission", "ALL");
    JsonArray labels = new JsonArray();
    if (e.has("labels")) {
      e.getAsJsonArray("labels").forEach(x -> {
        JsonObject lb = obj("name", x.getAsString(), "code", x.getAsString());
        labels.add(lb);
      });
    }
    o.add("labels", labels);
    if (withPodcast) {
      o.add("podcast", podcast(pid));
    }
    return o;
  }

  JsonArray episodes(List<String> eids) {
    JsonArray a = new JsonArray();
    for (String eid : eids) {
      JsonObject e = episode(eid);
      if (e != null) {
        a.add(e);
      }
    }
    return a;
  }

  List<JsonObject> visibleComments(java.util.function.Predicate<JsonObject> p) {
    return st.where("comments", c -> p.test(c) && (!b(c, "hidden") || s(c, "uid").equals(viewer)));
  }

  JsonObject comment(String cid, boolean withReplies) {
    JsonObject c = st.get("comments", cid);
    if (c == null) {
      return null;
    }
    JsonObject o = obj("type", "COMMENT", "id", cid, "text", s(c, "text"), "author", user(s(c, "uid")));
    JsonObject owner = obj("id", s(c, "eid"), "type", "EPISODE");
    o.add("owner", owner);
    o.addProperty("createdAt", date(l(c, "createdAt")));
    o.addProperty("likeCount", st.where("likes", x -> cid.equals(s(x, "targetId")) && "COMMENT".equals(s(x, "targetType"))).size());
    o.addProperty("liked", viewer != null && st.has("likes", key(viewer, "COMMENT", cid)));
    o.addProperty("thread", s(c, "thread"));
    boolean primary = cid.equals(s(c, "thread"));
    o.addProperty("level", primary ? 1 : 2);
    o.addProperty("status", b(c, "hidden") ? "HIDDEN" : "NORMAL");
    o.addProperty("pinned", b(c, "pinned"));
    JsonObject ep = st.get("episodes", s(c, "eid"));
    o.addProperty("pid", s(ep, "pid"));
    o.addProperty("authorAssociation",
        podcasters(st.get("podcasts", s(ep, "pid"))).contains(s(c, "uid")) ? "PODCASTER" : "NONE");
    o.addProperty("isAuthorMuted", st.has("mutes", key(s(ep, "pid"), s(c, "uid"))));
    boolean podcaster = podcasters(st.get("podcasts", s(ep, "pid"))).contains(viewer);
    o.add("permissions", permissions("SHARE", true, "DELETE", podcaster || s(c, "uid").equals(viewer),
        "COMMENT_PIN_OPERATION", podcaster && primary, "MUTE_COMMENT_AUTHOR", podcaster));
    if (!primary && s(c, "replyTo") != null) {
      o.add("replyToComment", comment(s(c, "replyTo"), false));
    }
    if (primary) {
      List<JsonObject> replies = visibleComments(x -> cid.equals(s(x, "thread")) && !cid.equals(s(x, "id")));
      o.addProperty("threadReplyCount", replies.size());
      if (withReplies) {
        replies.sort(Store.newest("createdAt"));
        JsonArray rs = new JsonArray();
        for (int i = 0; i < replies.size() && i < 2; i++) {
          rs.add(comment(s(replies.get(i), "id"), false));
        }
        o.add("replies", rs);
      }
    }
    return o;
  }

  /** Permission entries as the app reads them: name, then whether this viewer may. */
  static JsonArray permissions(Object... nameAndAllowed) {
    JsonArray a = new JsonArray();
    for (int i = 0; i < nameAndAllowed.length; i += 2) {
      boolean allowed = (Boolean) nameAndAllowed[i + 1];
      a.add(obj("name", nameAndAllowed[i], "status", allowed ? "PERMITTED" : "NOT_PERMITTED"));
    }
    return a;
  }

  JsonObject pick(String id) {
    JsonObject k = st.get("picks", id);
    if (k == null) {
      return null;
    }
    JsonObject o = obj("type", "PICK", "id", id, "episode", episode(s(k, "eid")));
    JsonObject story = obj("text", s(k, "text"), "emotion", s(k, "emotion"));
    o.add("story", story);
    o.addProperty("pickedAt", date(l(k, "createdAt")));
    o.add("user", user(s(k, "uid")));
    o.addProperty("likeCount", st.where("likes", x -> id.equals(s(x, "targetId")) && "PICK".equals(s(x, "targetType"))).size());
    o.addProperty("isLiked", viewer != null && st.has("likes", key(viewer, "PICK", id)));
    return o;
  }

  /** Any stored thing by IdType type and id, as its RemoteItem shape. */
  JsonElement item(String type, String id) {
    switch (String.valueOf(type)) {
      case "EPISODE": return episode(id);
      case "PODCAST": return podcast(id);
      case "USER": return user(id);
      case "COMMENT": return comment(id, false);
      case "PICK": return pick(id);
      default: return null;
    }
  }

  static List<String> ids(List<JsonObject> rows, String field) {
    List<String> out = new ArrayList<>();
    rows.forEach(r -> out.add(s(r, field)));
    return out;
  }

  static JsonArray arr(List<? extends JsonElement> items) {
    JsonArray a = new JsonArray();
    for (JsonElement e : items) {
      if (e != null) {
        a.add(e);
      }
    }
    return a;
  }

  static List<JsonElement> listOf(JsonArray a) {
    List<JsonElement> out = new ArrayList<>();
    a.forEach(out::add);
    return out;
  }
}
