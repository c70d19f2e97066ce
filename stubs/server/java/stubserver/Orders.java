/*
 * Stand-in for the shop's backend server, part 2: orders, payment (no billing service: nothing is ever paid),
 * after-sale cases, reviews, and the seller's side of shipping and after-sale that the stand-in plays itself.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.ShopServer.*;
import static stubserver.Shop.plain;
import static stubserver.Shop.prod;

/**
 * Backs the order, payment, after-sale and review endpoints of the stub shop server, keeping every
 * record as JSON rows in ShopServer tables. Orders hold their items inline, and each item carries
 * its own state fields: os follows the order status, ev tracks reviewing and st tracks after-sale
 * (-1 none possible, 0 none, 1 in progress, 2 finished). After-sale applications live in
 * "applies", each with a current vs and a hist log written only through history. mount must run
 * first: normalize fills the derived fields on seed rows that the routes read, then the routes are
 * registered. The payment routes only return placeholder data, no code here sets status 2, and
 * only seller/ship and seller/afterSale act for the seller.
 */
final class Orders {
    private Orders() { }

    /**
     * Milliseconds throughout: PAY_WINDOW is 1,800,000 and RECEIVE_WINDOW is 864,000,000, added to
     * stored epoch-millisecond times to give countdown deadlines.
     */
    static final long MIN = 60_000L, HOUR = 60 * MIN, DAY = 24 * HOUR, PAY_WINDOW = 30 * MIN, RECEIVE_WINDOW = 10 * DAY;
    /**
     * Labels indexed by an application's vs (0 unused); history never stores 11 as vs, so routed
     * changes keep the index within 0..8.
     */
    static final String[] VS = {"", "审核中", "审核通过", "买家已退货", "商家已发货", "已拒绝", "已关闭", "买家已收货", "商家已收货"};

    /**
     * Seed order items name only a sku id, so this scans every sku of every product to find its
     * owner; an unknown sku is a 400 refusal, not null.
     */
    static JsonObject skuOwner(ShopServer s, int skuId) {
        for (JsonObject p : list(s.table("products"))) for (JsonObject k : Shop.skus(p)) if (i(k, "id") == skuId) return p;
        throw new Refuse(400, "商品规格不存在");
    }

    static List<JsonObject> items(JsonObject o) { return list(o.getAsJsonArray("items")); }

    /**
     * A missing order, another user's order and a soft-deleted one all give the same refusal.
     */
    static JsonObject order(Req r, int id) {
        JsonObject o = r.s.row("orders", "orderId", id);
        if (o == null || i(o, "userId") != r.uid() || o.has("deleted")) throw new Refuse(400, "订单不存在");
        return o;
    }

    /**
     * Scans all orders of all users and checks no ownership; returns null when no item has the id,
     * so callers that dereference the result assume the id exists.
     */
    static JsonObject itemAny(ShopServer s, int itemId) {
        for (JsonObject o : list(s.table("orders"))) for (JsonObject it : items(o)) if (i(it, "id") == itemId) return it;
        return null;
    }

    /**
     * Adds the ownership check that itemAny lacks, through the item's owning order.
     */
    static JsonObject item(Req r, int itemId) {
        JsonObject it = itemAny(r.s, itemId);
        if (it == null || i(orderOf(r.s, it), "userId") != r.uid()) throw new Refuse(400, "订单商品不存在");
        return it;
    }

    static JsonObject orderOf(ShopServer s, JsonObject it) { return s.row("orders", "orderId", i(it, "orderId")); }

    /**
     * Line total from the price frozen on the item at order time, e.g. "19.90" with num 3 gives
     * 59.70.
     */
    static BigDecimal cost(JsonObject it) { return money(s(it, "price")).multiply(BigDecimal.valueOf(i(it, "num"))); }

    /**
     * Reward beans per line: the per-unit "beans" string times num.
     */
    static BigDecimal beans(JsonObject it) { return new BigDecimal(s(it, "beans")).multiply(BigDecimal.valueOf(i(it, "num"))); }

    static BigDecimal goods(JsonObject o) { return items(o).stream().map(Orders::cost).reduce(BigDecimal.ZERO, BigDecimal::add); }

    /**
     * Free shipping from 99 up, otherwise 8: goods of 98.99 give 8, goods of 99.00 give 0.
     */
    static BigDecimal freight(BigDecimal goods) { return goods.compareTo(new BigDecimal("99")) >= 0 ? BigDecimal.ZERO : new BigDecimal("8"); }

    /**
     * Uses the freight stored on the order, not a fresh freight() call; setScale(2) without a
     * rounding mode throws ArithmeticException if the sum has more than two decimals.
     */
    static String amount(JsonObject o) { return goods(o).add(new BigDecimal(s(o, "freight"))).setScale(2).toPlainString(); }

    /**
     * Parts are joined with no separator.
     */
    static String address(JsonObject a) { return s(a, "province") + s(a, "city") + s(a, "area") + s(a, "addressDetail"); }

    /** A tracking entry's time, as a carrier gives it. */
    static String clock(long ms) { return time(ms).replace('T', ' '); }

    /**
     * A missing timestamp reads as 0, so an order never shipped has shipAt 0 in countdowns and
     * traces.
     */
    static long t(JsonObject j, String k) { return j.has(k) ? j.get(k).getAsLong() : 0; }

    /**
     * Builds the client's item view from the product's current name and image but the item's
     * frozen price, attr and states; evaluateId and applyId come through get, which gives null
     * when the item has none.
     */
    static JsonObject itemBean(ShopServer s, JsonObject it) {
        JsonObject p = prod(s, i(it, "productId")), b = Shop.productBean(p);
        return o("orderId", i(it, "orderId"), "newOrderItemId", i(it, "id"), "productId", i(p, "id"), "productName", s(p, "name"), "productImg", Shop.img(p, 1),
                "productAttrValue", s(it, "attr"), "skuId", i(it, "skuId"), "skuPrice", s(it, "price"), "itemCost", cost(it).toPlainString(), "productNum", i(it, "num"),
                "itemGivenAtoshi", plain(beans(it)), "itemGivenCalculate", "0", "evaluateStatus", i(it, "ev"), "evaluateId", it.get("evaluateId"), "status", i(it, "st"),
                "orderStatus", i(it, "os"), "returnApplyId", it.get("applyId"), "returnServiceType", i(it, "svc"),
                "pictureUrl", b.get("pictureUrl"), "productLabelUrl", b.get("productLabelUrl"));
    }

    /**
     * Order amount and pay amount are the same (no discounts). countDownTime is the receive
     * deadline shipAt + 10 days for status 7, otherwise the pay deadline at + 30 minutes, e.g. an
     * order placed at T shows T + 1,800,000.
     */
    static JsonObject tx(JsonObject o) {
        return o("orderId", i(o, "orderId"), "orderStatus", i(o, "orderStatus"), "orderAmount", amount(o), "payAmount", amount(o),
                "totalAtoshiAward", plain(items(o).stream().map(Orders::beans).reduce(BigDecimal.ZERO, BigDecimal::add)), "orderType", 2, "orderTime", t(o, "at"),
                "freightMount", s(o, "freight"), "remarks", s(o, "remarks"), "payType", s(o, "payType"), "countDownTime", i(o, "orderStatus") == 7 ? t(o, "shipAt") + RECEIVE_WINDOW : t(o, "at") + PAY_WINDOW,
                "userId", i(o, "userId"), "consigneeId", i(o.getAsJsonObject("addr"), "consigneeId"));
    }

