// Stand-in for the app's backend: the salesman's calls (clients, nearby shops, after-sales, own figures).
package com.cynetor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A salesman's clients are the store owners (cate 1) whose salesman_id is the salesman. Their orders are the
 * rows of "orders" with their user_id; their after-sale requests are the rows of "applies" (order_id, user_id,
 * status 0 refused / 1 agreed / 2 pending / 3, 4 in the warehouses, reason, imgs, created_at).
 */
public class SalesmanApi implements StubServer.Area {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Shops within this distance of the salesman are "nearby". */
    static final double NEARBY_METERS = 5000;

    @Override
    public void register(StubServer s) {
        s.on("GET", "/v1/user/customers", this::customers);
        s.on("GET", "/v1/user/nearby", this::nearby);
        s.on("GET", "/v1/user/applies", this::applies);
        s.on("GET", "/v1/user/applyView", this::applyView);
        s.on("POST", "/v1/user/handle", this::handle);
        s.on("GET", "/v1/user/saleMan", this::saleMan);
    }

    /** The token's user, who must be a salesman. */
    private static JsonObject salesman(Req req) {
        JsonObject u = req.user();
        if (u.get("cate").getAsInt() != 2) {
            throw new StubServer.Fail("仅业务员可用");
        }
        return u;
    }

    private static int id(JsonObject row) {
        return row.get("id").getAsInt();
    }

    private static String str(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static JsonObject extend(JsonObject user) {
        return user.has("extend") ? user.getAsJsonObject("extend") : new JsonObject();
    }

    /** Credit term in days: the "zqs" row named by extend.zq_id (0 = none). */
    private static int zq(State st, JsonObject user) {
        JsonObject ext = extend(user);
        JsonObject term = ext.has("zq_id") ? st.byId("zqs", ext.get("zq_id").getAsInt()) : null;
        return term == null ? 0 : term.get("days").getAsInt();
    }

    private static double money(String v) {
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static String fmt(double v) {
        return String.format("%.2f", v);
    }

    private static List<JsonObject> clientsOf(State st, JsonObject salesman) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : st.table("users")) {
            if (u.get("cate").getAsInt() == 1 && u.has("salesman_id") && u.get("salesman_id").getAsInt() == id(salesman)) {
                list.add(u);
            }
        }
        return list;
    }

    private static boolean isClient(JsonObject user, JsonObject salesman) {
        return user != null && user.get("cate").getAsInt() == 1 && user.has("salesman_id")
                && user.get("salesman_id").getAsInt() == id(salesman);
    }

