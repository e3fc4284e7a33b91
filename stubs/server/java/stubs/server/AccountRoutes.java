/*
 * Stand-in backend (see PodcastServer): accounts. The sign-in service is a plain stand-in: the SMS
 * code is made here and printed, WeChat/Jike codes are taken as the account's id there, and the
 * tokens go out in the x-jike-access-token / x-jike-refresh-token response headers that the app's
 * TokenInterceptor stores. Also profiles, relations, user config and preferences, agreements.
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
import java.util.List;
import java.util.UUID;
import stubs.server.PodcastServer.ApiError;
import stubs.server.PodcastServer.Req;

class AccountRoutes {
  static final long CANCELLATION_DAYS = 30;

  static void register(PodcastServer srv) {
    Store st = srv.store;
    srv.route("/app_auth_tokens.refresh", r -> null); // answered by PodcastServer itself
    srv.route("/auth/sendCode", r -> {
      srv.newSmsCode(r.need("areaCode") + r.need("mobilePhoneNumber"));
      return PodcastServer.ok();
    });
    srv.route("/auth/loginOrSignUpWithSMS", r -> smsLogin(srv, r, false));
    srv.route("/auth/loginOrSignUpWithSMSAndBindWechat", r -> smsLogin(srv, r, true));
    srv.route("/auth/loginWithWechat", r -> {
      String code = r.need("code");
      JsonObject u = first(st.where("users", "wechatId", code));
      boolean signUp = u == null;
      if (signUp) {
        u = newUser(st, "WeChat user");
        u.addProperty("wechatId", code);
        u.addProperty("wechatNickName", "WeChat user");
      }
      return login(srv, r, s(u, "uid"), signUp);
    });
    srv.route("/auth/loginWithEmail", r -> {
      JsonObject u = first(st.where("users", "email", r.need("email")));
      if (u == null || !r.need("password").equals(s(u, "password"))) {
        throw new ApiError(400, 400, "wrong email or password", null);
      }
      return login(srv, r, s(u, "uid"), false);
    });
    srv.route("/auth/loginAndAbortAccountCancellation", r -> {
      JsonObject u = first(st.where("users", "abortToken", r.need("token")));
      if (u == null) {
        throw new ApiError(400, "cancellation token is not valid");
      }
      u.remove("cancelledAt");
      u.remove("abortToken");
      return login(srv, r, s(u, "uid"), false);
    });
    srv.route("/bind/bindWithSMS", r -> {
      String uid = r.me();
      String phone = r.need("mobilePhoneNumber");
      if (!srv.checkSmsCode(r.need("areaCode") + phone, r.need("verifyCode"))) {
        throw new ApiError(400, "wrong verification code");
      }
      JsonObject other = first(st.where("users", "mobilePhoneNumber", phone));
      if (other != null && !uid.equals(s(other, "uid"))) {
        throw new ApiError(400, "this number is bound to another account");
      }
      JsonObject u = st.get("users", uid);
      u.addProperty("areaCode", r.need("areaCode"));
      u.addProperty("mobilePhoneNumber", phone);
      return me(r);
    });
    PodcastServer.Handler bindWechat = r -> {
      JsonObject other = first(st.where("users", "wechatId", r.need("code")));
      if (other != null && !r.me().equals(s(other, "uid"))) {
        throw new ApiError(400, 1032, "this WeChat account is bound to another account", null);
      }
      JsonObject u = st.get("users", r.me());
      u.addProperty("wechatId", r.need("code"));
      u.addProperty("wechatNickName", "WeChat user");
      return me(r);
    };
    srv.route("/bind/bindWithWechat", bindWechat);
    srv.route("/bind/syncWechatBind", bindWechat);
    srv.route("/bind/unbindWechat", r -> {
      JsonObject u = st.get("users", r.me());
      u.remove("wechatId");
      u.remove("wechatNickName");
      return me(r);
    });
    srv.route("/bind/bind-jike", r -> {
      JsonObject u = st.get("users", r.me());
      u.addProperty("jikeId", r.need("code"));
      u.addProperty("jikeNickname", "Jike user");
      return me(r);
    });
    srv.route("/bind/unbind-jike", r -> {
      JsonObject u = st.get("users", r.me());
      u.remove("jikeId");
      u.remove("jikeNickname");
      return me(r);
    });
    srv.route("/account/remove", r -> {
      JsonObject u = st.get("users", r.me());
      u.addProperty("cancelledAt", Store.now());
      u.addProperty("cancelReason", r.str("reason"));
      srv.revokeTokens(s(u, "uid"));
      return PodcastServer.ok();
    });
    srv.route("/profile/update", r -> {
      JsonObject u = st.get("users", r.me());
      for (String k : new String[] {"nickname", "bio", "gender", "birth"}) {
        if (r.get(k) != null) {
          if (k.equals("nickname") && r.str(k).isBlank()) {
            throw new ApiError(400, "nickname can't be empty");
          }
          u.addProperty(k, r.str(k));
        }
      }
      if (r.get("avatar") != null) {
        u.addProperty("avatar", Media.resolve(srv, r.get("avatar")));
      }
      return me(r);
    });
    srv.route("/profile/get", r -> {
      String uid = r.str("uid") == null ? r.me() : r.str("uid");
      JsonObject u = new Views(r).user(uid);
      if (u == null) {
        throw new ApiError(404, "no such user");
      }
      JsonArray certs = new JsonArray();
      JsonArray shows = new JsonArray();
      for (JsonObject p : st.all("podcasts")) {
        if (Views.podcasters(p).contains(uid) && p.get("pilot") == null) {
          JsonObject show = obj("title", s(p, "title"));
          shows.add(show);
        }
      }
      if (shows.size() > 0) {
        JsonObject c = obj("kind", "PODCASTER", "shows", shows);
        certs.add(c);
      }
      u.add("certifications", certs);
      return PodcastServer.data(u);
    });
    srv.route("/user-stats/get", r -> {
      String uid = r.str("uid") == null ? r.me() : r.str("uid");
      JsonObject o = obj("followingCount", st.count("follows", "from", uid),
          "followerCount", st.count("follows", "to", uid), "subscriptionCount", st.count("subscriptions", "uid", uid),
          "totalPlayedSeconds", ActivityRoutes.playedSeconds(st, uid, 0));
      return PodcastServer.data(o);
    });
    srv.route("/user-relation/update", r -> {
      String me = r.me();
      String uid = r.need("uid");
      if (st.get("users", uid) == null || uid.equals(me)) {
        throw new ApiError(400, "can't follow this user");
      }
      if ("FOLLOWING".equals(r.str("relation"))) {
        if (!st.has("follows", key(me, uid))) {
          st.link("follows", me, uid, "from", "to");
          ActivityRoutes.notify(st, uid, me, "FOLLOW", "USER", me, "USER", uid);
        }
      } else {
        st.remove("follows", key(me, uid));
      }
      return PodcastServer.ok();
    });
    srv.route("/user-relation/list-follower", r -> relationPage(r, "to", "from"));
    srv.route("/user-relation/list-following", r -> relationPage(r, "from", "to"));
    srv.route("/user-config/get", r -> {
      JsonObject u = r.uid == null ? null : st.get("users", r.uid);
      JsonObject o = obj("abtestInfo", null);
      o.addProperty("showPodcasterSystemNoticeTab",
          u != null && !st.where("podcasts", p -> Views.podcasters(p).contains(r.uid)).isEmpty());
      o.addProperty("teenMode", b(u, "teenMode"));
      JsonObject d = obj("creatorCenter", "Make your own podcast");
      o.add("configurableDescription", d);
      return o;
    });
    srv.route("/user-preference/get", r -> PodcastServer.data(plain(prefs(st, r.me()))));
    srv.route("/user-preference/update", r -> {
      JsonObject p = prefs(st, r.me());
      for (String k : new String[] {"rejectHotPush", "isRecentPlayedHidden", "isListenMileageHiddenInComment"}) {
        if (r.get(k) != null) {
          p.addProperty(k, r.bool(k));
        }
      }
      return PodcastServer.data(plain(p));
    });
    srv.route("/teen-mode/enable", r -> teenMode(st, r, true));
    srv.route("/teen-mode/disable", r -> teenMode(st, r, false));
    srv.route("/api/users/saveDeviceInfo", r -> {
      JsonObject d = obj("uid", r.uid, "userAgent", r.header("User-Agent"), "at", Store.now());
      st.put("devices", r.uid == null ? st.newId("device-") : r.uid, d);
      return PodcastServer.ok();
    });
    srv.route("/push-token/create", r -> {
      JsonObject row = obj("uid", r.me(), "vendor", r.need("vendor"), "token", r.need("token"));
      st.put("pushTokens", key(r.me(), r.need("vendor")), row);
      return PodcastServer.ok();
    });
    srv.route("/push-token/remove", r -> {
      st.remove("pushTokens", key(r.me(), r.need("vendor")));
      return PodcastServer.ok();
    });
    srv.route("/1.0/agreements/check", r -> {
      JsonObject a = st.seed.getAsJsonObject("agreement").deepCopy();
      // an agreement with content (appId) only while the caller has not agreed to this version
      JsonObject agreed = st.get("agreements", r.uid == null ? "device" : r.uid);
      if (agreed == null || l(agreed, "version") != l(a, "version")) {
        a.addProperty("appId", r.str("appId"));
      }
      a.addProperty("abstractUrl", srv.base + s(a, "abstractUrl"));
      a.addProperty("changelogUrl", srv.base + s(a, "changelogUrl"));
      return a;
    });
    srv.route("/1.0/agreements/agree", r -> {
      long current = l(st.seed.getAsJsonObject("agreement"), "version");
      if (r.num("version", -1) != current) {
        throw new ApiError(400, "agreement version is not current");
      }
      JsonObject row = obj("version", current);
      st.put("agreements", r.uid == null ? "device" : r.uid, row);
      return PodcastServer.ok();
    });
    srv.route("/app-config/get", r -> {
      JsonObject o = obj("isWalletVisible", true);
      JsonArray re = new JsonArray();
      re.add(java.util.regex.Pattern.quote(srv.base) + "/(episode|podcast)/[A-Za-z0-9]+");
      o.add("commentEntityRegexps", re);
      o.add("allowedScheme", new JsonObject());
      o.addProperty("joinUsPageUrl", srv.base + "/h5/join-us");
      return o;
    });
    srv.route("/beta/list-env", r -> PodcastServer.data(st.seed.get("betaEnvs")));
    srv.route("/1.0/settings/checkUpdate", r -> {
      JsonObject latest = st.seed.getAsJsonObject("latestBuild");
      JsonObject o = new JsonObject();
      boolean newer = r.num("buildNo", 0) < l(latest, "buildNo");
      o.addProperty("hasUpdate", newer);
      o.addProperty("forceUpdate", false);
      o.addProperty("availableVersion", newer ? s(latest, "version") : null);
      o.addProperty("downloadUrl", newer ? srv.base + "/uploads/app-" + l(latest, "buildNo") + ".apk" : null);
      o.addProperty("releaseNotes", newer ? s(latest, "releaseNotes") : null);
      return o;
    });
    srv.route("/sa", r -> { // analytics upload: kept, not read back by the app
      JsonObject o = obj("bytes", r.raw.length);
      st.put("trackingUploads", st.newId("sa"), o);
      return PodcastServer.ok();
    });
  }

  static JsonObject first(List<JsonObject> rows) {
    return rows.isEmpty() ? null : rows.get(0);
  }

  static JsonObject newUser(Store st, String nickname) {
    JsonObject u = new JsonObject();
    String uid = st.newId("u");
    u.addProperty("uid", uid);
    u.addProperty("nickname", nickname);
    u.addProperty("createdAt", Store.now());
    return st.put("users", uid, u);
  }

  private static JsonElement smsLogin(PodcastServer srv, Req r, boolean bindWechat) {
    String area = r.need("areaCode");
    String phone = r.need("mobilePhoneNumber");
    if (!srv.checkSmsCode(area + phone, r.need("verifyCode"))) {
      throw new ApiError(400, "wrong verification code");
    }
    JsonObject u = first(srv.store.where("users", "mobilePhoneNumber", phone));
    boolean signUp = u == null;
    if (signUp) {
      u = newUser(srv.store, "User " + phone.substring(Math.max(0, phone.length() - 4)));
      u.addProperty("areaCode", area);
      u.addProperty("mobilePhoneNumber", phone);
    }
    if (bindWechat) {
      u.addProperty("wechatId", r.need("code"));
      u.addProperty("wechatNickName", "WeChat user");
    }
    return login(srv, r, s(u, "uid"), signUp);
  }

  /** Signs uid in: tokens in the headers, UserData in the body; a cancelled account gets the abort token. */
  static JsonElement login(PodcastServer srv, Req r, String uid, boolean signUp) {
    JsonObject u = srv.store.get("users", uid);
    if (u.has("cancelledAt")) {
      String token = "abort-" + UUID.randomUUID();
      u.addProperty("abortToken", token);
      JsonObject extra = obj("abortCancellationToken", token,
          "cancellationDeadline", date(l(u, "cancelledAt") + CANCELLATION_DAYS * 86_400_000L));
      throw new ApiError(403, 403, "this account is being cancelled", extra);
    }
    srv.issueTokens(r, uid);
    JsonObject d = obj("user", new Views(r).user(uid), "isSignUp", signUp,
        "newbieGuideFeatureGroup", signUp ? "USER_INTEREST" : null);
    return PodcastServer.data(d);
  }

  static JsonObject me(Req r) {
    return PodcastServer.data(new Views(r).user(r.me()));
  }

  private static JsonElement relationPage(Req r, String field, String other) {
    String uid = r.str("uid") == null ? r.me() : r.str("uid");
    List<JsonObject> rows = r.server.store.where("follows", field, uid);
    rows.sort(Store.newest("at"));
    return r.page(Views.listOf(new Views(r).users(Views.ids(rows, other))));
  }

  static JsonObject prefs(Store st, String uid) {
    JsonObject p = st.get("prefs", uid);
    if (p == null) {
      p = new JsonObject();
      p.addProperty("rejectHotPush", false);
      p.addProperty("isRecentPlayedHidden", false);
      p.addProperty("isListenMileageHiddenInComment", false);
      st.put("prefs", uid, p);
    }
    return p;
  }

  static JsonObject plain(JsonObject row) {
    JsonObject o = row.deepCopy();
    o.remove("_id");
    return o;
  }

  private static JsonElement teenMode(Store st, Req r, boolean on) {
    JsonObject u = st.get("users", r.me());
    if (on) {
      u.addProperty("teenCode", r.need("code"));
    } else if (!r.need("code").equals(s(u, "teenCode"))) {
      throw new ApiError(400, "wrong teen mode code");
    }
    u.addProperty("teenMode", on);
    return on ? PodcastServer.ok() : ContentRoutes.teenFeed(r);
  }
}
