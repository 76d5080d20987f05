// Stand-in for the app's backend: the buyer's purchase tasks (table "purchases", their lines in
// "purchase_details") and the goods the buyer quotes market prices for (table "inquiries").
package com.cynetor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves the buyer's purchase-task and price-quote endpoints from the in-memory tables of State,
 * and each handler first resolves the token user through req.user(). A task's status and counts
 * are not stored: summary recomputes them from the task's lines in purchase_details on every list
 * or detail call, so purchase, which marks one line as bought, changes what they report. own
 * restricts the detail read and line purchases to tasks whose buyer_id matches the caller.
 */
public class BuyerApi implements StubServer.Area {

    @Override
    public void register(StubServer s) {
        s.on("GET", "/v1/user/purchases", this::purchases);
        s.on("GET", "/v1/user/purchaseDetail", this::purchaseDetail);
        s.on("POST", "/v1/user/purchase", this::purchase);
        s.on("GET", "/v1/user/inquiryView", this::inquiryView);
        s.on("POST", "/v1/user/inquiry", this::inquiry);
    }

    /** The buyer's tasks, newest first; status (0/1/2, from the lines) and pay_status filter when given. */
    private Object purchases(Req req) {
        int buyer = req.user().get("id").getAsInt();
        String status = req.p("status", "");
        String payStatus = req.p("pay_status", "");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject p : req.state.table("purchases")) {
            if (p.get("buyer_id").getAsInt() != buyer) {
                continue;
            }
            JsonObject item = summary(req.state, p);
            if (!status.isEmpty() && item.get("status").getAsInt() != Integer.parseInt(status)) {
                continue;
            }
            if (!payStatus.isEmpty() && p.get("pay_status").getAsInt() != Integer.parseInt(payStatus)) {
                continue;
            }
            all.add(0, item);
        }
        return Json.ok("成功", Json.page(all, req));
    }

    /** A task with its buyer, settlement, vouchers and lines (imgs and pay_voucher always arrays). */
    private Object purchaseDetail(Req req) {
        JsonObject buyer = req.user();
        JsonObject p = own(req, req.i("id", 0));
        JsonObject d = summary(req.state, p);
        d.addProperty("pay_status", p.get("pay_status").getAsInt());
        d.addProperty("created_at", p.get("created_at").getAsString());
        d.addProperty("user_id", buyer.get("id").getAsInt());
        d.add("user_name", Json.tree(buyer.get("name")));
        d.add("phone", Json.tree(buyer.get("phone")));
        d.add("header_img", Json.tree(buyer.get("header_img")));
        d.add("pay_voucher", p.has("pay_voucher") ? Json.tree(p.get("pay_voucher")) : new JsonArray());
        d.add("details", Json.tree(lines(req.state, p.get("id").getAsInt())));
        return Json.ok("成功", d);
    }

    /** Purchases one open line: real_num and total required; unit_price = total / real_num. */
    private Object purchase(Req req) {
        req.user();
        JsonObject line = req.state.byId("purchase_details", req.i("id", 0));
        if (line == null) {
            throw new StubServer.Fail("采购商品不存在");
        }
        own(req, line.get("purchase_id").getAsInt());
        if (line.get("status").getAsInt() != 0) {
            throw new StubServer.Fail("该商品已采购");
        }
        String realNum = req.p("real_num", "");
        String total = req.p("total", "");
        if (realNum.isEmpty()) {
            throw new StubServer.Fail("请输入实际采购量");
        }
        if (total.isEmpty()) {
            throw new StubServer.Fail("请输入采购总价");
        }
        BigDecimal num;
        BigDecimal sum;
        try {
            num = new BigDecimal(realNum);
            sum = new BigDecimal(total);
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("请输入正确的数字");
        }
        if (num.signum() <= 0 || sum.signum() < 0) {
            throw new StubServer.Fail("请输入正确的数字");
        }
        JsonArray imgs = new JsonArray();
        if (!req.p("imgs", "").isEmpty()) {
            for (JsonElement img : new JsonParser().parse(req.p("imgs")).getAsJsonArray()) {
                imgs.add(img.getAsString());
            }
        }
        line.addProperty("real_num", num.stripTrailingZeros().toPlainString());
        line.addProperty("total", sum.setScale(2, RoundingMode.HALF_UP).toPlainString());
        line.addProperty("unit_price", sum.divide(num, 2, RoundingMode.HALF_UP).toPlainString());
        line.addProperty("remark", req.p("remark", ""));
        line.add("imgs", imgs);
        line.addProperty("status", 1);
        return Json.ok("采购成功", null);
    }

    /** The goods this buyer quotes, with the last market price and whether it was quoted. */
    private Object inquiryView(Req req) {
        int buyer = req.user().get("id").getAsInt();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : req.state.table("inquiries")) {
            if (q.get("buyer_id").getAsInt() != buyer) {
                continue;
            }
            JsonObject g = req.state.byId("goods", q.get("goods_id").getAsInt());
            rows.add(Json.obj("id", q.get("id"), "img", g.get("img"), "name", g.get("name"), "unit", g.get("unit"),
                    "market_price", q.get("market_price"), "is_inquiry", q.get("is_inquiry")));
        }
        return Json.rows("成功", rows);
    }

    /** Stores a quote: the price becomes the goods' last market price and the row counts as quoted. */
    private Object inquiry(Req req) {
        int buyer = req.user().get("id").getAsInt();
        JsonObject q = req.state.byId("inquiries", req.i("id", 0));
        if (q == null || q.get("buyer_id").getAsInt() != buyer) {
            throw new StubServer.Fail("询价商品不存在");
        }
        BigDecimal price;
        try {
            price = new BigDecimal(req.p("price", ""));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("请输入正确的价格");
        }
        if (price.signum() <= 0) {
            throw new StubServer.Fail("请输入正确的价格");
        }
        q.addProperty("market_price", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
        q.addProperty("is_inquiry", 1);
        return Json.ok("报价成功", null);
    }

    /** The user's own task, or "采购单不存在". */
    private static JsonObject own(Req req, int id) {
        JsonObject p = req.state.byId("purchases", id);
        if (p == null || p.get("buyer_id").getAsInt() != req.user().get("id").getAsInt()) {
            throw new StubServer.Fail("采购单不存在");
        }
        return p;
    }

    private static List<JsonObject> lines(State state, int purchaseId) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject d : state.table("purchase_details")) {
            if (d.get("purchase_id").getAsInt() == purchaseId) {
                lines.add(d);
            }
        }
        return lines;
    }

    /** List row: sum = lines, purchased_num = lines purchased; status 0 none, 1 some, 2 all. */
    private static JsonObject summary(State state, JsonObject p) {
        List<JsonObject> lines = lines(state, p.get("id").getAsInt());
        int done = 0;
        for (JsonObject d : lines) {
            if (d.get("status").getAsInt() != 0) {
                done++;
            }
        }
        int status = done == 0 ? 0 : done < lines.size() ? 1 : 2;
        return Json.obj("id", p.get("id"), "no", p.get("no"), "latest_at", p.get("latest_at"),
                "sum", lines.size(), "purchased_num", done, "status", status);
    }
}
