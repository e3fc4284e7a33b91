/*
 * Stand-in backend (see PodcastServer): billing, a plain stand-in for the payment services. Orders
 * and deposits made through Alipay or WeChat Pay stay PENDING (unpaid) until a test calls
 * PodcastServer.markOrderPaid / markDepositPaid; no HTTP path can do that. The balance is the sum of
 * paid deposits less the orders paid from it; a paid order makes its podcast an owned asset.
 * Also the operation banners and flash screens, served from the stored rows.
 */
package stubs.server;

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
import java.util.UUID;
import stubs.server.PodcastServer.ApiError;
import stubs.server.PodcastServer.Req;

class WalletRoutes {

  static void register(PodcastServer srv) {
    Store st = srv.store;
    srv.route("/order/create", r -> {
      String me = r.me();
      // the id is a product id as Views.product hands it out: "prod-" and the podcast's or episode's id
      String pid = r.need("id").replaceFirst("^prod-", "");
      JsonObject p = st.has("podcasts", pid) ? st.get("podcasts", pid) : ContentRoutes.needRow(st, "episodes", pid);
      Views v = new Views(r);
      if (!v.isPaid(p) || !r.need("id").equals("prod-" + pid)) {
        throw new ApiError(400, "no such product: " + r.need("id"));
      }
      if (v.owns(pid) || st.has("assets", key(me, pid))) {
        throw new ApiError(400, "already purchased");
      }
      String provider = r.need("provider");
      long price = l(p, "price");
      if (provider.equals("BALANCE") && balance(st, me) < price) {
        throw new ApiError(400, "insufficient balance");
      }
      String id = st.newId("order");
      JsonObject o = obj("id", id, "uid", me, "pid", pid, "amount", price, "provider", provider, "status", "PENDING",
          "createdAt", Store.now());
      st.put("orders", id, o);
      if (provider.equals("BALANCE")) {
        completeOrder(srv, id);
        return PodcastServer.ok();
      }
      JsonObject w = obj("prepayData", prepay(provider, id, price), "orderId", id, "id", id);
      return PodcastServer.data(w);
    });
    srv.route("/order/get", r -> {
      JsonObject o = mine(r, "orders", r.need("id"));
      JsonObject d = obj("status", s(o, "status"));
      return PodcastServer.data(d);
    });
    srv.route("/deposit/create", r -> {
      long amount = r.num("amount", 0);
      if (amount <= 0) {
        throw new ApiError(400, "amount must be positive");
      }
      String id = st.newId("deposit");
      JsonObject d = obj("id", id, "uid", r.me(), "amount", amount, "platform", "ANDROID",
          "provider", r.need("provider"), "status", "PENDING", "createdAt", Store.now());
      st.put("deposits", id, d);
      JsonObject w = obj("prepayData", prepay(r.need("provider"), id, amount), "orderId", id, "id", id);
      return PodcastServer.data(w);
    });
    srv.route("/deposit/get", r -> PodcastServer.data(deposit(mine(r, "deposits", r.need("id")))));
    srv.route("/balance/get", r -> {
      JsonObject b = obj("androidBalance", balance(st, r.me()), "iosBalance", 0);
      return PodcastServer.data(b);
    });
    srv.route("/asset/list", r -> {
      List<JsonObject> assets = st.where("assets", "uid", r.me());
      assets.sort(Store.newest("at"));
      Views v = new Views(r);
      JsonArray items = new JsonArray();
      for (String id : Views.ids(assets, "pid")) {
        items.add(st.has("podcasts", id) ? v.podcast(id) : v.episode(id));
      }
      return r.page(Views.listOf(items));
    });
    srv.route("/transaction/list", r -> {
      String me = r.me();
      // only what is done: paid deposits and completed orders
      List<JsonObject> rows = new ArrayList<>(st.where("deposits", x -> me.equals(s(x, "uid")) && "COMPLETE".equals(s(x, "status"))));
      rows.addAll(st.where("orders", x -> me.equals(s(x, "uid")) && "COMPLETE".equals(s(x, "status"))));
      rows.sort(Store.newest("createdAt"));
      List<JsonElement> items = new ArrayList<>();
      Views v = new Views(r);
      for (JsonObject x : rows) {
        if (s(x, "pid") == null) {
          items.add(deposit(x));
        } else {
          JsonObject o = obj("type", "ORDER");
          for (String k : new String[] {"id", "uid", "status"}) {
            o.addProperty(k, s(x, k));
          }
          o.addProperty("amount", l(x, "amount"));
          o.addProperty("createdAt", date(l(x, "createdAt")));
          JsonObject prod = v.product(s(x, "pid"));
          prod.add("target", st.has("podcasts", s(x, "pid")) ? v.podcast(s(x, "pid")) : v.episode(s(x, "pid")));
          JsonArray its = new JsonArray();
          its.add(prod);
          o.add("items", its);
          items.add(o);
        }
      }
      return r.page(items);
    });
    srv.route("/redemption/create", r -> {
      r.me();
      JsonObject code = st.get("redemptions", r.need("verifyKey"));
      if (code == null || code.has("usedBy")) {
        throw new ApiError(400, "this code is not valid");
      }
      code.addProperty("usedBy", r.me());
      st.link("assets", r.me(), s(code, "pid"), "uid", "pid");
      return PodcastServer.data(st.has("podcasts", s(code, "pid")) ? new Views(r).podcast(s(code, "pid")) : new Views(r).episode(s(code, "pid")));
    });
    srv.route("/operation-resource/list", r -> {
      JsonArray out = new JsonArray();
      for (JsonObject b : banners(r, "type", r.str("type"))) {
        JsonObject o = obj("type", "BANNER");
        for (String k : new String[] {"id", "url", "voiceover", "position"}) {
          o.addProperty(k, s(b, k));
        }
        o.addProperty("image", srv.base + s(b, "image"));
        out.add(o);
      }
      return PodcastServer.data(out);
    });
    srv.route("/resource/list", r -> {
      JsonArray out = new JsonArray();
      List<JsonObject> bs = r.str("targetId") != null ? banners(r, "targetId", r.str("targetId")) : banners(r, "type", r.str("type"));
      for (JsonObject b : bs) {
        JsonObject o = obj("targetId", s(b, "targetId"), "image", new Views(r).image(s(b, "image")),
            "url", s(b, "url"));
        out.add(o);
      }
      return PodcastServer.data(out);
    });
    srv.route("/flash-screen/list", r -> {
      JsonArray out = new JsonArray();
      for (JsonObject f : st.all("flashScreens")) {
        JsonObject o = obj("id", s(f, "id"), "image", new Views(r).image(s(f, "image")), "url", s(f, "url"),
            "start", date(Store.now() - 86_400_000L), "end", date(Store.now() + 7 * 86_400_000L),
            "displayCount", l(f, "displayCount"));
        out.add(o);
      }
      return PodcastServer.data(out);
    });
  }

