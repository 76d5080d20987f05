// Stand-in for the app's backend: the supplier's supply orders (table "supplies") and the driver's
// delivery stops (store-owner orders in table "orders" with driver_id, sort and a time slot).
package com.cynetor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class SupplyApi implements StubServer.Area {

    /** Supply order: 0 not sent, 1 sent, 2 delivered. */
    static final int NOT_SENT = 0;
    static final int SENT = 1;
    /** Store-owner order deal_status: 5 分仓已发出 (out for delivery), 6 已送达. */
    static final int OUT_FOR_DELIVERY = 5;
    static final int DELIVERED = 6;

    @Override
    public void register(StubServer s) {
        s.on("GET", "/v1/user/suppliers", this::suppliers);
        s.on("POST", "/v1/user/send", this::send);
        s.on("GET", "/v1/user/orders", this::orders);
        s.on("POST", "/v1/user/service", this::service);
    }

    /** The supplier's supply orders, newest first; keyword (its id or its no), transport_status, pay_status filter. */
    private Object suppliers(Req req) {
        int me = req.user().get("id").getAsInt();
        String keyword = req.p("keyword", "");
        String transport = req.p("transport_status", "");
        String pay = req.p("pay_status", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : req.state.table("supplies")) {
            if (o.get("supplier_id").getAsInt() != me) {
                continue;
            }
            if (!keyword.isEmpty() && !keyword.equals(o.get("id").getAsString())
                    && !keyword.equals(o.get("no").getAsString())) {
                continue;
            }
            if (!transport.isEmpty() && !transport.equals(o.get("transport_status").getAsString())) {
                continue;
            }
            if (!pay.isEmpty() && !pay.equals(o.get("pay_status").getAsString())) {
                continue;
            }
            rows.add(supplyItem(o));
        }
        rows.sort(Comparator.comparingInt((JsonObject o) -> o.get("id").getAsInt()).reversed());
        return Json.ok("成功", Json.page(rows, req));
    }

    /** A row as SuppliersBean.ItemsBean: total = Σ real_num × unit_price, sum = Σ real_num. */
    private static JsonObject supplyItem(JsonObject o) {
        JsonObject item = o.deepCopy();
        item.remove("supplier_id");
        double total = 0;
        int sum = 0;
        for (JsonElement e : o.getAsJsonArray("details")) {
            JsonObject d = e.getAsJsonObject();
            int n = Integer.parseInt(d.get("real_num").getAsString());
            total += n * Double.parseDouble(d.get("unit_price").getAsString());
            sum += n;
        }
        item.addProperty("total", String.format(Locale.US, "%.2f", total));
        item.addProperty("sum", sum);
        return item;
    }

    /** Marks the supplier's unsent supply order as sent. */
    private Object send(Req req) {
        int me = req.user().get("id").getAsInt();
        JsonObject o = req.state.byId("supplies", req.i("id", 0));
        if (o == null || o.get("supplier_id").getAsInt() != me) {
            throw new StubServer.Fail("供货单不存在");
        }
        if (o.get("transport_status").getAsInt() != NOT_SENT) {
            throw new StubServer.Fail("该供货单已发货");
        }
        o.addProperty("transport_status", SENT);
        return Json.ok("发货成功", null);
    }

    /** The driver's stops still to deliver, in route order (sort); time ("start-end") picks one slot. */
    private Object orders(Req req) {
        int me = req.user().get("id").getAsInt();
        String time = req.p("time", "");
        List<JsonObject> stops = new ArrayList<>();
        for (JsonObject o : req.state.table("orders")) {
            if (!o.has("driver_id") || o.get("driver_id").getAsInt() != me
                    || o.get("deal_status").getAsInt() != OUT_FOR_DELIVERY) {
                continue;
            }
            if (!time.isEmpty() && !time.equals(o.get("time").getAsString())) {
                continue;
            }
            stops.add(o);
        }
        stops.sort(Comparator.comparingInt((JsonObject o) -> o.get("sort").getAsInt())
                .thenComparingInt(o -> o.get("id").getAsInt()));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : stops) {
            items.add(stop(req.state, o));
        }
        return Json.ok("成功", Json.page(items, req));
    }

    /** A stop as MotormanBean.ItemsBean: the order's id and sort with its shop (the store owner's extend). */
    private static JsonObject stop(State state, JsonObject order) {
        JsonObject shop = state.byId("users", order.get("user_id").getAsInt()).getAsJsonObject("extend");
        return Json.obj(
                "order_id", order.get("id"),
                "shop_img", shop.get("img"),
                "shop_name", shop.get("shop_name"),
                "sort", order.get("sort"),
                "user_name", shop.get("user_name"),
                "user_phone", shop.get("user_phone"),
                "address", shop.get("province").getAsString() + shop.get("city").getAsString()
                        + shop.get("district").getAsString() + shop.get("address").getAsString(),
                "lat", shop.get("lat"),
                "log", shop.get("log"));
    }

    /** The driver confirms delivery of one of his stops: deal_status 5 → 6 (已送达). */
    private Object service(Req req) {
        int me = req.user().get("id").getAsInt();
        JsonObject o = req.state.byId("orders", req.i("id", 0));
        if (o == null || !o.has("driver_id") || o.get("driver_id").getAsInt() != me) {
            throw new StubServer.Fail("订单不存在");
        }
        if (o.get("deal_status").getAsInt() != OUT_FOR_DELIVERY) {
            throw new StubServer.Fail("该订单已送达");
        }
        o.addProperty("deal_status", DELIVERED);
        return Json.ok("已确认送达", null);
    }
}