    /**
     * Wraps every item twice over, once as the full item view and once as a product summary priced
     * at the item's order-time price.
     */
    static JsonObject listBean(ShopServer s, JsonObject o) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject it : items(o)) {
            JsonObject p = prod(s, i(it, "productId")), b = Shop.productBean(p);
            l.add(o("newOrderItem", itemBean(s, it), "product", o("productId", i(p, "id"), "productName", s(p, "name"), "productImg", Shop.img(p, 1),
                    "productPrice", s(it, "price"), "productLabelUrl", b.get("productLabelUrl"), "pictureUrl", b.get("pictureUrl")), "orderItem", o("productNum", i(it, "num"))));
        }
        return o("transactionOrder", tx(o), "orderItems", l);
    }

    /** Parcel k of an item; an item of the seed with "parcels": n ships in n parcels. */
    static JsonObject parcel(ShopServer s, JsonObject it, int k) {
        // Only the "parcels" count of an item (read by the express route) decides how many parcels
        // exist; everything here is recomputed on each call from item id, k and the current time.
        JsonObject o = orderOf(s, it), p = prod(s, i(it, "productId"));
        List<JsonObject> cos = list(s.table("expressCompanies"));
        // Carrier picked by (item id + k) mod table size, e.g. item 12, parcel 1, five companies
        // gives index 3; the expressCompanies table must not be empty.
        JsonObject c = cos.get((i(it, "id") + k) % cos.size());
        long ship = t(o, "shipAt"), now = System.currentTimeMillis();
        // Entries are added newest first, and the transit steps appear only once ship + 8h or ship
        // + 20h has passed, so the trace grows as real time goes by.
        List<JsonObject> trace = new ArrayList<>();
        // The signed entry uses the later of doneAt and ship so it never comes before the shipping
        // entry.
        if (i(it, "os") >= 8) trace.add(o("time", clock(Math.max(t(o, "doneAt"), ship)), "text", "快件已签收，签收人：本人。感谢使用" + s(c, "companyName")));
        if (ship + 20 * HOUR < now) trace.add(o("time", clock(ship + 20 * HOUR), "text", "快件已到达【" + s(o.getAsJsonObject("addr"), "city") + "营业部】，快递员正在派送"));
        if (ship + 8 * HOUR < now) trace.add(o("time", clock(ship + 8 * HOUR), "text", "快件已从【杭州转运中心】发出"));
        trace.add(o("time", clock(ship), "text", "商家已发货，" + s(c, "companyName") + "已揽收"));
        // The number is derived, not stored, so repeated calls agree: item 12, parcel 1 gives the
        // company code followed by 1000000000 + 95028 + 1 = 1000095029; the long literal keeps id
        // * 7919 from overflowing int.
        return o("expressNumber", s(c, "code") + (1_000_000_000L + i(it, "id") * 7919L + k), "expressPhone", "95338", "expressCompany", s(c, "companyName"),
                "productImg", Shop.img(p, 1), "productName", s(p, "name"), "status", i(it, "os") >= 8 ? 2 : 1, "list", trace);
    }

    /**
     * Beans still owed: items paid (os 2) or shipped (os 7) whose after-sale has not finished,
     * with a positive reward; add(0) puts later orders and items first.
     */
    static List<JsonObject> pendingBeans(ShopServer s, int uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : s.rows("orders", x -> i(x, "userId") == uid))
            for (JsonObject it : items(o))
                if ((i(it, "os") == 2 || i(it, "os") == 7) && i(it, "st") != 2 && beans(it).signum() > 0)
                    l.add(0, o("id", i(it, "id"), "userId", uid, "jinDouNum", beans(it), "jinDouType", 2, "refId", i(o, "orderId"), "flowName", "订单奖励（确认收货后发放）",
                            "createTime", time(Math.max(t(o, "paidAt"), t(o, "at"))), "flowType", 1, "rollType", 1, "jinDouNumStr", plain(beans(it)), "finishBalance", "",
                            "accountFlowMap", o("orderId", "" + i(o, "orderId"), "orderItemId", "" + i(it, "id"))));
        return l;
    }

    /**
     * Does not check the status itself; callers only call it on status 1, since a second call
     * would return the stock again.
     */
    static void cancel(ShopServer s, JsonObject o) {
        o.addProperty("orderStatus", 3);
        for (JsonObject it : items(o)) {
            JsonObject k = Shop.sku(prod(s, i(it, "productId")), i(it, "skuId"));
            // Returns the stock that submit deducted when the order was placed.
            k.addProperty("stock", i(k, "stock") + i(it, "num"));
            it.addProperty("os", 3);
            it.addProperty("st", -1);
        }
    }

    /**
     * Cancels, with stock return, every order still unpaid 30 minutes after placement.
     */
    static void expire(ShopServer s) {
        long now = System.currentTimeMillis();
        for (JsonObject o : s.rows("orders", x -> i(x, "orderStatus") == 1 && t(x, "at") + PAY_WINDOW < now)) cancel(s, o);
    }

    /**
     * In after-sale and backed by an application for this item in states 1 to 4; a refused (5)
     * application leaves st 1 but does not count as open.
     */
    static boolean open(ShopServer s, JsonObject it) {
        return i(it, "st") == 1 && !s.rows("applies", a -> i(a, "item") == i(it, "id") && i(a, "vs") >= 1 && i(a, "vs") <= 4).isEmpty();
    }

    /**
     * A finished refund-only application (svc 1) removes the item from the checks that close or
     * rate the whole order.
     */
    static boolean refunded(JsonObject it) { return i(it, "st") == 2 && i(it, "svc") == 1; }

    /**
     * The open check comes first so an item in after-sale gets that message even if it is also not
     * at os 7.
     */
    static void receive(ShopServer s, JsonObject it) {
        if (open(s, it)) throw new Refuse(400, "商品售后处理中，暂不能确认收货");
        if (i(it, "os") != 7) throw new Refuse(400, "商品尚未发货或已确认收货");
        JsonObject o = orderOf(s, it);
        it.addProperty("os", 8);
        // ev 8 is what lets addProductEvaluate create the first review.
        it.addProperty("ev", 8);
        // The bean reward is written as a flow row only here, when the item is received, and only
        // if positive.
        if (beans(it).signum() > 0)
            s.table("flows").add(o("id", s.nextId(), "userId", i(o, "userId"), "jinDouNum", plain(beans(it)), "flowType", 1, "rollType", 1, "flowName", "确认收货奖励",
                    "at", System.currentTimeMillis(), "orderId", i(o, "orderId"), "itemId", i(it, "id")));
        // The order completes once every item is received or refunded, e.g. two items where one
        // was refunded before shipping and the other is now received.
        if (items(o).stream().allMatch(x -> i(x, "os") >= 8 || refunded(x))) {
            o.addProperty("orderStatus", 8);
            o.addProperty("doneAt", System.currentTimeMillis());
        }
    }

    static void reviewed(ShopServer s, JsonObject it) {
        JsonObject o = orderOf(s, it);
        // 10 is tested before 9 because an order whose items are all at 10 also passes the >= 9
        // test; if neither holds the status stays as it was.
        if (items(o).stream().allMatch(x -> i(x, "ev") == 10 || refunded(x))) o.addProperty("orderStatus", 10);
        else if (items(o).stream().allMatch(x -> i(x, "ev") >= 9 || refunded(x))) o.addProperty("orderStatus", 9);
    }

    /**
     * History ids are apply id * 100 + 1-based position, e.g. the third entry of apply 57 is 5703.
     * Entry 11 marks an edit and is logged without changing vs; mAt moves on every entry.
     */
    static void history(JsonObject a, int vs, long at) {
        JsonArray h = a.getAsJsonArray("hist");
        h.add(o("returnApplyHistoryId", i(a, "returnApplyId") * 100 + h.size() + 1, "verifyStatus", vs, "at", at));
        if (vs != 11) a.addProperty("vs", vs);
        a.addProperty("mAt", at);
    }

    /**
     * The id is the time in whole seconds mod 1,000,000, e.g. at 1,700,000,123,456 ms gives 123;
     * the trace always has exactly one entry.
     */
    static JsonObject express(String company, String number, String phone, String remark, String text, long at) {
        return o("returnExpressId", (int) (at / 1000 % 1_000_000), "returnExpressCompany", company, "expressNumber", number, "contactPhone", phone,
                "remark", remark, "returnExpressList", List.of(o("time", time(at).replace('T', ' '), "text", text)));
    }

    /**
     * Maps the application's vs onto the item's st. vs 6 (closed) frees the item (0). vs 7 or 8,
     * or an approved refund-only (svc 1, vs 2), finishes it (2). Every other state, including
     * refused (5), keeps it in progress (1); && binds before ||.
     */
    static void linkItem(JsonObject it, JsonObject a) {
        int vs = i(a, "vs"), svc = i(a, "svc");
        it.addProperty("st", vs == 6 ? 0 : vs == 7 || vs == 8 || svc == 1 && vs == 2 ? 2 : 1);
        it.addProperty("applyId", i(a, "returnApplyId"));
        it.addProperty("svc", svc);
    }

    /**
     * Turns seed rows into the shape the routes read: relative "days" become timestamps, items get
     * price data from their sku, and applications get a synthetic history. Runs once from mount,
     * before any route.
     */
    static void normalize(ShopServer s) {
        for (JsonObject o : list(s.table("orders"))) {
            long at = s.days(o, "days");
            int st = i(o, "orderStatus");
            o.addProperty("at", at);
            // Paid ten minutes after placement for any status but unpaid (1) and cancelled (3);
            // shipped a day later for 6..10, done three days later for 8..10.
            if (st != 1 && st != 3) o.addProperty("paidAt", at + 10 * MIN);
            if (st >= 6 && st <= 10) o.addProperty("shipAt", at + DAY);
            if (st >= 8 && st <= 10) o.addProperty("doneAt", at + 3 * DAY);
            // The order keeps its own copy of the address, so later edits to the address row do
            // not change it.
            o.add("addr", s.row("addresses", "consigneeId", i(o, "addr")).deepCopy());
            for (JsonObject it : items(o)) {
                // Price, beans and attribute text are copied from the sku now, as submit does at
                // order time, so later sku changes leave the order alone.
                JsonObject p = skuOwner(s, i(it, "sku")), k = Shop.sku(p, i(it, "sku"));
                it.addProperty("orderId", i(o, "orderId"));
                it.addProperty("productId", i(p, "id"));
                it.addProperty("skuId", i(k, "id"));
                it.addProperty("price", s(k, "price"));
                it.addProperty("beans", s(k, "beans"));
                it.addProperty("attr", Shop.attrText(k));
                // Per-item states from the seed win; only missing ones default from the order
                // status, with ev 8 only for received orders and st -1 for statuses 1, 3 and 4.
                if (!it.has("os")) it.addProperty("os", st);
                if (!it.has("ev")) it.addProperty("ev", st == 8 ? 8 : 0);
                if (!it.has("st")) it.addProperty("st", st == 1 || st == 3 || st == 4 ? -1 : 0);
            }
            // Freight is stored after the loop because goods() needs every item's price.
            o.addProperty("freight", plain(freight(goods(o))));
        }
        for (JsonObject a : list(s.table("applies"))) {
            JsonObject it = itemAny(s, i(a, "item")), o = orderOf(s, it), reason = s.row("reasons", "returnReasonId", i(a, "reasonId"));
            long at = s.days(a, "days");
            int vs = i(a, "vs"), svc = i(a, "svc");
            a.addProperty("userId", i(o, "userId"));
            a.addProperty("orderId", i(o, "orderId"));
            a.addProperty("at", at);
            a.addProperty("reason", s(reason, "reasonName"));
            a.addProperty("num", i(it, "num"));
            // A seeded application claims the full line cost, unlike routed ones that take the
            // requested amount.
            a.addProperty("amount", cost(it).toPlainString());
            a.addProperty("freightAmount", "0");
            // Goods count as received (1) once the item has reached os 7.
            a.addProperty("goodsStatus", i(it, "os") >= 7 ? 1 : 0);
            a.add("imgs", new JsonArray());
            a.add("hist", new JsonArray());
            // The state path a seeded application is taken to have followed: refused (1,5), closed
            // (1,6), refund-only (1,2), return (1,2,3,8) or exchange (1,2,3,4,7).
            int[] path = vs == 5 ? new int[]{1, 5} : vs == 6 ? new int[]{1, 6} : svc == 1 ? new int[]{1, 2} : svc == 2 ? new int[]{1, 2, 3, 8} : new int[]{1, 2, 3, 4, 7};
            // Writes steps five hours apart up to and including the seeded vs. Since history sets
            // vs each time, a vs that is not on the path (e.g. an exchange seeded at 8) writes the
            // whole path and ends at its last state, 7.
            for (int n = 0; n < path.length && (n == 0 || path[n - 1] != vs); n++) history(a, path[n], at + n * 5 * HOUR);
            String phone = s(s.row("users", "userId", i(o, "userId")), "userMobile");
            // Uses the seeded vs, not the one history just set: buyer-sent and seller-received
            // states get a buyer shipment, and seller-shipped or buyer-received exchanges get a
            // seller shipment.
            if (vs == 3 || vs == 8) a.add("express", express("顺丰速运", "SF2024" + i(a, "returnApplyId"), phone, "", "买家已寄出，等待商家签收", at + 10 * HOUR));
            if (vs == 4 || vs == 7) a.add("express", express("中通快递", "ZTO2024" + i(a, "returnApplyId"), "0571-88886666", "", "商家已发出换货商品", at + 15 * HOUR));
            // Runs after the history so st follows the application's final vs.
            linkItem(it, a);
        }
        for (JsonObject rv : list(s.table("reviews"))) {
            rv.addProperty("at", s.days(rv, "days"));
            if (rv.has("addDays")) rv.addProperty("addAt", s.days(rv, "addDays"));
            for (String k : new String[]{"imgs", "addImgs"}) {
                List<String> l = new ArrayList<>();
                // The seed stores counts; they become paths like /img/r5i1.png and /img/r5i2.png
                // for evaluateId 5 with imgs 2, with the letter a for add-review images, and the
                // list replaces the count.
                for (int n = 1; n <= i(rv, k); n++) l.add("/img/r" + i(rv, "evaluateId") + k.charAt(0) + n + ".png");
                rv.add(k, json(l));
            }
            // Reviews without an item stay product-only; those with one copy its order data and
            // give the item a back-link through evaluateId.
            if (rv.has("item")) {
                JsonObject it = itemAny(s, i(rv, "item"));
                rv.addProperty("productId", i(it, "productId"));
                rv.addProperty("orderId", i(it, "orderId"));
                rv.addProperty("attr", s(it, "attr"));
                it.addProperty("evaluateId", i(rv, "evaluateId"));
            }
        }
    }

    static JsonObject apply(Req r, int id) {
        JsonObject a = r.s.row("applies", "returnApplyId", id);
        if (a == null || i(a, "userId") != r.uid()) throw new Refuse(400, "售后单不存在");
        return a;
    }

    /**
     * Unshipped paid items (os 2) allow refund only; shipped through rated items (7..10) allow
     * refund, return and exchange; any other state allows none.
     */
    static List<Integer> services(JsonObject it) {
        int os = i(it, "os");
        return os == 2 ? List.of(1) : os >= 7 && os <= 10 ? List.of(1, 2, 3) : List.of();
    }

    /**
     * Checks run in order: service allowed, item not already in or done with after-sale, fewer
     * than three applications ever for this item. The row returned is not stored; the caller
     * stores it after fillApply and history.
     */
    static JsonObject newApply(Req r, JsonObject it, int svc) {
        if (!services(it).contains(svc)) throw new Refuse(400, "该商品不支持此售后类型");
        // Reads as (st 1 and no shipped exchange) or st 2: an item in after-sale may apply again
        // only when its current application is an exchange the seller has shipped (vs 4).
        if (i(it, "st") == 1 && shippedExchange(r.s, it) == null || i(it, "st") == 2) throw new Refuse(400, i(it, "st") == 1 ? "该商品已在售后处理中" : "该商品售后已完成");
        if (r.s.rows("applies", a -> i(a, "item") == i(it, "id")).size() >= 3) throw new Refuse(400, "该商品申请售后已达3次");
        JsonObject o = orderOf(r.s, it);
        return o("returnApplyId", r.s.nextId(), "item", i(it, "id"), "svc", svc, "userId", i(o, "userId"), "orderId", i(o, "orderId"), "at", System.currentTimeMillis(),
                "num", i(it, "num"), "amount", "0", "freightAmount", "0", "goodsStatus", 0, "imgs", new JsonArray(), "hist", new JsonArray());
    }

    /** The item's exchange whose new goods the seller has shipped, or null: a new application ends (closes) it. */
    static JsonObject shippedExchange(ShopServer s, JsonObject it) {
        // Looks only at the application the item currently links to through applyId.
        JsonObject a = i(it, "st") == 1 ? s.row("applies", "returnApplyId", i(it, "applyId")) : null;
        return a != null && i(a, "svc") == 3 && i(a, "vs") == 4 ? a : null;
    }

    /**
     * Shared by new applications and edits, so every request field falls back to what the
     * application already holds. A refusal partway leaves the fields set before it changed.
     */
    static void fillApply(Req r, JsonObject a, JsonObject it) {
        String reason = r.str("returnReason");
        if (reason.isEmpty()) throw new Refuse(400, "请选择售后原因");
        a.addProperty("reason", reason);
        a.addProperty("reasonId", r.num("returnReasonId", 0));
        a.addProperty("explain", r.str("returnExplain"));
        if (r.b.has("goodsStatus")) a.addProperty("goodsStatus", r.num("goodsStatus", 0));
        // Images from imgList if sent, otherwise from imageUrlList; when neither is sent the
        // current list stays.
        if (r.b.has("imgList") || r.b.has("imageUrlList")) a.add("imgs", json(r.strings(r.b.has("imgList") ? "imgList" : "imageUrlList")));
        if (i(a, "svc") == 3) {
            JsonObject p = prod(r.s, i(it, "productId")), k = Shop.sku(p, r.num("skuId", i(a, "skuId")));
            int n = r.num("productNum", i(a, "num"));
            // compareTo ignores scale, so "10.0" and "10.00" count as the same price.
            if (money(s(k, "price")).compareTo(money(s(it, "price"))) != 0) throw new Refuse(400, "只能换成同价格的规格");
            if (n < 1 || n > i(it, "num")) throw new Refuse(400, "换货数量有误");
            // Stock is only checked, not reserved, for the replacement goods.
            if (i(k, "stock") < n) throw new Refuse(400, "所选规格库存不足");
            a.addProperty("skuId", i(k, "id"));
            a.addProperty("num", n);
            a.addProperty("consigneeId", i(Shop.address(r.s, r.uid(), r.num("consigneeId", i(a, "consigneeId"))), "consigneeId"));
        } else {
            // The cap adds the freight named in the request to the line cost, e.g. cost 59.70 and
            // freight 8 allow up to 67.70; zero or negative amounts are refused.
            BigDecimal max = cost(it).add(money(r.str("freightAmount"))), v = money(r.str("returnAmount"));
            if (v.signum() <= 0 || v.compareTo(max) > 0) throw new Refuse(400, "退款金额需大于0且不超过￥" + max.toPlainString());
            a.addProperty("amount", v.toPlainString());
            // A zero freight is stored as "0" rather than in the parsed value's own form.
            a.addProperty("freightAmount", money(r.str("freightAmount")).signum() == 0 ? "0" : money(r.str("freightAmount")).toPlainString());
        }
    }

    static JsonObject applyRow(ShopServer s, JsonObject a) {
        JsonObject it = itemAny(s, i(a, "item")), p = prod(s, i(it, "productId"));
        int os = i(it, "os");
        // Item os maps to the list's orderStatus: 1 gives 4, 3 gives 2, 7 gives 3, 8 and above
        // give 5, anything else (e.g. paid 2) gives 1.
        return o("returnApplyId", i(a, "returnApplyId"), "newOrderItemId", i(it, "id"), "orderId", i(a, "orderId"), "productId", i(p, "id"),
                "orderStatus", os == 1 ? 4 : os == 3 ? 2 : os == 7 ? 3 : os >= 8 ? 5 : 1, "returnServiceType", i(a, "svc"), "verifyStatus", i(a, "vs"),
                "img_Url", Shop.img(p, 1), "productName", s(p, "name"), "product_attr_value", s(it, "attr"), "skuPrice", s(it, "price"), "productNum", i(a, "num"),
                "return_type", VS[i(a, "vs")]);
    }

    /**
     * The purchase time is the order's placement, or the review time itself for reviews with no
     * item.
     */
    static JsonObject remark(ShopServer s, JsonObject rv) {
        JsonObject u = s.row("users", "userId", i(rv, "userId")), p = prod(s, i(rv, "productId")), it = rv.has("item") ? itemAny(s, i(rv, "item")) : null;
        long bought = it == null ? t(rv, "at") : t(orderOf(s, it), "at");
        boolean add = !s(rv, "addEvaluate").isEmpty();
        String name = s(u, "userName");
        // Anonymous reviews show only the first character of the name followed by ***.
        return o("evaluateId", i(rv, "evaluateId"), "orderId", rv.get("orderId"), "newOrderItemId", rv.get("item"), "productId", i(p, "id"), "userHead", s(u, "userHead"),
                "userName", i(rv, "anonymity") == 1 ? name.charAt(0) + "***" : name, "createTime", time(t(rv, "at")).substring(0, 10), "evaluateTime", time(t(rv, "at")).substring(0, 10),
                "evaluate", s(rv, "evaluate"), "productAttrValue", s(rv, "attr"), "attrValue", s(rv, "attr"), "productImg", Shop.img(p, 1), "productName", s(p, "name"),
                "productPrice", it == null ? s(Shop.cheapest(p), "price") : s(it, "price"), "givenAtoshi", it == null ? "0" : plain(beans(it)), "givenCalculatePower", "0",
                "integral", i(rv, "integral"), "haveImg", rv.getAsJsonArray("imgs").size() > 0 ? 1 : 0, "evaluateImgList", rv.get("imgs"),
                "haveAddEvaluate", add ? 1 : 0, "addEvaluate", s(rv, "addEvaluate"), "addEvaluateTime", add ? Math.max(0, (t(rv, "addAt") - bought) / DAY) : 0,
                "haveAddEvaluateImg", rv.getAsJsonArray("addImgs").size() > 0 ? 1 : 0, "addEvaluateImgList", rv.get("addImgs"), "isChange", add ? "0" : "1");
    }

    /**
     * Every line is validated before any stock changes, so a refusal leaves stock and tables
     * unchanged.
     */
    static JsonObject submit(Req r, boolean fromCart) {
        ShopServer s = r.s;
        int uid = r.uid();
        List<JsonObject> lines = r.objects("productMapList");
        if (lines.isEmpty()) throw new Refuse(400, "请选择要购买的商品");
        JsonObject addr = Shop.address(s, uid, r.num("consigneeId", 0));
        List<Object[]> picked = new ArrayList<>();
        for (JsonObject m : lines) {
            JsonObject p = prod(s, i(m, "productId")), k = Shop.sku(p, i(m, "skuId"));
            // before sums earlier lines for the same product row (compared by reference), so a
            // per-person limit of 2 passes lines of 1 and 1 but refuses a third.
            int n = i(m, "productNum"), before = picked.stream().filter(x -> x[0] == p).mapToInt(x -> (int) x[2]).sum();
            if (i(p, "status") != 1) throw new Refuse(400, "「" + s(p, "name") + "」已下架");
            if (n < 1) throw new Refuse(400, "购买数量有误");
            if (i(k, "stock") < n) throw new Refuse(400, "「" + s(p, "name") + "」库存不足");
            if (Shop.in(p, "noDeliver", s(addr, "province"))) throw new Refuse(400, "「" + s(p, "name") + "」不支持配送到该地址");
            if (i(p, "buyNum") > 0 && before + n > Shop.remaining(s, uid, p)) throw new Refuse(400, "「" + s(p, "name") + "」每人限购" + i(p, "buyNum") + "件");
            picked.add(new Object[]{p, k, n});
        }
        int id = s.nextId();
        JsonArray its = new JsonArray();
        for (Object[] x : picked) {
            JsonObject p = (JsonObject) x[0], k = (JsonObject) x[1];
            // Stock is taken when the order is placed, not when it is paid; cancel puts it back.
            k.addProperty("stock", i(k, "stock") - (int) x[2]);
            its.add(o("id", s.nextId(), "orderId", id, "productId", i(p, "id"), "skuId", i(k, "id"), "num", x[2], "price", s(k, "price"), "beans", s(k, "beans"),
                    "attr", Shop.attrText(k), "os", 1, "ev", 0, "st", -1));
        }
        JsonObject o = o("orderId", id, "userId", uid, "orderStatus", 1, "at", System.currentTimeMillis(), "addr", addr.deepCopy(), "remarks", r.str("remarks"),
                "payType", "", "shareUserId", r.str("shareUserId"), "items", its);
        // Freight is computed only after the items exist, since goods() reads them.
        o.addProperty("freight", plain(freight(goods(o))));
        s.table("orders").add(o);
        // Removes the listed cart ids, or, when none are sent, every cart row of this user for a
        // sku just ordered.
        if (fromCart) {
            List<String> ids = r.strings("shoppingCartIdList");
            List<Integer> skus = picked.stream().map(x -> i((JsonObject) x[1], "id")).collect(Collectors.toList());
            s.rows("cart", c -> i(c, "userId") == uid && (ids.isEmpty() ? skus.contains(i(c, "skuId")) : ids.contains(s(c, "shoppingCartId"))))
                    .forEach(c -> s.table("cart").remove(c));
        }
        return o("orderInfo", o("transactionOrder", tx(o), "orderItems", listBean(s, o).get("orderItems")));
    }

    /**
     * Guards the payment routes: cancelled gives one message, and every other status but 1 is
     * treated as already paid.
     */
    static JsonObject unpaid(Req r) {
        JsonObject o = order(r, r.id("orderId"));
        if (i(o, "orderStatus") == 3) throw new Refuse(400, "订单已失效");
        if (i(o, "orderStatus") != 1) throw new Refuse(400, "订单已支付");
        return o;
    }

    static void mount(ShopServer s) {
        // Must run before any route so the seeded rows carry the fields the handlers read.
        normalize(s);
        s.on("api/transactionOrder/calculateFreight", r -> {
            BigDecimal g = BigDecimal.ZERO;
            for (JsonObject m : r.objects("productMapList"))
                g = g.add(money(s(Shop.sku(prod(s, i(m, "productId")), i(m, "skuId")), "price")).multiply(BigDecimal.valueOf(Math.max(1, i(m, "productNum")))));
            return o("calculateFreight", freight(g).doubleValue());
        });
        s.on("api/transactionOrder/placeOrderNew", r -> submit(r, false));
        s.on("api/shoppingCart/placeOrderByCartNew", r -> submit(r, true));
        s.on("api/transactionOrder/listOrder", r -> {
            int uid = r.uid(), st = r.num("orderStatus", 0);
            // An orderStatus of 0 or less lists every non-deleted order of the user; results are
            // newest first by placement time.
            List<JsonObject> os = s.rows("orders", o -> i(o, "userId") == uid && !o.has("deleted") && (st <= 0 || i(o, "orderStatus") == st));
            os.sort(Comparator.comparingLong(o -> -t(o, "at")));
            return o("orderInfoList", page(os.stream().map(o -> listBean(s, o)).collect(Collectors.toList()), r.num("page", 1), r.num("pageSize", 10), "list"));
        });
        s.on("api/transactionOrder/getOrderById", r -> {
            JsonObject o = order(r, r.id("orderId")), a = o.getAsJsonObject("addr"), d = tx(o);
            JsonObject more = o("consigneeName", s(a, "consigneeName"), "consigneeMobile", s(a, "consigneeMobile"), "consigneeAddress", address(a),
                    "expressStatus", o.has("shipAt") ? 1 : 0, "totalCalculatePower", "0", "discountAmount", 0, "payDiscountAtoshi", "0", "payDiscountAtoshiText", "",
                    "expressTime", t(o, "shipAt"), "finishTime", t(o, "doneAt"), "payTime", o.has("paidAt") ? time(t(o, "paidAt")) : "",
                    "orderItemList", items(o).stream().map(it -> itemBean(s, it)).collect(Collectors.toList()));
            // The detail response is the summary from tx with the extra fields merged in.
            more.entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
            return o("order", d);
        });
        s.on("api/transactionOrder/getOrderItemByOrderId", r -> o("list", items(order(r, r.id("orderId"))).stream().map(it -> itemBean(s, it)).collect(Collectors.toList())));
        s.on("api/transactionOrder/cancerOrder", r -> {
            JsonObject o = order(r, r.id("orderId"));
            // Only unpaid orders can be cancelled; cancel itself does not check.
            if (i(o, "orderStatus") != 1) throw new Refuse(400, "订单当前状态不可取消");
            cancel(s, o);
            return null;
        });
        s.on("api/transactionOrder/deleteOverdueOrder", r -> {
            JsonObject o = order(r, r.id("orderId"));
            if (i(o, "orderStatus") != 3) throw new Refuse(400, "只能删除已失效的订单");
            // Deletion is a soft flag, after which order() refuses the id.
            o.addProperty("deleted", true);
            return null;
        });
        s.on("api/transactionOrder/receive", r -> {
            JsonObject o = order(r, r.id("orderId"));
            // Whole-order receipt is allowed at status 6 or 7 but refused outright while any item
            // is open. Only items at os 7 are received, so refunded or unshipped items are
            // skipped, and the last receive updates the order.
            if (i(o, "orderStatus") != 7 && i(o, "orderStatus") != 6) throw new Refuse(400, "订单当前状态不可确认收货");
            if (items(o).stream().anyMatch(it -> open(s, it))) throw new Refuse(400, "商品售后处理中，暂不能确认收货");
            for (JsonObject it : items(o)) if (i(it, "os") == 7) receive(s, it);
            return null;
        });
        s.on("api/transactionOrder/newOrderReceive", r -> {
            receive(s, item(r, r.id("newOrderId")));
            return null;
        });
        s.on("api/transactionOrder/getOrderExpressByOrderItemId", r -> {
            JsonObject it = item(r, r.id("orderItemId"));
            List<JsonObject> l = new ArrayList<>();
            // Unshipped items get an empty list; shipped ones get at least one parcel, or their
            // seed "parcels" count.
            for (int k = 0; i(it, "os") >= 7 && i(it, "os") <= 10 && k < Math.max(1, i(it, "parcels")); k++) l.add(parcel(s, it, k));
            return o("resultList", l);
        });

        s.on("api/pay/getPayTypeNew", r -> {
            // The fixed list is returned only for an order that is still unpaid.
            unpaid(r);
            return o("payType", List.of(o("payType", 1, "payText", "微信支付", "flag", 1, "checked", true), o("payType", 2, "payText", "支付宝支付", "flag", 1, "checked", false),
                    o("payType", 8, "payText", "快捷支付", "flag", 1, "checked", false), o("payType", 9, "payText", "支付宝支付", "flag", 1, "checked", false),
                    o("payType", 10, "payText", "微信支付", "flag", 1, "checked", false)));
        });
        s.on("api/transactionOrder/wechatPrePay", r -> {
            JsonObject o = unpaid(r);
            // Only the nonce varies; the remaining fields are placeholders, and no route here
            // marks the order paid.
            String nonce = Long.toHexString(s.rnd.nextLong());
            return o("result", o("flag", 1, "mwebUrl", "/stub/wxpay-" + i(o, "orderId") + ".html", "appid", "wx0000000000stub", "partnerid", "1900000000",
                    "prepayid", "wx" + i(o, "orderId") + nonce, "package", "Sign=WXPay", "packageValue", "Sign=WXPay", "noncestr", nonce,
                    "timestamp", "" + System.currentTimeMillis() / 1000, "sign", "STUB"), "yeePayUrl", "");
        });
        s.on("api/alipay/alipayPrePayForIosShop", r -> {
            JsonObject o = unpaid(r);
            // The amount is the order's goods plus stored freight, as in tx.
            return o("chargeId", "ch" + i(o, "orderId"), "data", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + i(o, "orderId") + "&total_amount=" + amount(o) + "&sign=STUB");
        });
        s.on("api/yeePay/pay", r -> o("yeePayUrl", "/stub/yeepay-" + i(unpaid(r), "orderId") + ".html", "result", o("flag", 0, "mwebUrl", "")));
        s.on("api/adaPay/preAdapay", r -> {
            JsonObject o = unpaid(r);
            return o("orderNo", "" + i(o, "orderId"), "payChannel", r.str("payChannel").isEmpty() ? "alipay" : r.str("payChannel"), "payAmt", amount(o),
                    "payInfo", "/stub/adapay-" + i(o, "orderId") + ".html");
        });
        s.on("api/adaPay/wxLiteMsg", r -> {
            r.user();
            return o("orginId", "gh_0000000stub", "pageUrl", "pages/pay/index");
        });
        s.on("api/transactionOrder/checkIfOrderPay", r -> {
            JsonObject o = order(r, r.id("orderId"));
            // Reports success for any status other than unpaid or cancelled; the award is parsed
            // back from the summary's plain string.
            if (i(o, "orderStatus") == 1 || i(o, "orderStatus") == 3) throw new Refuse(400, "订单未支付");
            return o("orderAmount", amount(o), "calculatePower", "0", "awardAtoshiNumber", new BigDecimal(s(tx(o), "totalAtoshiAward")).doubleValue());
        });
        s.on("api/wishPay/checkWishOrder", r -> {
            // Checks the user, then always refuses.
            r.user();
            throw new Refuse(400, "订单未支付");
        });

        s.on("api/returnProduct/getServiceType", r -> {
            JsonObject it = item(r, r.id("orderItemId")), o = orderOf(s, it);
            int n = s.rows("applies", a -> i(a, "item") == i(it, "id")).size();
            // The first matching case wins: three applications give -2, received with doneAt more
            // than 7 days ago gives -3, no available service gives -4, otherwise 1; the list is
            // sent even when isOk is negative.
            int ok = n >= 3 ? -2 : i(it, "os") >= 8 && t(o, "doneAt") > 0 && t(o, "doneAt") + 7 * DAY < System.currentTimeMillis() ? -3 : services(it).isEmpty() ? -4 : 1;
            String[] desc = {"", "未收到货，或与商家协商一致，只退款不退货", "已收到货，需要退还收到的商品", "已收到货，需要更换收到的商品"};
            return o("isOk", ok, "list", services(it).stream().map(t -> o("serviceType", t, "desc", desc[t])).collect(Collectors.toList()));
        });
        s.on("api/refund/getReturnReasonByOrderItemId", r -> {
            item(r, r.id("newOrderItemId"));
            int svc = r.num("returnServiceType", 1);
            return o("result", s.rows("reasons", x -> i(x, "reasonType") == svc).stream().map(x -> {
                // Each reason is copied so isChoice is never written into the stored rows.
                JsonObject c = x.deepCopy();
                c.addProperty("isChoice", false);
                return c;
            }).collect(Collectors.toList()));
        });
        s.on("api/refund/refundAmount", r -> {
            JsonObject it = item(r, r.id("newOrderItemId")), o = orderOf(s, it), reason = s.row("reasons", "returnReasonId", r.num("returnReasonId", 0));
            // Freight is refunded only when the reason says the seller bears it and the item is
            // unshipped (os 2): cost 59.70 with freight 8 gives 67.70 and "8.00".
            BigDecimal f = reason != null && i(reason, "freightBear") == 1 && i(it, "os") == 2 ? new BigDecimal(s(o, "freight")) : BigDecimal.ZERO;
            return o("result", o("returnAmount", cost(it).add(f).setScale(2).toPlainString(), "freightAmount", f.signum() == 0 ? "0" : f.setScale(2).toPlainString()));
        });
        s.on("api/returnGoods/uploadReturnImg", r -> Shop.upload(s, r));
        s.on("api/refund/refundApply", r -> {
            JsonObject it = item(r, r.id("newOrderItemId")), a = newApply(r, it, r.num("returnServiceType", 1));
            fillApply(r, a, it);
            // Runs before linkItem because it finds the old exchange through the item's applyId,
            // which linkItem then points at the new application; the old exchange is closed (6) at
            // the new one's time.
            if (shippedExchange(s, it) != null) history(shippedExchange(s, it), 6, t(a, "at"));
            // Entry 1 is logged before the row is stored so the first history id is apply id * 100
            // + 1.
            history(a, 1, t(a, "at"));
            s.table("applies").add(a);
            linkItem(it, a);
            return null;
        });
        s.on("api/returnProduct/applyForExchange", r -> {
            // Same sequence as refundApply with the service fixed to exchange (3).
            JsonObject it = item(r, r.id("orderItemId")), a = newApply(r, it, 3);
            fillApply(r, a, it);
            if (shippedExchange(s, it) != null) history(shippedExchange(s, it), 6, t(a, "at"));
            history(a, 1, t(a, "at"));
            s.table("applies").add(a);
            linkItem(it, a);
            return null;
        });
        s.on("api/returnProduct/getSameProductAndPriceSku", r -> {
            JsonObject it = item(r, r.id("orderItemId")), p = prod(s, i(it, "productId"));
            // Offers only skus priced like the ordered item, matching the price check in
            // fillApply.
            return o("attrList", Shop.attrList(p), "skuList", Shop.skuList(p, true, s(it, "price")));
        });
        Route update = r -> {
            JsonObject a = apply(r, r.id("returnApplyId")), it = itemAny(s, i(a, "item"));
            // Only applications under review (1) or refused (5) can be edited; the 11 then 1
            // entries send a refused one back to review.
            if (i(a, "vs") != 1 && i(a, "vs") != 5) throw new Refuse(400, "当前售后状态不可修改");
            fillApply(r, a, it);
            long now = System.currentTimeMillis();
            history(a, 11, now);
            history(a, 1, now);
            linkItem(it, a);
            return null;
        };
        s.on("api/refund/updateReturnApply", update);
        s.on("api/returnGoods/updateRefund", update);
        s.on("api/refund/cancelReturnApply", r -> {
            JsonObject a = apply(r, r.id("returnApplyId"));
            // Only before the buyer ships anything (1, 2) or after a refusal (5); closing (6)
            // frees the item again through linkItem.
            if (i(a, "vs") != 1 && i(a, "vs") != 2 && i(a, "vs") != 5) throw new Refuse(400, "当前售后状态不可撤销");
            history(a, 6, System.currentTimeMillis());
            linkItem(itemAny(s, i(a, "item")), a);
            return null;
        });
        s.on("api/refund/returnDetail", r -> {
            JsonObject a = apply(r, r.id("returnApplyId")), it = itemAny(s, i(a, "item")), o = orderOf(s, it), p = prod(s, i(it, "productId"));
            JsonObject reason = s.row("reasons", "returnReasonId", i(a, "reasonId")), sup = s.db.getAsJsonObject("supplier");
            // An exchange shows the live address row it chose; other services show the snapshot
            // copied into the order.
            JsonObject c = i(a, "svc") == 3 ? s.row("addresses", "consigneeId", i(a, "consigneeId")) : o.getAsJsonObject("addr");
            // Without a stored shipment an empty placeholder is returned.
            JsonObject ex = a.has("express") ? a.getAsJsonObject("express") : o("returnExpressId", 0, "returnExpressCompany", "", "expressNumber", "", "contactPhone", "", "returnExpressList", List.of());
            List<JsonObject> imgs = new ArrayList<>();
            // Every image is attributed to the first history entry (apply id * 100 + 1) whatever
            // entry it came with.
            for (String u : Shop.list2(a.getAsJsonArray("imgs"))) imgs.add(o("returnImageId", imgs.size() + 1, "returnApplyHistoryId", i(a, "returnApplyId") * 100 + 1, "imageUrl", u, "sort", imgs.size() + 1));
            return o("returnApply", o("returnApplyId", i(a, "returnApplyId"), "newOrderItemId", i(it, "id"), "longMTime", t(a, "mAt"), "userId", i(a, "userId"),
                    "verifyStatus", i(a, "vs"), "mTime", time(t(a, "mAt")), "cTime", time(t(a, "at")), "returnServiceType", i(a, "svc"), "returnReason", s(a, "reason"),
                    "returnAmount", s(a, "amount"), "payType", s(o, "payType").isEmpty() ? 1 : i(o, "payType"), "remark", s(a, "explain"), "refuseReason", s(a, "refuseReason"),
                    "skuId", a.get("skuId"), "consigneeId", a.get("consigneeId"), "returnExpressId", ex.get("returnExpressId"), "goodsStatus", i(a, "goodsStatus"),
                    "returnExplain", s(a, "explain"), "returnGoodsExplain", s(a, "explain"), "supplierName", s(sup, "supplierName"), "supplierPhone", s(sup, "supplierPhone"),
                    "supplierReceivingAddress", s(sup, "supplierReceivingAddress"), "productNum", i(a, "num"), "freightBear", reason == null ? 0 : i(reason, "freightBear"),
                    "returnExpress", ex, "productAttrValue", i(a, "svc") == 3 ? Shop.attrText(Shop.sku(p, i(a, "skuId"))) : s(it, "attr"), "returnImageList", imgs),
                    "consigneeSnap", o("consigneeSnapId", i(c, "consigneeId"), "consigneeId", "" + i(c, "consigneeId"), "consigneeMobile", s(c, "consigneeMobile"),
                            "userId", i(a, "userId"), "province", s(c, "province"), "city", s(c, "city"), "area", s(c, "area"), "addressDetail", s(c, "addressDetail"),
                            "consigneeEmail", "", "isDefault", i(c, "isDefault"), "status", 1, "editTime", time(t(a, "at")), "consigneeName", s(c, "consigneeName")),
                    "maxProductNum", i(it, "num"));
        });
        s.on("api/returnProduct/getExpressCompany", r -> {
            r.user();
            return o("list", s.table("expressCompanies"));
        });
        Route deliver = r -> {
            JsonObject a = apply(r, r.id("returnApplyId"));
            if (i(a, "svc") == 1) throw new Refuse(400, "仅退款无需寄回商品");
            if (i(a, "vs") != 2) throw new Refuse(400, "当前售后状态无需寄回商品");
            // Only returns and exchanges approved (2) and waiting for the buyer's parcel; sending
            // the parcel moves them to 3, which leaves the item's st at 1, so no linkItem is
            // needed.
            if (r.str("expressCompany").isEmpty() || r.str("expressNumber").isEmpty()) throw new Refuse(400, "请填写物流公司和运单号");
            long now = System.currentTimeMillis();
            a.add("express", express(r.str("expressCompany"), r.str("expressNumber"), r.str("contactPhone"), r.str("remark"), "买家已寄出，等待商家签收", now));
            // Images replace the current list only when some are sent.
            if (!r.strings("imageUrlList").isEmpty()) a.add("imgs", json(r.strings("imageUrlList")));
            history(a, 3, now);
            return null;
        };
        s.on("api/returnGoods/returnDeliver", deliver);
        s.on("api/returnProduct/returnDeliver", deliver);
        s.on("api/returnProduct/confirmBuyerReceipt", r -> {
            JsonObject a = apply(r, r.id("returnApplyId"));
            // Only an exchange the seller has shipped (4) can be confirmed; the move to 7 finishes
            // the item's after-sale.
            if (i(a, "vs") != 4) throw new Refuse(400, "商家尚未发出换货商品");
            history(a, 7, System.currentTimeMillis());
            linkItem(itemAny(s, i(a, "item")), a);
            return null;
        });
        s.on("api/returnHistory/historyList", r -> {
            JsonObject a = apply(r, r.id("id"));
            List<JsonObject> l = new ArrayList<>();
            // add(0) lists the history newest first; verifyStatus is read as a string.
            for (JsonObject h : list(a.getAsJsonArray("hist")))
                l.add(0, o("returnApplyHistoryId", i(h, "returnApplyHistoryId"), "returnApplyId", i(a, "returnApplyId"), "verifyStatus", s(h, "verifyStatus"),
                        "returnServiceType", "" + i(a, "svc"), "cTime", time(t(h, "at"))));
            return o("apply", o("verifyStatus", "" + i(a, "vs"), "returnServiceType", i(a, "svc"), "returnReason", s(a, "reason"), "cTime", time(t(a, "at"))), "appHistories", l);
        });
        s.on("api/transactionOrder/afterSale", r -> {
            int uid = r.uid();
            List<JsonObject> l = s.rows("applies", a -> i(a, "userId") == uid);
            l.sort(Comparator.comparingLong(a -> -t(a, "at")));
            // Lists every application of the user, newest first by creation, 20 per page unless
            // asked otherwise.
            return o("mapPageInfo", page(l.stream().map(a -> applyRow(s, a)).collect(Collectors.toList()), r.num("page", 1), r.num("pageSize", 20), "list"));
        });

        s.on("seller/ship", r -> {
            JsonObject o = s.row("orders", "orderId", r.id("orderId"));
            // Anyone may call this: there is no user check, only the status must be 2 or 6.
            if (o == null || (i(o, "orderStatus") != 2 && i(o, "orderStatus") != 6)) throw new Refuse(400, "订单当前状态不可发货");
            // Items whose after-sale has finished (e.g. refunded before shipping) stay at os 2;
            // shipAt is reset to now, which also restarts the receive deadline.
            for (JsonObject it : items(o)) if (i(it, "os") == 2 && i(it, "st") != 2) it.addProperty("os", 7);
            o.addProperty("orderStatus", 7);
            o.addProperty("shipAt", System.currentTimeMillis());
            return null;
        });
        s.on("seller/afterSale", r -> {
            JsonObject a = s.row("applies", "returnApplyId", r.id("returnApplyId"));
            int to = r.id("verifyStatus"), from = a == null ? 0 : i(a, "vs"), svc = a == null ? 0 : i(a, "svc");
            // Allowed changes: review (1) to approved (2) or refused (5); buyer-sent (3) to
            // seller-shipped (4) for exchanges, or to seller-received (8) for returns. A missing
            // application counts as state 0 and is refused.
            boolean ok = from == 1 && (to == 2 || to == 5) || from == 3 && (svc == 3 ? to == 4 : to == 8);
            if (!ok) throw new Refuse(400, "不允许的售后状态变更");
            long now = System.currentTimeMillis();
            // A refusal without a reason gets a default one.
            if (to == 5) a.addProperty("refuseReason", r.str("refuseReason").isEmpty() ? "不符合售后条件" : r.str("refuseReason"));
            if (to == 4) a.add("express", express("中通快递", "ZTO" + now / 1000, "0571-88886666", "", "商家已发出换货商品", now));
            history(a, to, now);
            linkItem(itemAny(s, i(a, "item")), a);
            return null;
        });

        s.on("api/productEvaluate/uploadEvaluateImg", r -> Shop.upload(s, r));
        s.on("api/productEvaluate/addProductEvaluate", r -> {
            JsonObject it = item(r, r.id("newOrderItemId"));
            int score = r.num("integral", 0);
            if (r.str("evaluate").isEmpty()) throw new Refuse(400, "请填写评价内容");
            if (score < 1 || score > 5) throw new Refuse(400, "请为商品打分");
            if (open(s, it)) throw new Refuse(400, "商品售后处理中，暂不能评价");
            JsonObject rv;
            // isChange "1" edits the user's existing review of this item as long as no add-review
            // exists; it does not change ev.
            if ("1".equals(r.str("isChange"))) {
                rv = s.row("reviews", "evaluateId", r.id("evaluateId"));
                if (rv == null || i(rv, "userId") != r.uid() || i(rv, "item") != i(it, "id")) throw new Refuse(400, "评价不存在");
                if (!s(rv, "addEvaluate").isEmpty()) throw new Refuse(400, "已追评的评价不能修改");
            } else {
                // A new review needs ev 8, which only receive and normalize set, and it moves the
                // item to 9.
                if (i(it, "ev") != 8) throw new Refuse(400, "该商品当前不能评价");
                rv = o("evaluateId", s.nextId(), "userId", r.uid(), "item", i(it, "id"), "productId", i(it, "productId"), "orderId", i(it, "orderId"), "attr", s(it, "attr"),
                        "addImgs", new JsonArray());
                s.table("reviews").add(rv);
                it.addProperty("ev", 9);
                it.addProperty("evaluateId", i(rv, "evaluateId"));
            }
            rv.addProperty("evaluate", r.str("evaluate"));
            rv.addProperty("integral", score);
            rv.addProperty("anonymity", r.num("anonymity", 0));
            // Sub-scores default to 5 when not sent.
            for (String k : new String[]{"consistency", "logistics", "manner"}) rv.addProperty(k, r.num(k, 5));
            rv.add("imgs", json(r.strings("imgList")));
            rv.addProperty("at", System.currentTimeMillis());
            // Recomputes the order status after either a new review or an edit.
            reviewed(s, it);
            return null;
        });
        s.on("api/productEvaluate/addEvaluate", r -> {
            JsonObject rv = s.row("reviews", "evaluateId", r.id("evaluateId"));
            if (rv == null || i(rv, "userId") != r.uid()) throw new Refuse(400, "评价不存在");
            // A review takes exactly one add-review.
            if (!s(rv, "addEvaluate").isEmpty()) throw new Refuse(400, "已经追评过了");
            if (r.str("evaluate").isEmpty()) throw new Refuse(400, "请填写追评内容");
            rv.addProperty("addEvaluate", r.str("evaluate"));
            rv.add("addImgs", json(r.strings("imgList")));
            rv.addProperty("addAt", System.currentTimeMillis());
            JsonObject it = rv.has("item") ? itemAny(s, i(rv, "item")) : null;
            // Only reviews tied to an item move that item to ev 10 and may change the order
            // status.
            if (it != null) {
                it.addProperty("ev", 10);
                reviewed(s, it);
            }
            return null;
        });
        s.on("api/productEvaluate/getUserOrderEvaluate", r -> {
            int uid = r.uid();
            List<JsonObject> l = s.rows("reviews", x -> i(x, "userId") == uid);
            l.sort(Comparator.comparingLong(x -> -t(x, "at")));
            // Uses pageNum, not page, for the page index.
            return o("evaluateList", page(l.stream().map(x -> remark(s, x)).collect(Collectors.toList()), r.num("pageNum", 1), r.num("pageSize", 20), "list"));
        });
        s.on("api/productEvaluate/getEvaluateByProId", r -> {
            int pid = r.id("productId"), q = r.num("queryCondition", 0);
            List<JsonObject> all = s.rows("reviews", x -> i(x, "productId") == pid);
            all.sort(Comparator.comparingLong(x -> -t(x, "at")));
            // queryCondition 2 keeps reviews with images, 3 keeps reviews with an add-review, any
            // other value keeps all.
            List<JsonObject> l = all.stream().filter(x -> q == 2 ? x.getAsJsonArray("imgs").size() > 0 : q != 3 || !s(x, "addEvaluate").isEmpty()).collect(Collectors.toList());
            JsonObject pg = page(l.stream().map(x -> remark(s, x)).collect(Collectors.toList()), r.num("pageNum", 1), r.num("pageSize", 20), "list");
            // total and both counts are taken over all of the product's reviews, not over the
            // filtered page.
            pg.addProperty("total", all.size());
            pg.addProperty("haveImgCount", all.stream().filter(x -> x.getAsJsonArray("imgs").size() > 0).count());
            pg.addProperty("haveAddEvaluateCount", all.stream().filter(x -> !s(x, "addEvaluate").isEmpty()).count());
            return o("evaluateList", pg);
        });
    }
}