    private static List<JsonObject> ordersOf(State st, int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : st.table("orders")) {
            if (o.has("user_id") && o.get("user_id").getAsInt() == userId) {
                list.add(o);
            }
        }
        return list;
    }

    private static boolean credit(JsonObject order) {
        return order.has("zq_num") && order.get("zq_num").getAsInt() != 0;
    }

    /** Orders that count as sales: not cancelled, and paid (status 1) or on credit. */
    private static boolean sold(JsonObject order) {
        return (order.get("status").getAsInt() == 1 || credit(order)) && order.get("deal_status").getAsInt() != -1;
    }

    private static double orderTotal(State st, int userId) {
        double sum = 0;
        for (JsonObject o : ordersOf(st, userId)) {
            if (sold(o)) {
                sum += money(str(o, "total"));
            }
        }
        return sum;
    }

    /** Latest order time of a client, "" without orders. */
    private static String latelyAt(State st, int userId) {
        String last = "";
        for (JsonObject o : ordersOf(st, userId)) {
            if (str(o, "created_at").compareTo(last) > 0) {
                last = str(o, "created_at");
            }
        }
        return last;
    }

    /** When the client's credit falls due: its oldest unpaid order on credit plus the term; "" if none. */
    private static String expireAt(State st, JsonObject user) {
        String first = "";
        for (JsonObject o : ordersOf(st, id(user))) {
            if (credit(o) && o.get("status").getAsInt() == 0 && o.get("deal_status").getAsInt() != -1
                    && (first.isEmpty() || str(o, "created_at").compareTo(first) < 0)) {
                first = str(o, "created_at");
            }
        }
        return first.isEmpty() ? "" : LocalDateTime.parse(first, TIME).plusDays(zq(st, user)).format(TIME);
    }

    private static String fullAddress(JsonObject ext) {
        return str(ext, "province") + str(ext, "city") + str(ext, "district") + str(ext, "address");
    }

    /** CustomersBean.ItemsBean: the shop of a store owner. */
    private static JsonObject clientRow(State st, JsonObject user) {
        JsonObject ext = extend(user);
        String shop = str(ext, "shop_name");
        return Json.obj("id", id(user),
                "name", shop.isEmpty() ? str(user, "name") : shop,
                "header_img", str(ext, "img").isEmpty() ? str(user, "header_img") : str(ext, "img"),
                "extend", Json.obj("zq", zq(st, user),
                        "sort", ext.has("sort") ? ext.get("sort").getAsInt() : 0,
                        "user_name", str(ext, "user_name"),
                        "user_phone", str(ext, "user_phone"),
                        "address", fullAddress(ext),
                        "lat", str(ext, "lat"),
                        "log", str(ext, "log")));
    }

    /** page, keyword?, sort? (lately_at, order_total, expire, sort). */
    private Object customers(Req req) {
        JsonObject me = salesman(req);
        State st = req.state;
        String keyword = req.p("keyword", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : clientsOf(st, me)) {
            JsonObject ext = extend(u);
            if (keyword.isEmpty() || str(ext, "shop_name").contains(keyword) || str(u, "name").contains(keyword)
                    || str(ext, "user_name").contains(keyword) || str(ext, "user_phone").contains(keyword)
                    || str(u, "phone").contains(keyword) || fullAddress(ext).contains(keyword)) {
                list.add(u);
            }
        }
        String sort = req.p("sort", "");
        Comparator<JsonObject> byId = Comparator.comparingInt(SalesmanApi::id);
        switch (sort) {
            case "":
                list.sort(byId);
                break;
            case "lately_at": // 最近下单的在前, 没下过单的在后
                list.sort(Comparator.comparing((JsonObject u) -> latelyAt(st, id(u)), Comparator.reverseOrder()).thenComparing(byId));
                break;
            case "order_total": // 订单金额从高到低
                list.sort(Comparator.comparingDouble((JsonObject u) -> -orderTotal(st, id(u))).thenComparing(byId));
                break;
            case "expire": // 账期先到期的在前, 没有账期的在后
                list.sort(Comparator.comparing((JsonObject u) -> expireAt(st, u).isEmpty() ? "9" : expireAt(st, u)).thenComparing(byId));
                break;
            case "sort":
                list.sort(Comparator.comparingInt((JsonObject u) -> extend(u).has("sort") ? extend(u).get("sort").getAsInt() : 0).thenComparing(byId));
                break;
            default:
                throw new StubServer.Fail("排序方式错误");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : list) {
            rows.add(clientRow(st, u));
        }
        return Json.ok("成功", Json.page(rows, req));
    }

    /** lat, log of the salesman: the shops within NEARBY_METERS, nearest first (NearClientBean rows). */
    private Object nearby(Req req) {
        JsonObject me = salesman(req);
        String lat = req.p("lat", "");
        String log = req.p("log", "");
        if (lat.isEmpty() || log.isEmpty()) {
            throw new StubServer.Fail("未获取到当前位置");
        }
        double myLat = Double.parseDouble(lat);
        double myLog = Double.parseDouble(log);
        List<JsonObject> shops = new ArrayList<>();
        List<Double> dist = new ArrayList<>();
        for (JsonObject u : req.state.table("users")) {
            JsonObject ext = extend(u);
            if (u.get("cate").getAsInt() != 1 || str(ext, "lat").isEmpty() || str(ext, "log").isEmpty()) {
                continue;
            }
            double d = meters(myLat, myLog, Double.parseDouble(str(ext, "lat")), Double.parseDouble(str(ext, "log")));
            if (d <= NEARBY_METERS) {
                shops.add(u);
                dist.add(d);
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < shops.size(); i++) {
            order.add(i);
        }
        order.sort(Comparator.comparingDouble(dist::get));
        List<JsonObject> rows = new ArrayList<>();
        for (int i : order) {
            JsonObject u = shops.get(i);
            JsonObject row = clientRow(req.state, u);
            row.addProperty("name", str(u, "name"));
            row.addProperty("address", fullAddress(extend(u)));
            row.addProperty("superior_id", u.has("salesman_id") ? u.get("salesman_id").getAsInt() : 0);
            // 不是自己的客户不给店名
            row.addProperty("shop_name", isClient(u, me) ? str(extend(u), "shop_name") : "");
            rows.add(row);
        }
        return Json.rows("成功", rows);
    }

    /** Great-circle distance in meters. */
    static double meters(double lat1, double log1, double lat2, double log2) {
        double r = 6371000;
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(log2 - log1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** The request of a client of this salesman, or "售后不存在". */
    private static JsonObject applyOf(Req req, JsonObject me) {
        JsonObject a = req.state.byId("applies", req.i("id", 0));
        if (a == null || !isClient(req.state.byId("users", a.get("user_id").getAsInt()), me)) {
            throw new StubServer.Fail("售后不存在");
        }
        return a;
    }

    private static int goodsNum(JsonObject order) {
        int n = 0;
        if (order != null && order.has("details")) {
            for (JsonElement d : order.getAsJsonArray("details")) {
                n += d.getAsJsonObject().get("num").getAsInt();
            }
        }
        return n;
    }

    /** page, status (2 待处理; 1 已完成 = every handled request), keyword?: newest first. */
    private Object applies(Req req) {
        JsonObject me = salesman(req);
        State st = req.state;
        int status = req.i("status", 2);
        String keyword = req.p("keyword", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : st.table("applies")) {
            JsonObject u = st.byId("users", a.get("user_id").getAsInt());
            int s = a.get("status").getAsInt();
            if (!isClient(u, me) || (status == 2) != (s == 2)) {
                continue;
            }
            JsonObject order = st.byId("orders", a.get("order_id").getAsInt());
            JsonObject ext = extend(u);
            if (!keyword.isEmpty() && !(str(ext, "shop_name").contains(keyword) || str(ext, "user_name").contains(keyword)
                    || str(ext, "user_phone").contains(keyword) || str(a, "reason").contains(keyword)
                    || str(order, "trade_no").contains(keyword))) {
                continue;
            }
            rows.add(Json.obj("id", id(a), "order_id", a.get("order_id").getAsInt(), "status", s,
                    "reason", str(a, "reason"),
                    "shop_name", str(ext, "shop_name"),
                    "name", str(ext, "user_name"),
                    "phone", str(ext, "user_phone"),
                    "address", fullAddress(ext),
                    "created_at", str(order, "created_at"),
                    "service_time", str(order, "time"),
                    "total", str(order, "total"),
                    "goods_num", goodsNum(order)));
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> r.get("id").getAsInt()).reversed());
        return Json.ok("成功", Json.page(rows, req));
    }

    /** id: the request with its client's shop and its order (ApplyBean). */
    private Object applyView(Req req) {
        JsonObject me = salesman(req);
        JsonObject a = applyOf(req, me);
        JsonObject u = req.state.byId("users", a.get("user_id").getAsInt());
        JsonObject order = req.state.byId("orders", a.get("order_id").getAsInt());
        JsonObject ext = extend(u);
        return Json.ok("成功", Json.obj("id", id(a),
                "img", str(ext, "img"),
                "name", str(ext, "shop_name"),
                "zq", zq(req.state, u),
                "phone", str(ext, "user_phone"),
                "address", fullAddress(ext),
                "real_total", paid(order),
                "goods_num", goodsNum(order),
                "order_created_at", str(order, "created_at"),
                "order_details", order.has("details") ? order.get("details") : new JsonArray()));
    }

    /** What the client paid for the order (its real_total once settled, else its total). */
    private static String paid(JsonObject order) {
        return str(order, "real_total").isEmpty() ? str(order, "total") : str(order, "real_total");
    }

    /**
     * id, type, status (1 agree, 0 refuse), money, sale_user_imgs ("u1,u2,"), sale_user_reason: records the
     * decision on a pending request; an agreed refund goes back to the client's balance.
     */
    private Object handle(Req req) {
        JsonObject me = salesman(req);
        JsonObject a = applyOf(req, me);
        if (a.get("status").getAsInt() != 2) {
            throw new StubServer.Fail("该售后已处理");
        }
        int status = req.i("status", -1);
        if (status != 0 && status != 1) {
            throw new StubServer.Fail("处理状态错误");
        }
        String reason = req.p("sale_user_reason", "");
        if (reason.isEmpty()) {
            throw new StubServer.Fail("请输入售后处理意见");
        }
        JsonObject order = req.state.byId("orders", a.get("order_id").getAsInt());
        double refund = money(req.p("money", "0"));
        if (refund < 0 || refund > money(paid(order))) {
            throw new StubServer.Fail("退款金额不能大于订单最大金额");
        }
        JsonArray imgs = new JsonArray();
        for (String img : req.p("sale_user_imgs", "").split(",")) {
            if (!img.isEmpty()) {
                imgs.add(img);
            }
        }
        if (status == 1 && imgs.size() == 0) {
            throw new StubServer.Fail("请上传图片");
        }
        a.addProperty("status", status);
        a.addProperty("type", req.p("type", ""));
        a.addProperty("money", fmt(status == 1 ? refund : 0));
        a.add("sale_user_imgs", imgs);
        a.addProperty("sale_user_reason", reason);
        a.addProperty("sale_user_id", id(me));
        String now = LocalDateTime.now().format(TIME);
        a.addProperty("updated_at", now);
        order.addProperty("deal_status", 9);
        if (status == 1 && refund > 0) {
            // 退款进客户余额, 记一笔余额明细
            JsonObject u = req.state.byId("users", a.get("user_id").getAsInt());
            u.addProperty("money", fmt(money(str(u, "money")) + refund));
            req.state.table("bills").add(Json.obj("id", req.state.nextId("bills"), "user_id", id(u), "type", 1,
                    "title", "售后退款", "relation_id", String.valueOf(id(order)), "created_at", now, "pm", 1,
                    "amount", fmt(refund)));
        }
        return Json.ok("处理成功", null);
    }

    /** Sales of a salesman: {sum, month sum, count}. */
    private static double[] sales(State st, JsonObject salesman, String month) {
        double[] r = new double[3];
        for (JsonObject u : clientsOf(st, salesman)) {
            for (JsonObject o : ordersOf(st, id(u))) {
                if (sold(o)) {
                    double t = money(str(o, "total"));
                    r[0] += t;
                    r[2]++;
                    if (str(o, "created_at").startsWith(month)) {
                        r[1] += t;
                    }
                }
            }
        }
        return r;
    }

    /** The token's salesman: profile, sales (all / this month / count), rankings, after-sales this year/month. */
    private Object saleMan(Req req) {
        JsonObject me = salesman(req);
        State st = req.state;
        LocalDate today = LocalDate.now();
        String month = String.format("%d-%02d", today.getYear(), today.getMonthValue());
        String year = today.getYear() + "-";
        double[] mine = sales(st, me, month);
        // 名次: 销售额比自己高的业务员数 + 1 (本仓 / 全部)
        int inWarehouse = 1;
        int overall = 1;
        for (JsonObject u : st.table("users")) {
            if (u.get("cate").getAsInt() != 2 || id(u) == id(me)) {
                continue;
            }
            if (sales(st, u, month)[0] > mine[0]) {
                overall++;
                if (str(u, "warehouse_name").equals(str(me, "warehouse_name"))) {
                    inWarehouse++;
                }
            }
        }
        int yearCount = 0;
        int monthCount = 0;
        for (JsonObject a : st.table("applies")) {
            if (isClient(st.byId("users", a.get("user_id").getAsInt()), me)) {
                if (str(a, "created_at").startsWith(year)) {
                    yearCount++;
                }
                if (str(a, "created_at").startsWith(month)) {
                    monthCount++;
                }
            }
        }
        return Json.ok("成功", Json.obj("id", id(me),
                "name", str(me, "name"),
                "phone", str(me, "phone"),
                "header_img", str(me, "header_img"),
                "warehouse_name", str(me, "warehouse_name"),
                "warehouse_ranking", inWarehouse,
                "all_warehouse_ranking", overall,
                "sale_sum", fmt(mine[0]),
                "month_sale_sum", fmt(mine[1]),
                "sale_count", String.valueOf((int) mine[2]),
                "after_sale_year_count", String.valueOf(yearCount),
                "after_sale_month_count", String.valueOf(monthCount),
                "year", today.getYear(),
                "month", today.getMonthValue()));
    }
}
