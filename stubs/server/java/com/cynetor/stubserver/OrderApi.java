// Stand-in for the app's backend: the cart as a list, checkout (preview, placing the order), payment signing,
// the store owner's orders (list, detail, cancel, confirm receipt) and after-sale requests.
//
// Tables used here:
//   cars     cart lines {id, user_id, goods_id, spec_id (0 = goods without specs), num} (written by ShopApi)
//   orders   {id, user_id, trade_no, total, money (balance used), pay_money, created_at, status (0 unpaid, 1 paid),
//             deal_status (-1 cancelled, 0 待分拣 .. 6 已送达, 7 已完成, 8 售后中, 9 售后处理完成), zq_num (credit-term days,
//             0 = none), time, details [OrderListBean.ItemsBean.DetailsBean]}
//   applies  after-sale requests {id, order_id, user_id, status (2 pending, 0 refused, 1 agreed, 3/4 warehouses),
//             reason, imgs [urls], created_at, updated_at, sale_user_reason?} (handled by SalesmanApi)
//   bills    balance ledger rows (MineApi): a balance used by an order and given back on cancelling
// Object order_texts {app_name, delivery_tip, customer_service}: the texts of the checkout and pay screens.
package com.cynetor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class OrderApi implements StubServer.Area {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** An order may be cancelled this long after it was placed, while it is not sorted yet (deal_status <= 1). */
    static final Duration CANCEL_WINDOW = Duration.ofMinutes(30);

    @Override
    public void register(StubServer s) {
        s.on("GET", "/v1/goods/carList", this::carList);
        s.on("GET", "/v1/goods/orderView", this::orderView);
        s.on("POST", "/v1/goods/carOrder", this::carOrder);
        s.on("POST", "/v1/pay/getSign", this::sign);
        s.on("GET", "/v1/goods/orders", this::orders);
        s.on("GET", "/v1/goods/orderDetail", this::orderDetail);
        s.on("POST", "/v1/goods/cancel", this::cancel);
        s.on("POST", "/v1/goods/confirm", this::confirm);
        s.on("POST", "/v1/goods/applyForSale", this::applyForSale);
        s.on("GET", "/v1/goods/forSaleDetail", this::forSaleDetail);
    }

    // ------------------------------------------------------------------ cart and checkout

    /** The customer's cart lines: rows CarBean. */
    private Object carList(Req req) {
        JsonObject customer = req.customer();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : req.state.table("cars")) {
            JsonObject g = req.state.byId("goods", c.get("goods_id").getAsInt());
            if (c.get("user_id").getAsInt() == id(customer) && g != null) {
                JsonObject sp = spec(g, c);
                rows.add(Json.obj("id", c.get("id"), "goods_id", g.get("id"), "goods_img", g.get("img"),
                        "goods_name", g.get("name"), "goods_price", price(g, sp), "unit", sp == null ? g.get("unit") : sp.get("unit"),
                        "goods_spec_name", str(sp, "name"), "goods_spec_explain", str(sp, "explain"), "num", c.get("num"),
                        "is_xz", g.get("is_xz"), "last_stock", g.get("last_stock"), "lowest_stock", g.get("lowest_stock"),
                        "change_stock", sp == null || str(sp, "rate").isEmpty() ? 1 : Double.parseDouble(str(sp, "rate"))));
            }
        }
        return Json.rows("成功", rows);
    }

    /** ids: the order preview (OrderViewBean) of those cart lines with the shop's delivery details and balance. */
    private Object orderView(Req req) {
        JsonObject customer = req.customer();
        JsonObject ext = extend(customer);
        JsonArray cars = new JsonArray();
        for (JsonObject c : lines(req, customer)) {
            JsonObject g = req.state.byId("goods", c.get("goods_id").getAsInt());
            JsonObject sp = spec(g, c);
            cars.add(Json.obj("goods_img", g.get("img"), "goods_name", g.get("name"), "goods_spec_name", str(sp, "name"),
                    "goods_spec_explain", str(sp, "explain"), "goods_price", price(g, sp),
                    "unit", sp == null ? g.get("unit") : sp.get("unit"), "num", c.get("num")));
        }
        JsonObject texts = req.state.object("order_texts");
        return Json.ok("成功", Json.obj("shop_name", str(ext, "shop_name"), "shop_img", str(ext, "img"),
                "province", str(ext, "province"), "city", str(ext, "city"), "district", str(ext, "district"),
                "address", str(ext, "address"), "user_name", str(ext, "user_name"), "user_phone", str(ext, "user_phone"),
                "time", str(ext, "time"), "money", str(customer, "money"), "delivery_tip", str(texts, "delivery_tip"),
                "customer_service", str(texts, "customer_service"), "zq", termDays(req.state, customer), "cars", cars));
    }

    /**
     * ids, time, remark ({"cartId":"remark"}), is_yue (0 = keep the balance): builds the order from those cart lines at
     * today's prices, takes the balance first (the rest is to pay; nothing left = paid), removes the lines from the cart.
     * Data CarOrderBean.
     */
    private Object carOrder(Req req) {
        JsonObject customer = req.customer();
        if (str(extend(customer), "shop_name").isEmpty()) {
            throw new StubServer.Fail("请完善店铺信息");
        }
        List<JsonObject> lines = lines(req, customer);
        JsonObject remarks;
        try {
            remarks = new JsonParser().parse(req.p("remark", "{}")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new StubServer.Fail("备注格式错误");
        }
        int orderId = req.state.nextId("orders");
        JsonArray details = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject c : lines) {
            JsonObject g = req.state.byId("goods", c.get("goods_id").getAsInt());
            JsonObject sp = spec(g, c);
            int num = c.get("num").getAsInt();
            BigDecimal sum = new BigDecimal(price(g, sp)).multiply(BigDecimal.valueOf(num));
            total = total.add(sum);
            details.add(Json.obj("goods_id", g.get("id"), "spec_id", c.get("spec_id"), "goods_img", g.get("img"),
                    "goods_name", g.get("name"), "goods_unit", g.get("unit"), "spec_name", str(sp, "name"),
                    "spec_explain", str(sp, "explain"), "price", price(g, sp),
                    "unit", sp == null ? g.get("unit") : sp.get("unit"),
                    "unit_price", sp == null ? g.get("quoted_price") : sp.get("unit_price"), "num", num,
                    "remark", str(remarks, c.get("id").getAsString()), "status", 0, "total", fmt(sum),
                    "real_total", fmt(sum), "predict_num", num, "stock_num", 0, "real_num", "0"));
        }
        BigDecimal balance = money(str(customer, "money"));
        BigDecimal used = "0".equals(req.p("is_yue", "1")) ? BigDecimal.ZERO : balance.min(total).max(BigDecimal.ZERO);
        BigDecimal toPay = total.subtract(used);
        String now = LocalDateTime.now().format(TIME);
        JsonObject order = Json.obj("id", orderId, "user_id", id(customer),
                "trade_no", "T" + now.replaceAll("[^0-9]", "") + orderId, "total", fmt(total), "money", used.doubleValue(),
                "pay_money", fmt(toPay), "created_at", now, "status", toPay.signum() == 0 ? 1 : 0, "deal_status", 0,
                "zq_num", termDays(req.state, customer), "time", req.p("time", str(extend(customer), "time")),
                "details", details);
        req.state.table("orders").add(order);
        req.state.table("cars").removeAll(lines);
        if (used.signum() > 0) {
            customer.addProperty("money", fmt(balance.subtract(used)));
            ledger(req.state, customer, "订单抵扣", orderId, 0, used, now);
        }
        return Json.ok("下单成功", Json.obj("id", String.valueOf(orderId), "trade_no", order.get("trade_no"),
                "total", total.doubleValue(), "pay_money", toPay.doubleValue(),
                "app_name", str(req.state.object("order_texts"), "app_name"), "is_pay", order.get("status")));
    }

    /** The customer's cart lines named by ids ("1,2"); sold-out goods cannot be ordered. */
    private static List<JsonObject> lines(Req req, JsonObject customer) {
        List<JsonObject> lines = new ArrayList<>();
        for (String id : req.p("ids", "").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject c = req.state.byId("cars", Integer.parseInt(id.trim()));
            if (c == null || c.get("user_id").getAsInt() != id(customer)) {
                throw new StubServer.Fail("购物车商品不存在");
            }
            JsonObject g = req.state.byId("goods", c.get("goods_id").getAsInt());
            if (g.get("is_xz").getAsInt() == 1 && Double.parseDouble(g.get("last_stock").getAsString())
                    <= Double.parseDouble(g.get("lowest_stock").getAsString())) {
                throw new StubServer.Fail(g.get("name").getAsString() + "已售罄");
            }
            lines.add(c);
        }
        if (lines.isEmpty()) {
            throw new StubServer.Fail("请选择商品");
        }
        return lines;
    }

    // ------------------------------------------------------------------ payment

    /**
     * order_id ("" = the customer's unpaid credit-term orders), pay_type (1 WeChat, 2 Alipay): the signed payment
     * request handed to the payment SDK, without envelope. The order stays unpaid until the payment service
     * reports back (it cannot be reached here).
     */
    private Object sign(Req req) throws NoSuchAlgorithmException {
        JsonObject customer = req.customer();
        String tradeNo;
        BigDecimal amount = BigDecimal.ZERO;
        String orderId = req.p("order_id", "");
        if (orderId.isEmpty()) {
            for (JsonObject o : req.state.table("orders")) {
                if (o.get("user_id").getAsInt() == id(customer)) {
                    amount = amount.add(MineApi.owed(o));
                }
            }
            if (amount.signum() == 0) {
                throw new StubServer.Fail("暂无待支付账单");
            }
            tradeNo = "ZQ" + LocalDateTime.now().format(TIME).replaceAll("[^0-9]", "") + id(customer);
        } else {
            JsonObject o = visibleOrder(req, Integer.parseInt(orderId));
            if (o.get("deal_status").getAsInt() == -1) {
                throw new StubServer.Fail("订单已取消");
            }
            if (o.get("status").getAsInt() != 0) {
                throw new StubServer.Fail("订单已支付");
            }
            tradeNo = o.get("trade_no").getAsString();
            amount = toPay(o);
        }
        String nonce = Long.toHexString(State.RND.nextLong());
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String fen = amount.movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
        switch (req.i("pay_type", 0)) {
            case 1: {
                // The prepay id is derived from a hash of the trade number, amount and nonce,
                // appid and partnerid are fixed, and the sign is a plain SHA-256 of the fields
                // with no merchant key. WeChat Pay instead issues the prepay id from its own order
                // API and checks a sign keyed with the merchant's API key, so these values cannot
                // start a payment in the WeChat SDK.
                String prepay = "wx" + sha256(tradeNo + fen + nonce).substring(0, 30);
                String base = "appid=wxstandin&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1000000001&prepayid="
                        + prepay + "&timestamp=" + timestamp;
                return Json.obj("appid", "wxstandin", "partnerid", "1000000001", "prepayid", prepay,
                        "package", "Sign=WXPay", "noncestr", nonce, "timestamp", timestamp, "sign", sha256(base));
            }
            case 2: {
                // The order string holds only the trade number, amount and timestamp, with a plain
                // SHA-256 as its sign. Alipay expects an order string carrying the app id, method
                // and order content, signed with the merchant's RSA key, so the Alipay SDK cannot
                // pay with this string.
                String info = "out_trade_no=" + tradeNo + "&total_amount=" + fmt(amount) + "&timestamp=" + timestamp;
                return Json.obj("order_string", info + "&sign=" + sha256(info + nonce));
            }
            default:
                throw new StubServer.Fail("请选择支付方式");
        }
    }

    private static BigDecimal toPay(JsonObject order) {
        return money(str(order, "total")).subtract(money(str(order, "money")));
    }

    private static String sha256(String s) throws NoSuchAlgorithmException {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
            b.append(String.format("%02x", x));
        }
        return b.toString();
    }

    // ------------------------------------------------------------------ orders

    /** page, screen (1 待收货, 2 已完成, 3 售后, none = all): the customer's orders, newest first (OrderListBean). */
    private Object orders(Req req) {
        JsonObject customer = req.customer();
        String screen = req.p("screen", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : req.state.table("orders")) {
            int deal = o.get("deal_status").getAsInt();
            if (o.get("user_id").getAsInt() != id(customer)
                    || "1".equals(screen) && (deal < 0 || deal > 6)
                    || "2".equals(screen) && deal != 7
                    || "3".equals(screen) && deal != 8 && deal != 9) {
                continue;
            }
            rows.add(o);
        }
        rows.sort((a, b) -> {
            int c = str(b, "created_at").compareTo(str(a, "created_at"));
            return c != 0 ? c : id(b) - id(a);
        });
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : rows) {
            items.add(item(o));
        }
        return Json.ok("成功", Json.page(items, req));
    }

    /** id: {order, shop} (OrderDetailBean); the shop is where the order goes. */
    private Object orderDetail(Req req) {
        JsonObject o = visibleOrder(req, req.i("id", 0));
        JsonObject ext = extend(req.state.byId("users", o.get("user_id").getAsInt()));
        return Json.ok("成功", Json.obj("order", item(o), "shop", Json.obj("city", str(ext, "city"),
                "district", str(ext, "district"), "address", str(ext, "address"), "user_name", str(ext, "user_name"),
                "user_phone", str(ext, "user_phone"))));
    }

    /** id: cancels an order not sorted yet, within 30 minutes of placing it; the balance it used goes back. */
    private Object cancel(Req req) {
        JsonObject o = ownOrder(req, req.i("id", 0));
        int deal = o.get("deal_status").getAsInt();
        if (deal == -1) {
            throw new StubServer.Fail("订单已取消");
        }
        if (deal > 1) {
            throw new StubServer.Fail("订单已分拣，不能取消");
        }
        if (LocalDateTime.parse(str(o, "created_at"), TIME).plus(CANCEL_WINDOW).isBefore(LocalDateTime.now())) {
            throw new StubServer.Fail("下单已超过30分钟，不能取消");
        }
        o.addProperty("deal_status", -1);
        for (JsonElement d : o.getAsJsonArray("details")) {
            d.getAsJsonObject().addProperty("status", -1);
        }
        BigDecimal used = money(str(o, "money"));
        if (used.signum() > 0) {
            JsonObject u = req.state.byId("users", o.get("user_id").getAsInt());
            u.addProperty("money", fmt(money(str(u, "money")).add(used)));
            ledger(req.state, u, "订单取消退回", id(o), 1, used, LocalDateTime.now().format(TIME));
        }
        return Json.ok("订单已取消", null);
    }

    /** id: confirms receipt of a delivered order; an unpaid one must be paid first unless it is on credit. */
    private Object confirm(Req req) {
        JsonObject o = ownOrder(req, req.i("id", 0));
        if (o.get("deal_status").getAsInt() != 6) {
            throw new StubServer.Fail("订单未送达，不能确认收货");
        }
        if (o.get("status").getAsInt() == 0 && o.get("zq_num").getAsInt() == 0) {
            throw new StubServer.Fail("请先付款");
        }
        o.addProperty("deal_status", 7);
        return Json.ok("已确认收货", null);
    }

    // ------------------------------------------------------------------ after-sale

    /** order_id, imgs ("u1,u2"), reason (6-200 characters): an after-sale request for a completed order. */
    private Object applyForSale(Req req) {
        JsonObject o = ownOrder(req, req.i("order_id", 0));
        if (o.get("deal_status").getAsInt() != 7) {
            throw new StubServer.Fail("该订单不能申请售后");
        }
        String reason = req.p("reason", "");
        if (reason.length() < 6 || reason.length() > 200) {
            throw new StubServer.Fail("售后原因需6到200字");
        }
        JsonArray imgs = new JsonArray();
        for (String img : req.p("imgs", "").split(",")) {
            if (!img.trim().isEmpty()) {
                imgs.add(img.trim());
            }
        }
        if (imgs.size() == 0) {
            throw new StubServer.Fail("请上传图片");
        }
        String now = LocalDateTime.now().format(TIME);
        req.state.table("applies").add(Json.obj("id", req.state.nextId("applies"), "order_id", id(o),
                "user_id", o.get("user_id"), "status", 2, "reason", reason, "imgs", imgs, "created_at", now,
                "updated_at", now));
        o.addProperty("deal_status", 8);
        return Json.ok("提交成功", null);
    }

    /** id = order id: its latest after-sale request (CustomerBean) with the store's salesman. */
    private Object forSaleDetail(Req req) {
        JsonObject o = visibleOrder(req, req.i("id", 0));
        JsonObject a = null;
        for (JsonObject x : req.state.table("applies")) {
            if (x.get("order_id").getAsInt() == id(o) && (a == null || id(x) > id(a))) {
                a = x;
            }
        }
        if (a == null) {
            throw new StubServer.Fail("售后记录不存在");
        }
        JsonObject owner = req.state.byId("users", o.get("user_id").getAsInt());
        JsonObject salesman = owner.has("salesman_id") ? req.state.byId("users", owner.get("salesman_id").getAsInt()) : null;
        return Json.ok("成功", Json.obj("order", item(o), "reason", str(a, "reason"),
                "imgs", a.has("imgs") ? a.get("imgs") : new JsonArray(), "superior_name", str(salesman, "name"),
                "superior_phone", str(salesman, "phone"), "created_at", str(a, "created_at"),
                "updated_at", str(a, "updated_at"), "status", a.get("status"), "sale_user_reason", str(a, "sale_user_reason")));
    }

    // ------------------------------------------------------------------ helpers

    /** An order of the customer. */
    private static JsonObject ownOrder(Req req, int id) {
        JsonObject o = req.state.byId("orders", id);
        if (o == null || o.get("user_id").getAsInt() != id(req.customer())) {
            throw new StubServer.Fail("订单不存在");
        }
        return o;
    }

    /** An order the caller may see: the customer's own, or one of a store bound to the calling salesman. */
    private static JsonObject visibleOrder(Req req, int id) {
        JsonObject me = req.user();
        JsonObject o = req.state.byId("orders", id);
        if (o != null && o.get("user_id").getAsInt() != id(req.customer())) {
            JsonObject owner = req.state.byId("users", o.get("user_id").getAsInt());
            if (me.get("cate").getAsInt() != 2 || owner == null || !owner.has("salesman_id")
                    || owner.get("salesman_id").getAsInt() != id(me)) {
                o = null;
            }
        }
        if (o == null) {
            throw new StubServer.Fail("订单不存在");
        }
        return o;
    }

    /** An order as OrderListBean.ItemsBean. */
    private static JsonObject item(JsonObject o) {
        return Json.obj("id", o.get("id"), "trade_no", o.get("trade_no"), "total", o.get("total"),
                "created_at", o.get("created_at"), "status", o.get("status"), "deal_status", o.get("deal_status"),
                "money", o.has("money") ? o.get("money") : 0, "zq_num", o.has("zq_num") ? o.get("zq_num") : 0,
                "time", str(o, "time"), "details", o.has("details") ? o.get("details") : new JsonArray());
    }

    /** The spec of a cart line (null for goods without specs). */
    private static JsonObject spec(JsonObject g, JsonObject line) {
        int specId = line.get("spec_id").getAsInt();
        for (JsonElement e : g.getAsJsonArray("specs")) {
            if (id(e.getAsJsonObject()) == specId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String price(JsonObject g, JsonObject spec) {
        return spec == null ? str(g, "quoted_price") : str(spec, "quoted_price");
    }

    /** Days of the customer's credit term (users.extend.zq_id → zqs.days); 0 without one. */
    private static int termDays(State state, JsonObject customer) {
        JsonObject ext = extend(customer);
        int zq = ext.has("zq_id") ? ext.get("zq_id").getAsInt() : 0;
        if (zq == 0) {
            return 0;
        }
        JsonObject term = state.byId("zqs", zq);
        return term == null ? zq : term.get("days").getAsInt();
    }

    private static void ledger(State state, JsonObject user, String title, int orderId, int pm, BigDecimal amount, String at) {
        state.table("bills").add(Json.obj("id", state.nextId("bills"), "user_id", id(user), "type", 1, "title", title,
                "relation_id", String.valueOf(orderId), "created_at", at, "pm", pm, "amount", fmt(amount)));
    }

    private static JsonObject extend(JsonObject user) {
        return user != null && user.has("extend") ? user.getAsJsonObject("extend") : new JsonObject();
    }

    private static int id(JsonObject row) {
        return row.get("id").getAsInt();
    }

    private static String str(JsonObject o, String name) {
        JsonElement v = o == null ? null : o.get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static BigDecimal money(String s) {
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private static String fmt(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
