/*
 * Stand-in for the shop's backend server, part 1: accounts, WeChat sign-in, addresses, catalogue, cart, favourites,
 * history, golden beans, feedback and version.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.ShopServer.*;

/**
 * Serves the shop's account, sign-in, address, catalogue, cart, favourites, history, bean-balance,
 * feedback and version endpoints from JSON tables held in a ShopServer, and mount registers each
 * handler by path. Handlers read and mutate rows in place, and refuse bad input by throwing Refuse
 * with a status and message. The product helpers turn one product row into the different response
 * shapes that the catalogue, cart, favourites and history routes return. Sign-in state is shared
 * across calls through the server's code map and its verified map, which is keyed by access token
 * or device. checkVerCode or checkLoginPassWord has to run before changeMobile, or before
 * changePassword when no old password or code is sent.
 */
final class Shop {
    private Shop() { }

    static final String PHONE = "1\\d{10}", EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    static JsonObject prod(ShopServer s, int id) {
        JsonObject p = s.row("products", "id", id);
        if (p == null) throw new Refuse(400, "商品不存在");
        return p;
    }

    static JsonObject sku(JsonObject p, int skuId) {
        for (JsonObject k : list(p.getAsJsonArray("skus"))) if (i(k, "id") == skuId) return k;
        throw new Refuse(400, "商品规格不存在");
    }

    static List<JsonObject> skus(JsonObject p) { return list(p.getAsJsonArray("skus")); }

    static String img(JsonObject p, int n) { return "/img/p" + i(p, "id") + "-" + n + ".png"; }

    static String attrText(JsonObject k) { return list2(k.getAsJsonArray("v")).stream().collect(Collectors.joining(" ")); }

    static List<String> list2(JsonArray a) { List<String> l = new ArrayList<>(); a.forEach(e -> l.add(e.getAsString())); return l; }

    static JsonObject cheapest(JsonObject p) { return skus(p).stream().min(Comparator.comparing(k -> money(s(k, "price")))).orElseThrow(); }

    static String plain(BigDecimal v) { return v.stripTrailingZeros().toPlainString(); }

    static JsonObject productBean(JsonObject p) {
        JsonObject k = cheapest(p);
        int id = i(p, "id"), stock = skus(p).stream().mapToInt(x -> i(x, "stock")).sum();
        return o("productId", id, "productName", s(p, "name"), "productType", s(p, "unit"), "productAd", s(p, "ad"), "productImg", img(p, 1),
                "productDescription", s(p, "ad"), "productStock", stock, "productPrice", s(k, "price"), "productActivityPrice", s(k, "price"),
                "atoshiGiftRatio", "0.1", "givenCalculatePower", "0", "status", i(p, "status"), "sort", id, "productSortId", i(p, "classId"),
                "buyNum", i(p, "buyNum"), "maxNumber", stock, "customNumber", 1, "mall", 2, "yuanzibi", s(k, "beans"),
                "pictureUrl", p.has("badge") ? "/img/badge-" + id + ".png" : null, "productLabelUrl", p.has("logo") ? "/img/logo-" + id + ".png" : null);
    }

    static List<JsonObject> imgs(JsonObject p) {
        List<JsonObject> l = new ArrayList<>();
        for (int n = 1; n <= Math.max(1, i(p, "imgs")); n++)
            l.add(o("productImgId", i(p, "id") * 10 + n, "productId", i(p, "id"), "addTime", "2024-01-01T10:00:00", "productImg", img(p, n), "productImgUrl", img(p, n)));
        return l;
    }

    static JsonObject skuBean(JsonObject p, JsonObject k) {
        return o("skuId", i(k, "id"), "skuPrice", s(k, "price"), "skuStock", i(k, "stock"), "skuType", s(p, "unit"), "yuanzibi", s(k, "beans"),
                "buyNum", i(p, "buyNum"), "isLimit", i(p, "buyNum") > 0 ? 1 : 0, "skuImg", img(p, 1), "editTime", "2024-01-01T10:00:00",
                "givenAtoshi", s(k, "beans"), "givenCalculatePower", "0", "productId", i(p, "id"), "skuCost", s(k, "price"), "teamAwardRatio", 0);
    }

    static List<JsonObject> attrList(JsonObject p) {
        List<JsonObject> l = new ArrayList<>();
        int ai = 0;
        for (Map.Entry<String, JsonElement> a : p.getAsJsonObject("attrs").entrySet()) {
            int aid = i(p, "id") * 10 + ++ai, vi = 0;
            List<JsonObject> vals = new ArrayList<>();
            for (String v : list2(a.getValue().getAsJsonArray()))
                vals.add(o("attrValueId", aid * 10 + ++vi, "productAttrId", aid, "attrValueName", v, "editTime", "2024-01-01T10:00:00", "isSelect", false, "selectable", true));
            l.add(o("attr", o("productAttrId", aid, "productId", i(p, "id"), "attrName", a.getKey(), "editTime", "2024-01-01T10:00:00"), "attrValueList", vals));
        }
        return l;
    }

    static List<JsonObject> skuList(JsonObject p, boolean samePriceAs, String price) {
        List<JsonObject> attrs = attrList(p), l = new ArrayList<>();
        for (JsonObject k : skus(p)) {
            if (samePriceAs && money(s(k, "price")).compareTo(money(price)) != 0) continue;
            List<JsonObject> map = new ArrayList<>();
            List<String> v = list2(k.getAsJsonArray("v"));
            for (int a = 0; a < attrs.size() && a < v.size(); a++)
                for (JsonObject val : list(attrs.get(a).getAsJsonArray("attrValueList")))
                    if (s(val, "attrValueName").equals(v.get(a))) map.add(o("attr", attrs.get(a).get("attr"), "value", val));
            l.add(o("sku", skuBean(p, k), "attr_valueMapList", map));
        }
        return l;
    }

