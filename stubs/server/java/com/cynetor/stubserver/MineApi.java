// Stand-in for the app's backend: the store owner's "mine" area: balance and settlement ledger (bill),
// the credit-term bill of a store (shopDetail, also the salesman's client detail), delivery time slots
// (times) and credit-term options (getZq).
package com.cynetor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Tables: "bills" {id, user_id, type (1 balance, 2 settlement), title, relation_id, created_at, pm (1 income), amount};
 * "times" {id, start_time, end_time}; "zqs" {id, name, days}. A store's credit term is users.extend.zq_id
 * (0 = none). An order is on credit when its zq_num (the term's days) is not 0; until paid (status 0) its total
 * less the balance it used (money) is due, the term's days after it was placed.
 */
public class MineApi implements StubServer.Area {

    @Override
    public void register(StubServer s) {
        s.on("GET", "/v1/user/bill", this::bill);
        s.on("GET", "/v1/user/shopDetail", this::shopDetail);
        s.on("GET", "/v1/user/times", req -> {
            req.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : req.state.table("times")) {
                rows.add(Json.obj("start_time", t.get("start_time"), "end_time", t.get("end_time")));
            }
            return Json.rows("成功", rows);
        });
        s.on("GET", "/v1/user/getZq", req -> {
            req.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject z : req.state.table("zqs")) {
                rows.add(Json.obj("id", z.get("id"), "name", z.get("name")));
            }
            return Json.rows("成功", rows);
        });
    }

    /** page, type: the token user's ledger rows of that type, newest first. */
    private Object bill(Req req) {
        int uid = req.user().get("id").getAsInt();
        int type = req.i("type", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : req.state.table("bills")) {
            if (b.get("user_id").getAsInt() == uid && b.get("type").getAsInt() == type) {
                rows.add(b);
            }
        }
        rows.sort((a, b) -> {
            int c = b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString());
            return c != 0 ? c : b.get("id").getAsInt() - a.get("id").getAsInt();
        });
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject b : rows) {
            items.add(Json.obj("title", b.get("title"), "relation_id", b.get("relation_id"),
                    "created_at", b.get("created_at"), "pm", b.get("pm"), "amount", b.get("amount")));
        }
        return Json.ok("成功", Json.page(items, req));
    }

    /**
     * id: the store. A store owner sees its own credit-term bill (its orders on credit); a salesman names a
     * store by id (or user_id) and sees all of its orders.
     */
    private Object shopDetail(Req req) {
        JsonObject me = req.user();
        JsonObject u = req.customer();
        int id = req.i("id", u.get("id").getAsInt());
        if (id != u.get("id").getAsInt()) {
            u = req.state.byId("users", id);
            if (u == null) {
                throw new StubServer.Fail("客户不存在");
            }
        }
        boolean own = u == me;
        JsonObject ext = u.has("extend") ? u.getAsJsonObject("extend") : new JsonObject();
        JsonObject term = ext.has("zq_id") ? req.state.byId("zqs", ext.get("zq_id").getAsInt()) : null;
        int days = term == null ? 0 : term.get("days").getAsInt();

        List<JsonObject> orders = new ArrayList<>();
        BigDecimal due = BigDecimal.ZERO;
        String firstDue = null;
        for (JsonObject o : req.state.table("orders")) {
            if (o.get("user_id").getAsInt() != u.get("id").getAsInt()) {
                continue;
            }
            boolean credit = o.has("zq_num") && o.get("zq_num").getAsInt() != 0;
            BigDecimal left = owed(o);
            if (left.signum() > 0) {
                due = due.add(left);
                String at = o.get("created_at").getAsString();
                if (firstDue == null || at.compareTo(firstDue) < 0) {
                    firstDue = at;
                }
            }
            if (credit || !own) {
                orders.add(Json.obj("id", o.get("id"), "created_at", o.get("created_at"), "trade_no", o.get("trade_no"),
                        "status", o.get("status"), "zq_num", o.has("zq_num") ? o.get("zq_num") : 0,
                        "total", o.get("total"), "deal_status", o.get("deal_status"), "details", o.get("details")));
            }
        }
        orders.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));

        JsonObject extend = Json.obj("img", str(ext, "img"), "shop_name", str(ext, "shop_name"), "zq", days,
                "zq_total", due.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                "next_zq", firstDue == null ? "" : plusDays(firstDue, days), "address", str(ext, "address"));
        JsonObject user = Json.obj("phone", u.get("phone"), "name", u.get("name"), "money", u.get("money"),
                "extend", extend);
        return Json.ok("成功", Json.obj("user", user, "orders", orders));
    }

    /** What is left to pay on an unpaid, not cancelled credit-term order: the total less the balance it used. */
    static BigDecimal owed(JsonObject o) {
        if (!o.has("zq_num") || o.get("zq_num").getAsInt() == 0 || o.get("status").getAsInt() != 0
                || o.get("deal_status").getAsInt() == -1) {
            return BigDecimal.ZERO;
        }
        String used = str(o, "money");
        return new BigDecimal(o.get("total").getAsString()).subtract(new BigDecimal(used.isEmpty() ? "0" : used));
    }

    private static String str(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** "yyyy-MM-dd HH:mm:ss" plus days, as "yyyy-MM-dd". */
    private static String plusDays(String at, int days) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(at));
            c.add(Calendar.DAY_OF_MONTH, days);
            return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        } catch (ParseException e) {
            throw new IllegalStateException(at, e);
        }
    }
}