  private static List<JsonObject> banners(Req r, String field, String value) {
    Store st = r.server.store;
    return st.where("banners", b -> value != null && value.equals(s(b, field))
        && (r.uid == null || st.where("dismissed", x -> s(b, "id").equals(s(x, "id")) && s(x, "key").startsWith(r.uid + ":")).isEmpty()));
  }

  private static JsonObject mine(Req r, String table, String id) {
    JsonObject o = ContentRoutes.needRow(r.server.store, table, id);
    if (!r.me().equals(s(o, "uid"))) {
      throw new ApiError(403, "not yours");
    }
    return o;
  }

  private static JsonObject deposit(JsonObject d) {
    JsonObject o = obj("type", "DEPOSIT");
    for (String k : new String[] {"id", "uid", "status", "platform"}) {
      o.addProperty(k, s(d, k));
    }
    o.addProperty("amount", l(d, "amount"));
    o.addProperty("createdAt", date(l(d, "createdAt")));
    return o;
  }

  /** What the app hands to the payment SDK; the stand-in makes an unsigned request that no provider pays. */
  private static JsonObject prepay(String provider, String id, long amount) {
    JsonObject o = new JsonObject();
    if (provider.startsWith("WECHAT")) {
      o.addProperty("appid", "local-stand-in");
      o.addProperty("partnerid", "local-stand-in");
      o.addProperty("prepayid", id);
      o.addProperty("package", "Sign=WXPay");
      o.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
      o.addProperty("timestamp", String.valueOf(Store.now() / 1000));
      o.addProperty("sign", "unsigned");
    } else {
      o.addProperty("orderInfo", "out_trade_no=" + id + "&total_amount=" + amount + "&sign=unsigned");
    }
    return o;
  }

  static long balance(Store st, String uid) {
    long sum = 0;
    for (JsonObject d : st.where("deposits", x -> uid.equals(s(x, "uid")) && "COMPLETE".equals(s(x, "status")))) {
      sum += l(d, "amount");
    }
    for (JsonObject o : st.where("orders", x -> uid.equals(s(x, "uid")) && "COMPLETE".equals(s(x, "status"))
        && "BALANCE".equals(s(x, "provider")))) {
      sum -= l(o, "amount");
    }
    return sum;
  }

  static boolean completeOrder(PodcastServer srv, String id) {
    synchronized (srv.store) {
      JsonObject o = srv.store.get("orders", id);
      if (o == null) {
        return false;
      }
      o.addProperty("status", "COMPLETE");
      srv.store.link("assets", s(o, "uid"), s(o, "pid"), "uid", "pid");
      return true;
    }
  }

  static boolean completeDeposit(PodcastServer srv, String id) {
    synchronized (srv.store) {
      JsonObject d = srv.store.get("deposits", id);
      if (d == null) {
        return false;
      }
      d.addProperty("status", "COMPLETE");
      return true;
    }
  }
}