    static JsonObject card(JsonObject p) { return o("product", productBean(p), "productImgs", imgs(p), "skuList", skuList(p, false, "")); }

    static JsonObject flat(JsonObject p) {
        JsonObject k = cheapest(p), b = productBean(p);
        return o("imgUrl", img(p, 1), "product_id", i(p, "id"), "skuPrice", s(k, "price"), "yuanzibi", s(k, "beans"), "skuType", s(p, "unit"),
                "product_name", s(p, "name"), "yuanli", "0", "beforePrice", plain(money(s(k, "price")).multiply(new BigDecimal("1.2")).setScale(2, java.math.RoundingMode.HALF_UP)),
                "mall", 2, "buyNum", i(p, "buyNum"), "pictureUrl", b.get("pictureUrl"), "productLabelUrl", b.get("productLabelUrl"), "product", b, "productImgs", imgs(p));
    }

    static List<JsonObject> onSale(ShopServer s, java.util.function.Predicate<JsonObject> p) { return s.rows("products", x -> i(x, "status") == 1 && p.test(x)); }

    static boolean in(JsonObject j, String key, Object v) {
        return j.has(key) && list2(j.getAsJsonArray(key)).contains(String.valueOf(v));
    }

    static JsonObject shopPage(List<JsonObject> all, int pageNo, int size) {
        JsonObject pg = page(all, pageNo, size, "list");
        int pages = i(pg, "pages"), p = i(pg, "pageNum");
        return o("page", o("totalRecords", all.size(), "pageSize", size, "pageNo", p, "index", (p - 1) * size, "nextPageNo", Math.min(p + 1, Math.max(pages, 1)),
                "previousPageNo", Math.max(p - 1, 1), "totalPages", pages), "productMapList", pg.get("list"));
    }

    static int bought(ShopServer s, int uid, int pid) {
        int n = 0;
        for (JsonObject o : s.rows("orders", x -> i(x, "userId") == uid && i(x, "orderStatus") != 3))
            for (JsonObject it : list(o.getAsJsonArray("items"))) if (i(it, "productId") == pid) n += i(it, "num");
        return n;
    }

    static int remaining(ShopServer s, int uid, JsonObject p) { return Math.max(0, i(p, "buyNum") - bought(s, uid, i(p, "id"))); }

    static JsonObject account(ShopServer s, String acc) {
        if (acc.isEmpty()) return null;
        for (JsonObject u : list(s.table("users"))) if (acc.equals(s(u, "userMobile")) || acc.equalsIgnoreCase(s(u, "email"))) return u;
        return null;
    }

    static JsonObject userBean(JsonObject u, int loginStatus) {
        return o("user", o("userId", i(u, "userId"), "userName", s(u, "userName"), "userHead", s(u, "userHead"), "userMobile", s(u, "userMobile"),
                "email", s(u, "email"), "accessToken", s(u, "accessToken"), "token", s(u, "accessToken"), "inviteCode", s(u, "inviteCode"), "loginStatus", loginStatus));
    }

    static void checkCode(ShopServer s, String account, String code) {
        if (code.isEmpty() || !code.equals(s.codes.get(account))) throw new Refuse(400, "验证码错误");
    }

    static JsonObject newUser(ShopServer s, String acc, String pwd) {
        int id = s.rows("users", x -> true).stream().mapToInt(x -> i(x, "userId")).max().orElse(10000) + 1;
        JsonObject u = o("userId", id, "userName", "用户" + (acc.contains("@") ? acc.substring(0, acc.indexOf('@')) : acc.substring(acc.length() - 4)),
                "userMobile", acc.contains("@") ? "" : acc, "email", acc.contains("@") ? acc : "", "password", pwd,
                "accessToken", "tk" + id + Long.toHexString(s.rnd.nextLong()), "inviteCode", "HWJ" + id, "userHead", "/img/head-" + id + ".png", "devices", new JsonArray());
        s.table("users").add(u);
        return u;
    }

    static String who(Req r) { return r.header("accessToken").isEmpty() ? "device:" + r.header("deviceToken") : r.header("accessToken"); }

    static JsonObject upload(ShopServer s, Req r) {
        if (!r.b.has("$upload")) throw new Refuse(400, "请选择要上传的图片");
        int n = s.nextId();
        return o("URL", o("imgFileName", "up" + n + ".png", "readPath", "/up/up" + n + ".png", "storagePath", "/up/up" + n + ".png"));
    }

    static JsonObject address(ShopServer s, int uid, int id) {
        JsonObject a = s.row("addresses", "consigneeId", id);
        if (a == null || i(a, "userId") != uid) throw new Refuse(400, "收货地址不存在");
        return a;
    }

    static void fillAddress(Req r, JsonObject a) {
        for (String k : new String[]{"consigneeName", "consigneeMobile", "province", "city", "area", "addressDetail"}) if (r.b.has(k)) a.addProperty(k, r.str(k));
        if (s(a, "consigneeName").isEmpty()) throw new Refuse(400, "请填写收货人姓名");
        if (!s(a, "consigneeMobile").matches(PHONE)) throw new Refuse(400, "请填写正确的手机号");
        if (s(a, "province").isEmpty() || s(a, "city").isEmpty() || s(a, "area").isEmpty()) throw new Refuse(400, "请选择所在地区");
        if (s(a, "addressDetail").isEmpty()) throw new Refuse(400, "请填写详细地址");
    }

    static void makeDefault(ShopServer s, JsonObject a) {
        s.rows("addresses", x -> i(x, "userId") == i(a, "userId")).forEach(x -> x.addProperty("isDefault", x == a ? 1 : 0));
    }

    static boolean flag(Req r, String k) { return r.str(k).equals("1") || r.str(k).equalsIgnoreCase("true"); }

    static long at(ShopServer s, JsonObject j) { return j.has("at") ? j.get("at").getAsLong() : s.days(j, "days"); }

    static void mount(ShopServer s) {
        s.on("api/admin/userLogin", r -> {
            String acc = r.first("user_mobile", "userMobile", "account", "mobile", "email"), code = r.first("verCode", "code", "verifyCode");
            JsonObject u = account(s, acc);
            if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(r.first("user_password", "password", "userPassword")))
                throw new Refuse(400, "账号或密码错误");
            String dev = r.header("deviceToken");
            JsonObject d = null;
            for (JsonObject x : list(u.getAsJsonArray("devices"))) if (s(x, "deviceToken").equals(dev)) d = x;
            if (d == null) {
                if (code.isEmpty()) throw new Refuse(301, "新设备登录，请输入验证码");
                checkCode(s, acc, code);
                d = o("loginDeviceId", s.nextId(), "deviceToken", dev, "deviceName", "Android 设备 " + (dev.length() > 6 ? dev.substring(0, 6) : dev));
                u.getAsJsonArray("devices").add(d);
            }
            d.addProperty("at", System.currentTimeMillis());
            return userBean(u, 1);
        });
        s.on("api/admin/smsPhoneValidate", r -> {
            if (!r.str("user_mobile").matches(PHONE)) throw new Refuse(400, "请输入正确的手机号");
            s.sendCode("SMS", r.str("user_mobile"));
            return null;
        });
        s.on("api/email/smsEmailValidate", r -> {
            if (!r.str("user_mobile").matches(EMAIL)) throw new Refuse(400, "请输入正确的邮箱");
            s.sendCode("MAIL", r.str("user_mobile"));
            return null;
        });
        s.on("api/inviteRecord/checkUserNewUser", r -> {
            if (account(s, r.str("user_mobile")) != null) throw new Refuse(400, "该账号已注册");
            return null;
        });
        s.on("api/admin/checkInviteCode", r -> {
            if (s.rows("users", u -> !r.str("inviteCode").isEmpty() && r.str("inviteCode").equalsIgnoreCase(s(u, "inviteCode"))).isEmpty())
                throw new Refuse(400, "邀请码不存在");
            return null;
        });
        s.on("api/admin/userRegister", r -> {
            String acc = r.str("user_mobile"), inv = r.str("invite_code");
            if (!acc.matches(PHONE) && !acc.matches(EMAIL)) throw new Refuse(400, "请输入正确的手机号或邮箱");
            if (account(s, acc) != null) throw new Refuse(400, "该账号已注册");
            if (r.str("user_password").isEmpty()) throw new Refuse(400, "请设置登录密码");
            checkCode(s, acc, r.str("code"));
            if (!inv.isEmpty() && s.rows("users", u -> inv.equalsIgnoreCase(s(u, "inviteCode"))).isEmpty()) throw new Refuse(400, "邀请码不存在");
            newUser(s, acc, r.str("user_password"));
            return null;
        });
        s.on("api/admin/checkVerCode", r -> {
            String hit = null;
            for (Map.Entry<String, String> e : s.codes.entrySet()) if (e.getValue().equals(r.str("verCode"))) hit = e.getKey();
            if (hit == null) throw new Refuse(400, "验证码错误");
            s.verified.put(who(r), hit);
            return null;
        });
        s.on("api/admin/forgetPasswordNew", r -> {
            JsonObject u = account(s, r.str("user_mobile"));
            if (u == null) throw new Refuse(400, "该账号未注册");
            checkCode(s, r.str("user_mobile"), r.str("code"));
            if (r.str("newPassword").isEmpty() || !r.str("newPassword").equals(r.str("rePassword"))) throw new Refuse(400, "两次输入的密码不一致");
            u.addProperty("password", r.str("newPassword"));
            return null;
        });
        s.on("api/admin/changePassword", r -> {
            JsonObject u = r.user();
            String np = r.first("newPassword", "password", "user_password"), old = r.first("oldPassword"), code = r.first("verCode", "code");
            if (np.isEmpty()) throw new Refuse(400, "请输入新密码");
            if (!r.str("rePassword").isEmpty() && !r.str("rePassword").equals(np)) throw new Refuse(400, "两次输入的密码不一致");
            String v = s.verified.get(who(r));
            boolean ok = !old.isEmpty() ? old.equals(s(u, "password"))
                    : !code.isEmpty() ? code.equals(s.codes.get(s(u, "userMobile"))) || code.equals(s.codes.get(s(u, "email")))
                    : v != null && (v.equals(s(u, "userMobile")) || v.equals(s(u, "email")));
            if (!ok) throw new Refuse(400, old.isEmpty() ? "请先完成身份验证" : "原密码错误");
            u.addProperty("password", np);
            s.verified.remove(who(r));
            return null;
        });
        s.on("api/admin/changeMobile", r -> {
            JsonObject u = r.user();
            String acc = s.verified.get(who(r));
            if (acc == null || acc.equals(s(u, "userMobile")) || acc.equalsIgnoreCase(s(u, "email"))) throw new Refuse(400, "请先验证新的手机号");
            JsonObject other = account(s, acc);
            if (other != null && other != u) throw new Refuse(400, "该账号已被其他用户使用");
            u.addProperty(acc.contains("@") ? "email" : "userMobile", acc);
            s.verified.remove(who(r));
            return null;
        });
        s.on("api/admin/checkLoginPassWord", r -> {
            JsonObject u = r.user();
            if (!r.str("password").equals(s(u, "password"))) throw new Refuse(400, "密码错误");
            s.verified.put(who(r), s(u, "userMobile").isEmpty() ? s(u, "email") : s(u, "userMobile"));
            return null;
        });
        s.on("api/user/echoUserInfo", r -> userBean(r.user(), 1));
        s.on("api/user/changeUserInfo", r -> {
            JsonObject u = r.user();
            if (r.str("userName").isEmpty() && r.str("userHead").isEmpty()) throw new Refuse(400, "昵称不能为空");
            if (r.str("userName").length() > 20) throw new Refuse(400, "昵称不能超过20个字");
            if (!r.str("userName").isEmpty()) u.addProperty("userName", r.str("userName"));
            if (!r.str("userHead").isEmpty()) u.addProperty("userHead", r.str("userHead"));
            return null;
        });
        s.on("api/admin/uploadImg", r -> {
            JsonObject img = upload(s, r), u = r.userOrNull();
            if (u != null) u.addProperty("userHead", s(img.getAsJsonObject("URL"), "readPath"));
            return img;
        });
        s.on("api/realName/shiFouSheZhiTraderPassword", r -> {
            boolean set = !s(r.user(), "tradePassword").isEmpty();
            return o("isSet", set, "status", set ? 1 : 0);
        });
        s.on("api/realName/setTraderPassword", r -> {
            String p = r.first("traderPassword", "tradePassword", "password");
            if (p.isEmpty()) throw new Refuse(400, "请输入交易密码");
            r.user().addProperty("tradePassword", p);
            return null;
        });
        s.on("api/realName/checkTraderPassword", r -> {
            String p = r.first("traderPassword", "tradePassword", "password");
            return o("isRight", !p.isEmpty() && p.equals(s(r.user(), "tradePassword")));
        });
        s.on("api/loginDevice/trustDevice", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : list(r.user().getAsJsonArray("devices")))
                l.add(o("loginDeviceId", i(d, "loginDeviceId"), "deviceName", s(d, "deviceName"), "loginTime", time(at(s, d)),
                        "isLogin", s(d, "deviceToken").equals(r.header("deviceToken")) ? 1 : 0));
            return o("trustDevice", l);
        });
        s.on("api/loginDevice/deleteTrustDevice", r -> {
            JsonArray ds = r.user().getAsJsonArray("devices");
            for (JsonObject d : list(ds))
                if (i(d, "loginDeviceId") == r.id("loginDeviceId")) {
                    if (s(d, "deviceToken").equals(r.header("deviceToken"))) throw new Refuse(400, "不能删除当前登录的设备");
                    ds.remove(d);
                    return null;
                }
            throw new Refuse(400, "设备不存在");
        });

        // Unlike the WeChat OAuth token endpoint, which also checks appid, secret and grant_type
        // and accepts each code only once, this route ignores every argument but code. Any
        // non-empty code succeeds, and the same code gives the same token and openid every time.
        // The tokens are built as "wxat_"/"wxrt_"/"openid_" plus the code. An empty code gives
        // errcode 40029.
        s.on("sns/oauth2/access_token", r -> r.str("code").isEmpty() ? o("errcode", 40029, "errmsg", "invalid code")
                : o("access_token", "wxat_" + r.str("code"), "expires_in", 7200, "refresh_token", "wxrt_" + r.str("code"), "openid", "openid_" + r.str("code"), "scope", "snsapi_userinfo"));
        // WeChat's userinfo endpoint validates the access token, its expiry and its openid
        // pairing, and returns the user's real profile. This route only checks the "wxat_" prefix,
        // so tokens never expire and are not bound to the openid sent. It echoes that openid and
        // builds a nickname from it, and the sex, province, city and country values are fixed.
        s.on("sns/userinfo", r -> !r.str("access_token").startsWith("wxat_") ? o("errcode", 40001, "errmsg", "invalid credential")
                : o("openid", r.str("openid"), "nickname", "微信用户" + r.str("openid").replace("openid_", ""), "sex", 1, "province", "浙江", "city", "杭州",
                "country", "中国", "headimgurl", "/img/wx-" + r.str("openid") + ".png", "privilege", new JsonArray()));
        s.on("api/wechatLogin/checkWechatBind", r -> {
            List<JsonObject> u = s.rows("users", x -> !r.str("openId").isEmpty() && r.str("openId").equals(s(x, "openId")));
            return u.isEmpty() ? o("user", o("loginStatus", 0)) : userBean(u.get(0), 1);
        });
        s.on("api/wechatLogin/checkAccountInfo", r -> {
            String open = r.str("openId"), acc = r.str("userMobile");
            if (open.isEmpty()) throw new Refuse(400, "微信授权信息缺失，请重新授权");
            if (!acc.matches(PHONE) && !acc.matches(EMAIL)) throw new Refuse(400, "请输入正确的手机号");
            checkCode(s, acc, r.str("verCode"));
            JsonObject u = account(s, acc);
            if (u != null && !s(u, "openId").isEmpty() && !s(u, "openId").equals(open)) throw new Refuse(400, "该账号已绑定其他微信");
            if (u == null) u = newUser(s, acc, "");
            u.addProperty("openId", open);
            u.addProperty("wechatNickName", r.str("wechatNickName"));
            u.addProperty("wechatHead", r.str("wechatHead"));
            return userBean(u, s(u, "password").isEmpty() ? 0 : 1);
        });
        s.on("api/wechatLogin/getWechatLogin", r -> {
            JsonObject u = account(s, r.str("userMobile"));
            String inv = r.str("inviteCode");
            if (u == null || !r.str("openId").equals(s(u, "openId"))) throw new Refuse(400, "请先绑定手机号");
            if (r.str("userPassword").isEmpty()) throw new Refuse(400, "请设置登录密码");
            if (!inv.isEmpty() && s.rows("users", x -> x != u && inv.equalsIgnoreCase(s(x, "inviteCode"))).isEmpty()) throw new Refuse(400, "邀请码不存在");
            u.addProperty("password", r.str("userPassword"));
            return userBean(u, 1);
        });
        s.on("api/wechatLogin/bindWechat", r -> {
            JsonObject u = r.user();
            if (r.str("openId").isEmpty()) throw new Refuse(400, "微信授权信息缺失，请重新授权");
            if (s.rows("users", x -> x != u && r.str("openId").equals(s(x, "openId"))).size() > 0) throw new Refuse(400, "该微信已绑定其他账号");
            u.addProperty("openId", r.str("openId"));
            u.addProperty("wechatNickName", r.str("wechatNickName"));
            u.addProperty("wechatHead", r.str("wechatHead"));
            return null;
        });
        s.on("api/wechatLogin/getWechatInfo", r -> {
            JsonObject u = r.user();
            boolean b = !s(u, "openId").isEmpty();
            return o("wechatInfo", o("ifBind", b ? 1 : 0, "wechatNickName", b ? s(u, "wechatNickName") : "", "wechatHead", b ? s(u, "wechatHead") : ""));
        });
        s.on("api/wechatLogin/unBind", r -> {
            JsonObject u = r.user();
            if (s(u, "openId").isEmpty()) throw new Refuse(400, "尚未绑定微信");
            for (String k : new String[]{"openId", "wechatNickName", "wechatHead"}) u.remove(k);
            return null;
        });

        s.on("api/consignee/listConsignee", r -> {
            int uid = r.uid();
            List<String> pids = r.strings("productList");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : s.rows("addresses", x -> i(x, "userId") == uid)) {
                boolean ok = pids.stream().noneMatch(p -> in(prod(s, Integer.parseInt(p)), "noDeliver", s(a, "province")));
                JsonObject c = a.deepCopy();
                c.addProperty("isDeliver", ok);
                c.addProperty("deliver", ok);
                l.add(c);
            }
            l.sort(Comparator.comparingInt(a -> -i(a, "isDefault")));
            return o("consigneeList", l);
        });
        s.on("api/consignee/findConsignee", r -> {
            boolean far = in(s.db, "remote", s(address(s, r.uid(), r.id("consigneeId")), "province"));
            return o("unSend", far, "isUnSend", far, "des", far ? "该地址属于偏远地区，发货时效可能延长，是否继续下单？" : "");
        });
        s.on("api/consignee/addConsignee", r -> {
            int uid = r.uid();
            List<JsonObject> mine = s.rows("addresses", x -> i(x, "userId") == uid);
            if (mine.size() >= 10) throw new Refuse(400, "最多只能添加10个收货地址");
            JsonObject a = o("consigneeId", s.nextId(), "userId", uid, "isDefault", 0);
            fillAddress(r, a);
            s.table("addresses").add(a);
            if (mine.isEmpty() || flag(r, "isDefault")) makeDefault(s, a);
            return null;
        });
        s.on("api/consignee/editConsignee", r -> {
            JsonObject a = address(s, r.uid(), r.id("consigneeId")), copy = a.deepCopy();
            fillAddress(r, copy);
            copy.entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
            if (flag(r, "isDefault")) makeDefault(s, a);
            return null;
        });
        s.on("api/consignee/deleteConsignee", r -> {
            int uid = r.uid();
            JsonObject a = address(s, uid, r.id("consigneeId"));
            s.table("addresses").remove(a);
            List<JsonObject> rest = s.rows("addresses", x -> i(x, "userId") == uid);
            if (i(a, "isDefault") == 1 && !rest.isEmpty()) makeDefault(s, rest.get(0));
            return null;
        });
        s.on("api/consignee/defaultConsignee", r -> {
            makeDefault(s, address(s, r.uid(), r.id("consigneeId")));
            return null;
        });

        s.on("api/productClass/firstProductList", r -> o("list", s.table("classes")));
        s.on("api/productClass/productListById", r -> o("list", page(onSale(s, p -> i(p, "classId") == r.id("productClassId")).stream().map(Shop::flat).collect(Collectors.toList()),
                r.num("pageNo", 1), r.num("pageSize", 20), "list")));
        s.on("api/esProduct/newShopMatchQuery", r -> o("productMapList", onSale(s, p -> (s(p, "name") + s(p, "ad")).toLowerCase().contains(r.str("name").toLowerCase()))
                .stream().map(Shop::card).collect(Collectors.toList())));
        s.on("api/product/queryProductNew", r -> {
            JsonObject p = prod(s, r.id("productId")), c = card(p);
            c.add("attrList", json(attrList(p)));
            c.addProperty("productDescriptionUrl", "/stub/product-" + i(p, "id") + ".html");
            return c;
        });
        s.on("api/product/queryProductForAndroid", r -> {
            JsonObject p = prod(s, r.id("productId"));
            List<JsonObject> l = new ArrayList<>(List.of(o("type", 1, "productImgUrl", "/img/d" + i(p, "id") + "-1.png"), o("type", 3, "productDescription", s(p, "ad")),
                    o("type", 1, "productImgUrl", "/img/d" + i(p, "id") + "-2.png")));
            if (p.has("link")) l.add(o("type", 4, "productUrl", "/stub/product-" + i(p, "id") + ".html"));
            return o("productDescriptionList", l);
        });
        Route activity = r -> shopPage(onSale(s, p -> in(p, "showTypes", r.num("showType", 3))).stream().map(Shop::flat).collect(Collectors.toList()),
                r.num("pageNo", 1), r.num("pageSize", 20));
        s.on("shopapp/tripShop/getActivityProductList", activity);
        s.on("api/tripShop/getActivityProductList", activity);
        s.on("api/specialArea/selectShopSpecialAreatItemPage", r -> shopPage(onSale(s, p -> in(p, "special", r.num("specialAreatId", 0))).stream()
                .map(Shop::flat).collect(Collectors.toList()), r.num("pageNo", 1), r.num("pageSize", 20)));
        Route home = r -> o("product", page(onSale(s, p -> !r.b.has("productClassId") || i(p, "classId") == r.num("productClassId", 0)).stream()
                .map(Shop::card).collect(Collectors.toList()), r.num("page", r.num("pageNo", 1)), r.num("pageSize", 10), "list"));
        s.on("api/product/productListForSanFang", home);
        s.on("api/product/newShopListProductNew", home);
        s.on("api/product/newShoplistProductByClass", home);
        Route banners = r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : list(s.table("banners"))) {
                JsonObject x = o("bannerImg", "/img/banner-" + i(b, "id") + ".png", "bannerLink", "", "haveLink", "0", "bannerLinkImg", "", "skipType", 0, "skipId", 0,
                        "productSourceType", 0, "productSource", 0, "productId", 0, "activityId", 0, "shopId", 0, "sortId", i(b, "id"), "clientType", 0,
                        "specialAreaType1", 0, "specialAreaType2", 0, "specialAreaTypeName", "", "productName", "", "shopName", "", "activityName", "");
                b.entrySet().forEach(e -> x.add(e.getKey(), e.getValue()));
                l.add(x);
            }
            return o("data", l);
        };
        s.on("api/bannerNew/bannerNewList", banners);
        s.on("api/banner/getNewShopBannerList", banners);
        s.on("api/haoWuJuIconConfig/selectIconConfigList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : list(s.table("icons"))) {
                JsonObject x = o("iconImg", "/img/icon-" + i(b, "id") + ".png", "iconStatus", 1, "iconName", s(b, "title"), "clientType", 0, "delFlag", 0);
                b.entrySet().forEach(e -> x.add(e.getKey(), e.getValue()));
                l.add(x);
            }
            return o("listResult", l);
        });
        s.on("api/shop/selectShop", r -> {
            JsonObject sh = s.row("shops", "shopId", i(prod(s, r.id("productId")), "shopId"));
            return o("shop", o("shopId", i(sh, "shopId"), "shopName", s(sh, "shopName"), "shopLogo", s(sh, "shopLogo")));
        });
        s.on("api/audit/selectAptitudes", r -> {
            JsonObject sh = s.row("shops", "shopId", r.id("shopId"));
            if (sh == null) throw new Refuse(400, "店铺不存在");
            int id = i(sh, "shopId");
            return o("shopManagerAptitudes", o("id", id, "shopId", id, "businessLicense", "/img/license-" + id + ".png", "businessLicenseCompanyName", s(sh, "company"),
                    "businessLicenseNumber", s(sh, "license"), "businessLicenseCompanyAddress", "浙江省杭州市", "businessLicenseStartDate", "2019-03-01",
                    "businessLicenseEndDate", "长期", "businessLicenseRange", "食品、日用百货、电子产品销售", "identityCardBackImgUrl", "/img/idback-" + id + ".png",
                    "identityCardFrontImgUrl", "/img/idfront-" + id + ".png", "legalPersonName", s(sh, "person"), "legalPersonIdNum", "3301**********0000",
                    "legalPersonAddress", "浙江省杭州市", "legalPersonStartDate", "2018-01-01", "legalPersonEndDate", "2038-01-01", "bankCardOpenLicense", "/img/bank-" + id + ".png",
                    "bankCardOpenBank", "中国工商银行杭州分行", "bankCardSettlementAccount", "6222********0000", "createTime", "2019-03-01T10:00:00", "updateTime", "2024-01-01T10:00:00"));
        });
        s.on("api/activityTimeLimit/getBuyNumByUser", r -> {
            int uid = r.uid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : r.objects("productMapList")) {
                JsonObject p = prod(s, i(m, "productId"));
                l.add(o("skuId", i(m, "skuId"), "isLimit", i(p, "buyNum") > 0 ? 1 : 0,
                        "limitBuyNum", i(p, "buyNum") > 0 ? remaining(s, uid, p) : i(sku(p, i(m, "skuId")), "stock")));
            }
            return o("userBuyMaps", l);
        });

        s.on("api/shoppingCart/listProductInCart", r -> {
            int uid = r.uid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.rows("cart", x -> i(x, "userId") == uid)) {
                JsonObject p = prod(s, i(c, "productId")), k = sku(p, i(c, "skuId")), b = productBean(p);
                b.addProperty("customNumber", i(c, "productNum"));
                l.add(0, o("shoppingCart", o("shoppingCartId", i(c, "shoppingCartId"), "userId", uid, "productId", i(p, "id"), "productNum", i(c, "productNum"),
                        "addTime", time(at(s, c)), "skuId", i(k, "id"), "isSelect", false), "product", b, "productImgs", imgs(p), "isLimit", i(p, "buyNum") > 0 ? 1 : 0,
                        "sku", skuBean(p, k), "skuValueString", attrText(k), "buyNum", i(p, "buyNum") > 0 ? remaining(s, uid, p) : i(k, "stock")));
            }
            return o("shoppingCartList", l);
        });
        s.on("api/shoppingCart/addProductToCart", r -> {
            int uid = r.uid(), n = r.num("productNum", 1);
            JsonObject p = prod(s, r.id("productId")), k = sku(p, r.id("skuId"));
            if (i(p, "status") != 1) throw new Refuse(400, "商品已下架");
            if (n < 1) throw new Refuse(400, "购买数量有误");
            JsonObject line = s.rows("cart", x -> i(x, "userId") == uid && i(x, "skuId") == i(k, "id")).stream().findFirst().orElse(null);
            int total = n + (line == null ? 0 : i(line, "productNum"));
            if (total > i(k, "stock")) throw new Refuse(400, "库存不足");
            if (i(p, "buyNum") > 0 && total > remaining(s, uid, p)) throw new Refuse(400, "该商品每人限购" + i(p, "buyNum") + "件");
            if (line == null) s.table("cart").add(o("shoppingCartId", s.nextId(), "userId", uid, "productId", i(p, "id"), "skuId", i(k, "id"), "productNum", n, "at", System.currentTimeMillis()));
            else line.addProperty("productNum", total);
            return null;
        });
        s.on("api/shoppingCart/deleteProductListInCart", r -> {
            int uid = r.uid();
            List<String> ids = r.strings("shoppingCartIdList");
            if (ids.isEmpty()) throw new Refuse(400, "请选择要删除的商品");
            s.rows("cart", x -> i(x, "userId") == uid && ids.contains(s(x, "shoppingCartId"))).forEach(x -> s.table("cart").remove(x));
            return null;
        });

        s.on("api/collectShop/addProductToCollect", r -> {
            int uid = r.uid(), pid = i(prod(s, r.id("productId")), "id");
            if (s.rows("favs", f -> i(f, "userId") == uid && i(f, "productId") == pid).isEmpty())
                s.table("favs").add(o("collectShopId", s.nextId(), "userId", uid, "productId", pid, "at", System.currentTimeMillis()));
            return null;
        });
        s.on("api/collectShop/isExist", r -> {
            int uid = r.uid(), pid = r.id("productId");
            List<JsonObject> f = s.rows("favs", x -> i(x, "userId") == uid && i(x, "productId") == pid);
            return o("b", !f.isEmpty(), "isExist", !f.isEmpty(), "collectShopId", f.isEmpty() ? 0 : i(f.get(0), "collectShopId"));
        });
        s.on("api/collectShop/delProductFromCollect", r -> {
            int uid = r.uid();
            List<JsonObject> f = s.rows("favs", x -> i(x, "userId") == uid && i(x, "collectShopId") == r.id("collectShopId"));
            if (f.isEmpty()) throw new Refuse(400, "该商品未收藏");
            s.table("favs").remove(f.get(0));
            return null;
        });
        s.on("api/collectShop/delProductListFromCollect", r -> {
            int uid = r.uid();
            List<String> ids = r.strings("collectShopIdList");
            if (ids.isEmpty()) throw new Refuse(400, "请选择要删除的收藏");
            s.rows("favs", x -> i(x, "userId") == uid && ids.contains(s(x, "collectShopId"))).forEach(x -> s.table("favs").remove(x));
            return null;
        });
        s.on("api/collectShop/listCollectShop", r -> {
            int uid = r.uid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : s.rows("favs", x -> i(x, "userId") == uid)) {
                JsonObject p = prod(s, i(f, "productId"));
                l.add(0, o("collectShop", o("collectShopId", i(f, "collectShopId"), "userId", uid, "productId", i(p, "id"), "addTime", time(at(s, f)), "checkStatus", 0),
                        "product", productBean(p), "skuList", skus(p).stream().map(k -> skuBean(p, k)).collect(Collectors.toList()), "productImgs", imgs(p)));
            }
            return o("collectShopList", l);
        });
        s.on("api/collectShop/count", r -> {
            int uid = r.uid();
            return o("count", s.rows("favs", x -> i(x, "userId") == uid).size());
        });
        s.on("api/browsingHistory/addBrowsingHistory", r -> {
            int uid = r.uid(), pid = i(prod(s, r.id("productId")), "id");
            long now = System.currentTimeMillis();
            String today = time(now).substring(0, 10);
            List<JsonObject> same = s.rows("history", h -> i(h, "userId") == uid && i(h, "productId") == pid && time(at(s, h)).startsWith(today));
            if (same.isEmpty()) s.table("history").add(o("browsingId", s.nextId(), "userId", uid, "productId", pid, "at", now));
            else same.get(0).addProperty("at", now);
            return null;
        });
        s.on("api/browsingHistory/getBHAndroid", r -> {
            int uid = r.uid();
            List<JsonObject> hs = s.rows("history", h -> i(h, "userId") == uid), l = new ArrayList<>();
            hs.sort(Comparator.comparingLong(h -> -at(s, h)));
            for (JsonObject h : hs) {
                JsonObject p = prod(s, i(h, "productId")), b = productBean(p);
                long t = at(s, h);
                l.add(o("browsingId", s(h, "browsingId"), "userId", "" + uid, "productId", "" + i(p, "id"), "browsingTime", time(t), "browsingTimeMilliSecond", "" + t,
                        "browsingHistoryDate", time(t).substring(0, 10), "productImg", img(p, 1), "productName", s(p, "name"), "productPrice", b.get("productPrice"),
                        "atoshiGiftRatio", 0.1, "checkStatus", 0, "productLabelUrl", b.get("productLabelUrl"), "pictureUrl", b.get("pictureUrl"), "yuanzibi", b.get("yuanzibi"),
                        "type", i(p, "status"), "givenCalculatePower", "0", "skuType", s(p, "unit"), "buyNum", i(p, "buyNum")));
            }
            return o("dateBrowsingHistoryList", l);
        });
        s.on("api/browsingHistory/removeBrowsingHistory", r -> {
            int uid = r.uid();
            List<String> ids = r.strings("browsingIds");
            if (ids.isEmpty()) throw new Refuse(400, "请选择要删除的足迹");
            s.rows("history", x -> i(x, "userId") == uid && ids.contains(s(x, "browsingId"))).forEach(x -> s.table("history").remove(x));
            return null;
        });
        s.on("api/browsingHistory/count", r -> {
            int uid = r.uid();
            List<JsonObject> os = s.rows("orders", x -> i(x, "userId") == uid && !x.has("deleted"));
            java.util.function.IntFunction<Long> n = st -> os.stream().filter(x -> i(x, "orderStatus") == st).count();
            return o("count", s.rows("history", x -> i(x, "userId") == uid).size(), "waitSendCount", n.apply(2), "waitReceiveCount", n.apply(7),
                    "waitEvaluateCount", n.apply(8), "portionSendCount", n.apply(6));
        });

        s.on("api/jinDouAccount/searchAccount", r -> {
            int uid = r.uid();
            BigDecimal bal = BigDecimal.ZERO, total = BigDecimal.ZERO, up = BigDecimal.ZERO;
            for (JsonObject f : s.rows("flows", x -> i(x, "userId") == uid)) {
                BigDecimal v = new BigDecimal(s(f, "jinDouNum"));
                bal = i(f, "rollType") == 1 ? bal.add(v) : bal.subtract(v);
                if (i(f, "rollType") == 1) total = total.add(v);
            }
            for (JsonObject p : Orders.pendingBeans(s, uid)) up = up.add(new BigDecimal(s(p, "jinDouNum")));
            return o("jinDouAccount", o("balance", plain(bal), "totalNum", plain(total), "upcoming", plain(up)));
        });
        s.on("api/jinDouAccount/searchAccountFlow", r -> {
            int uid = r.uid(), month = r.num("monthNum", 0);
            List<JsonObject> l = new ArrayList<>();
            if (r.num("jinDouType", 1) == 2) l.addAll(Orders.pendingBeans(s, uid));
            else {
                List<JsonObject> fs = s.rows("flows", x -> i(x, "userId") == uid);
                fs.sort(Comparator.comparingLong(f -> at(s, f)));
                BigDecimal bal = BigDecimal.ZERO;
                for (JsonObject f : fs) {
                    BigDecimal v = new BigDecimal(s(f, "jinDouNum"));
                    bal = i(f, "rollType") == 1 ? bal.add(v) : bal.subtract(v);
                    l.add(0, o("id", i(f, "id"), "userId", uid, "jinDouNum", v, "jinDouType", 1, "refId", i(f, "orderId"), "flowName", s(f, "flowName"),
                            "createTime", time(at(s, f)), "flowType", i(f, "flowType"), "rollType", i(f, "rollType"), "jinDouNumStr", plain(v), "finishBalance", plain(bal),
                            "accountFlowMap", o("orderId", s(f, "orderId"), "orderItemId", s(f, "itemId"))));
                }
            }
            l.removeIf(f -> month != 0 && !s(f, "createTime").replace("-", "").startsWith("" + month));
            return o("accountFlowList", page(l, r.num("pageNum", 1), r.num("pageSize", 20), "list"));
        });

        s.on("api/advice/uploadImage", r -> upload(s, r));
        s.on("api/advice/addAdvice", r -> {
            int uid = r.uid(), type = r.num("type", 1);
            if (r.str("content").isEmpty()) throw new Refuse(400, type == 2 ? "请填写投诉内容" : "请填写问题描述");
            if (!r.str("mobile").isEmpty() && !r.str("mobile").matches(PHONE)) throw new Refuse(400, "请填写正确的手机号");
            if (type == 2 && r.str("complaintPersonnel").isEmpty()) throw new Refuse(400, "请填写投诉对象");
            s.table("advice").add(o("adviceId", s.nextId(), "userId", uid, "type", type, "problemType", r.b.get("problemType"), "content", r.str("content"),
                    "mobile", r.str("mobile"), "complaintPersonnel", r.str("complaintPersonnel").isEmpty() ? null : r.str("complaintPersonnel"),
                    "images", r.strings("images"), "at", System.currentTimeMillis(), "read", true, "responds", new JsonArray()));
            return null;
        });
        s.on("api/advice/adviceList", r -> {
            int uid = r.uid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : s.rows("advice", x -> i(x, "userId") == uid))
                l.add(0, o("adviceId", i(a, "adviceId"), "type", i(a, "type"), "problemType", a.get("problemType"), "complaintPersonnel", a.get("complaintPersonnel"),
                        "cTime", time(at(s, a)), "content", s(a, "content"), "responsStatus", a.getAsJsonArray("responds").size() == 0 ? 1 : 2));
            return o("advice", page(l, r.num("page", 1), r.num("pageSize", 20), "list"));
        });
        s.on("api/advice/adviceRespond", r -> {
            int uid = r.uid();
            JsonObject a = s.row("advice", "adviceId", r.id("adviceId"));
            if (a == null || i(a, "userId") != uid) throw new Refuse(400, "反馈不存在");
            a.addProperty("read", true);
            List<JsonObject> l = new ArrayList<>();
            int n = 0;
            for (JsonObject x : list(a.getAsJsonArray("responds")))
                l.add(o("adviceRespondId", i(x, "adviceRespondId"), "adviceRespond", s(x, "adviceRespond"), "cTime", time(at(s, x)), "adminName", s(x, "adminName"),
                        "sort", ++n, "adviceId", i(a, "adviceId"), "isReply", 1));
            return o("adviceResponds", l);
        });
        s.on("api/advice/haveRespond", r -> {
            int uid = r.uid();
            return o("haveRespond", s.rows("advice", a -> i(a, "userId") == uid && !a.has("read") && a.getAsJsonArray("responds").size() > 0).isEmpty() ? 0 : 1);
        });
        s.on("api/version/query", r -> {
            JsonObject v = s.db.getAsJsonObject("version").deepCopy();
            v.addProperty("id", 1);
            return o("version", v);
        });
    }
}
