// Stand-in for the app's backend: the shop (banners, categories, home sections, goods lists and detail, hot goods),
// cart lines, favourites ("常用"), notices, the bound salesman and the supplier card.
//
// Tables used here:
//   cars      cart lines {id, user_id, goods_id, spec_id (0 = goods without specs), num}; OrderApi/SalesmanApi read them
//   menus     favourites {id, user_id, goods_id}
//   sections  home sections {id, cid, name, icon, goods: [goods ids]}; goodsList class_id = a section id
//   goods     {..., specs: [...], icons: [banner urls], imgs: [detail urls], alias: [names], is_recommend: 1 = hot}
//   notices   {id, user_id, type 1..4, is_read, title, detail, fmt_extra (JSON text), created_at}
package com.cynetor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ShopApi implements StubServer.Area {

    /** Goods shown per section on the home page; "more" opens the whole section. */
    static final int HOME_ITEMS = 4;

    @Override
    public void register(StubServer s) {
        s.on("GET", "/v1/base/getBanner", this::banners);
        s.on("GET", "/v1/goods/getCate", this::categories);
        s.on("GET", "/v1/goods/cateItems", this::sections);
        s.on("GET", "/v1/goods/goodsList", this::goodsList);
        s.on("GET", "/v1/goods/recommend", this::recommend);
        s.on("GET", "/v1/goods/detail", this::detail);
        s.on("POST", "/v1/goods/add", this::add);
        s.on("POST", "/v1/goods/edit", this::edit);
        s.on("DELETE", "/v1/goods", this::delete);
        s.on("GET", "/v1/goods/carCount", this::carCount);
        s.on("POST", "/v1/goods/menu", this::menu);
        s.on("GET", "/v1/notice/notices", this::notices);
        s.on("POST", "/v1/notice/read", this::read);
        s.on("GET", "/v1/user/getPhone", this::salesmanPhone);
        s.on("GET", "/v1/user/search", this::searchUser);
        s.on("POST", "/v1/user/bind", this::bind);
        s.on("POST", "/v1/user/supplierInfo", this::supplierInfo);
    }

    // ------------------------------------------------------------------ home

    /** Banners of the channel cid: rows {url, img, title, type_text}. */
    private Object banners(Req req) {
        req.user();
        int cid = req.i("cid", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : req.state.table("banners")) {
            if (cid == 0 || b.get("cid").getAsInt() == cid) {
                rows.add(Json.obj("url", b.get("url"), "img", b.get("img"), "title", b.get("title"),
                        "type_text", b.get("type_text")));
            }
        }
        return Json.rows("成功", rows);
    }

    /** The category tree: rows ClassBean {id, name, icon, subs [{id, name}]}. */
    private Object categories(Req req) {
        req.user();
        return Json.rows("成功", req.state.table("categories"));
    }

    /** Home sections of the channel cid: rows HomeBean {id, name, icon, items (the first HOME_ITEMS goods)}. */
    private Object sections(Req req) {
        JsonObject customer = req.customer();
        int cid = req.i("cid", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sec : req.state.table("sections")) {
            if (cid != 0 && sec.get("cid").getAsInt() != cid) {
                continue;
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject g : sectionGoods(req.state, sec)) {
                if (items.size() < HOME_ITEMS) {
                    items.add(item(req.state, g, customer));
                }
            }
            rows.add(Json.obj("id", sec.get("id"), "name", sec.get("name"), "icon", sec.get("icon"), "items", items));
        }
        return Json.rows("成功", rows);
    }

    private static List<JsonObject> sectionGoods(State state, JsonObject section) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : section.getAsJsonArray("goods")) {
            JsonObject g = state.byId("goods", id.getAsInt());
            if (g != null) {
                list.add(g);
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ goods

    /**
     * Paged goods (ShopListBean) filtered by is_seckill=1, cate_id (level 2), cate1_id (level 1),
     * class_id (home section), get_menu=1 (the customer's favourites) and name (part of the name or an alias);
     * each spec carries the customer's cart quantity and line id.
     */
    private Object goodsList(Req req) {
        JsonObject customer = req.customer();
        List<JsonObject> pool;
        String classId = req.p("class_id", "");
        if (!classId.isEmpty()) {
            JsonObject sec = req.state.byId("sections", Integer.parseInt(classId));
            pool = sec == null ? new ArrayList<>() : sectionGoods(req.state, sec);
        } else if (req.i("get_menu", 0) == 1) {
            pool = new ArrayList<>();
            for (JsonObject m : req.state.table("menus")) {
                if (m.get("user_id").getAsInt() == id(customer)) {
                    pool.add(req.state.byId("goods", m.get("goods_id").getAsInt()));
                }
            }
        } else {
            pool = req.state.table("goods");
        }
        String cateId = req.p("cate_id", "");
        String cate1Id = req.p("cate1_id", "");
        String name = req.p("name", "");
        boolean seckill = req.i("is_seckill", 0) == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : pool) {
            if (seckill && g.get("is_seckill").getAsInt() != 1
                    || !cateId.isEmpty() && !cateId.equals(g.get("cate_id").getAsString())
                    || !cate1Id.isEmpty() && !cate1Id.equals(g.get("cate1_id").getAsString())
                    || !name.isEmpty() && !nameMatches(g, name)) {
                continue;
            }
            rows.add(item(req.state, g, customer));
        }
        return Json.ok("成功", Json.page(rows, req));
    }

    private static boolean nameMatches(JsonObject g, String name) {
        if (g.get("name").getAsString().contains(name)) {
            return true;
        }
        for (JsonElement a : list(g, "alias")) {
            if (a.getAsString().contains(name)) {
                return true;
            }
        }
        return false;
    }

    /** Hot goods (is_recommend 1): rows GoodDetailBean. */
    private Object recommend(Req req) {
        JsonObject customer = req.customer();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : req.state.table("goods")) {
            if (g.has("is_recommend") && g.get("is_recommend").getAsInt() == 1) {
                rows.add(detailOf(req.state, g, customer));
            }
        }
        return Json.rows("成功", rows);
    }

    /** One goods (GoodDetailBean) with the customer's cart quantities and whether it is a favourite. */
    private Object detail(Req req) {
        JsonObject customer = req.customer();
        return Json.ok("成功", detailOf(req.state, goods(req.state, req.i("id", 0)), customer));
    }

    private static JsonObject goods(State state, int id) {
        JsonObject g = state.byId("goods", id);
        if (g == null) {
            throw new StubServer.Fail("商品不存在");
        }
        return g;
    }

    /** A goods row as ShopListBean.ItemsBean (also read as HomeBean.ItemsBean). */
    private static JsonObject item(State state, JsonObject g, JsonObject customer) {
        JsonArray specs = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("specs")) {
            JsonObject sp = e.getAsJsonObject();
            JsonObject s = Json.obj("id", sp.get("id"), "goods_id", g.get("id"), "name", sp.get("name"),
                    "explain", sp.get("explain"), "unit", sp.get("unit"), "quoted_price", sp.get("quoted_price"),
                    "unit_price", sp.get("unit_price"));
            cartState(state, s, customer, g, sp);
            specs.add(s);
        }
        return Json.obj("id", g.get("id"), "img", g.get("img"), "name", g.get("name"),
                "supplier_name", g.get("supplier_name"), "supplier_id", g.get("supplier_id").getAsString(),
                "quoted_price", g.get("quoted_price"), "unit", g.get("unit"), "old_price", g.get("old_price"),
                "is_xz", g.get("is_xz"), "last_stock", g.get("last_stock"), "lowest_stock", g.get("lowest_stock"),
                "seckill_num", g.get("seckill_num"), "seckill_sale_num", g.get("seckill_sale_num"), "specs", specs);
    }

    /** A goods row as GoodDetailBean. */
    private static JsonObject detailOf(State state, JsonObject g, JsonObject customer) {
        JsonArray specs = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("specs")) {
            JsonObject sp = e.getAsJsonObject();
            JsonObject s = Json.obj("id", sp.get("id"), "name", sp.get("name"), "explain", sp.get("explain"),
                    "quoted_price", sp.get("quoted_price"), "unit_price", sp.get("unit_price"),
                    "old_price", sp.get("old_price"), "rate", sp.get("rate"));
            cartState(state, s, customer, g, sp);
            specs.add(s);
        }
        return Json.obj("id", g.get("id"), "name", g.get("name"), "img", g.get("img"), "icons", list(g, "icons"),
                "imgs", list(g, "imgs"), "alias", list(g, "alias"), "brief", g.get("brief"),
                "is_menu", menuOf(state, customer, id(g)) == null ? 0 : 1, "is_seckill", g.get("is_seckill"),
                "is_xz", g.get("is_xz"), "last_stock", g.get("last_stock"), "lowest_stock", g.get("lowest_stock"),
                "quoted_price", g.get("quoted_price"), "unit", g.get("unit"), "specs", specs);
    }

    /** num / car_id of a spec: the customer's cart line for it, or 0 / "0". */
    private static void cartState(State state, JsonObject out, JsonObject customer, JsonObject g, JsonObject spec) {
        JsonObject line = lineOf(state, customer, id(g), id(spec));
        out.addProperty("num", line == null ? 0 : line.get("num").getAsInt());
        out.addProperty("car_id", line == null ? "0" : line.get("id").getAsString());
    }

    private static JsonArray list(JsonObject row, String name) {
        return row.has(name) ? row.getAsJsonArray(name) : new JsonArray();
    }

    private static int id(JsonObject row) {
        return row.get("id").getAsInt();
    }

    // ------------------------------------------------------------------ cart

    /** The customer's line for goods + spec (spec 0 = goods without specs), or null. */
    static JsonObject lineOf(State state, JsonObject customer, int goodsId, int specId) {
        for (JsonObject c : state.table("cars")) {
            if (c.get("user_id").getAsInt() == id(customer) && c.get("goods_id").getAsInt() == goodsId
                    && c.get("spec_id").getAsInt() == specId) {
                return c;
            }
        }
        return null;
    }

    /** goods_id, num, spec_id?: adds num to the customer's line for that spec (a new line if none); data ChangeCarBean. */
    private Object add(Req req) {
        JsonObject customer = req.customer();
        JsonObject g = goods(req.state, req.i("goods_id", 0));
        int specId = req.i("spec_id", 0);
        if (specId != 0 && specOf(g, specId) == null) {
            throw new StubServer.Fail("规格不存在");
        }
        if (g.get("is_xz").getAsInt() == 1
                && Double.parseDouble(g.get("last_stock").getAsString()) <= Double.parseDouble(g.get("lowest_stock").getAsString())) {
            throw new StubServer.Fail("商品已售罄");
        }
        int num = req.i("num", 1);
        if (num < 1) {
            throw new StubServer.Fail("数量错误");
        }
        JsonObject line = lineOf(req.state, customer, id(g), specId);
        if (line == null) {
            line = Json.obj("id", req.state.nextId("cars"), "user_id", id(customer), "goods_id", id(g),
                    "spec_id", specId, "num", num);
            req.state.table("cars").add(line);
        } else {
            line.addProperty("num", line.get("num").getAsInt() + num);
        }
        return Json.ok("加入购物车成功", changed(line));
    }

    private static JsonObject specOf(JsonObject g, int specId) {
        for (JsonElement e : g.getAsJsonArray("specs")) {
            if (id(e.getAsJsonObject()) == specId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** id (line), num: sets the quantity; 0 removes the line. */
    private Object edit(Req req) {
        JsonObject line = line(req, req.i("id", 0));
        int num = req.i("num", 0);
        if (num <= 0) {
            req.state.table("cars").remove(line);
            num = 0;
        }
        line.addProperty("num", num);
        return Json.ok("修改成功", changed(line));
    }

    /** ids "1,2,3": removes those lines. */
    private Object delete(Req req) {
        List<JsonObject> lines = new ArrayList<>();
        for (String id : req.p("ids", "").split(",")) {
            if (!id.trim().isEmpty()) {
                lines.add(line(req, Integer.parseInt(id.trim())));
            }
        }
        if (lines.isEmpty()) {
            throw new StubServer.Fail("请选择商品");
        }
        req.state.table("cars").removeAll(lines);
        return Json.ok("删除成功", null);
    }

    /** A cart line of the customer; a salesman may also change the lines of the stores bound to him. */
    private static JsonObject line(Req req, int id) {
        JsonObject customer = req.customer();
        JsonObject me = req.user();
        JsonObject line = req.state.byId("cars", id);
        if (line != null) {
            JsonObject owner = req.state.byId("users", line.get("user_id").getAsInt());
            if (id(owner) == id(customer) || me.get("cate").getAsInt() == 2 && owner.has("salesman_id")
                    && owner.get("salesman_id").getAsInt() == id(me)) {
                return line;
            }
        }
        throw new StubServer.Fail("购物车商品不存在");
    }

    private static JsonObject changed(JsonObject line) {
        return Json.obj("id", line.get("id"), "num", line.get("num").getAsString());
    }

    /** Number of the customer's cart lines: {count}. */
    private Object carCount(Req req) {
        JsonObject customer = req.customer();
        int count = 0;
        for (JsonObject c : req.state.table("cars")) {
            if (c.get("user_id").getAsInt() == id(customer)) {
                count++;
            }
        }
        return Json.ok("成功", Json.obj("count", count));
    }

    // ------------------------------------------------------------------ favourites

    private static JsonObject menuOf(State state, JsonObject customer, int goodsId) {
        for (JsonObject m : state.table("menus")) {
            if (m.get("user_id").getAsInt() == id(customer) && m.get("goods_id").getAsInt() == goodsId) {
                return m;
            }
        }
        return null;
    }

    /** id (goods): adds it to the customer's favourites, or removes it when it is one already. */
    private Object menu(Req req) {
        JsonObject customer = req.customer();
        JsonObject g = goods(req.state, req.i("id", 0));
        JsonObject m = menuOf(req.state, customer, id(g));
        if (m != null) {
            req.state.table("menus").remove(m);
            return Json.ok("已删除常用", null);
        }
        req.state.table("menus").add(Json.obj("id", req.state.nextId("menus"), "user_id", id(customer), "goods_id", id(g)));
        return Json.ok("已加入常用", null);
    }

    // ------------------------------------------------------------------ notices

    /** The user's notices (MessageBean), newest first, optionally of one type. */
    private Object notices(Req req) {
        int me = id(req.user());
        String type = req.p("type", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : req.state.table("notices")) {
            if (n.get("user_id").getAsInt() == me && (type.isEmpty() || type.equals(n.get("type").getAsString()))) {
                rows.add(Json.obj("id", n.get("id"), "type", n.get("type"), "is_read", n.get("is_read"),
                        "title", n.get("title"), "detail", n.get("detail"), "fmt_extra", n.get("fmt_extra")));
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject n) -> n.get("id").getAsInt()).reversed());
        return Json.ok("成功", Json.page(rows, req));
    }

    /** id: marks the user's notice read. */
    private Object read(Req req) {
        JsonObject n = req.state.byId("notices", req.i("id", 0));
        if (n == null || n.get("user_id").getAsInt() != id(req.user())) {
            throw new StubServer.Fail("消息不存在");
        }
        n.addProperty("is_read", 1);
        return Json.ok("成功", null);
    }

    // ------------------------------------------------------------------ salesman, supplier

    /** The phone of the store's bound salesman, "" when none: {phone}. */
    private Object salesmanPhone(Req req) {
        JsonObject me = req.user();
        JsonObject salesman = me.has("salesman_id") ? req.state.byId("users", me.get("salesman_id").getAsInt()) : null;
        return Json.ok("成功", Json.obj("phone", salesman == null ? "" : salesman.get("phone").getAsString()));
    }

    /** Users of role cate with that phone: rows SearchBean {id, name, phone, header_img}. */
    private Object searchUser(Req req) {
        req.user();
        JsonObject u = req.state.user(req.p("phone", ""), req.i("cate", 0));
        List<JsonObject> rows = new ArrayList<>();
        if (u != null) {
            rows.add(Json.obj("id", u.get("id"), "name", u.get("name"), "phone", u.get("phone"),
                    "header_img", u.get("header_img")));
        }
        return Json.rows("成功", rows);
    }

    /** phone + the SMS code sent to it: binds the store to the salesman with that phone. */
    private Object bind(Req req) {
        JsonObject me = req.user();
        String phone = req.p("phone", "");
        if (!req.state.codeOk(phone, req.p("code"))) {
            throw new StubServer.Fail("验证码错误");
        }
        JsonObject salesman = req.state.user(phone, 2);
        if (salesman == null) {
            throw new StubServer.Fail("业务员不存在");
        }
        me.addProperty("salesman_id", id(salesman));
        return Json.ok("绑定成功", null);
    }

    /** id (supplier): StoreMessageBean {name, extra, header_img}. */
    private Object supplierInfo(Req req) {
        req.user();
        JsonObject u = req.state.byId("users", req.i("id", 0));
        if (u == null || u.get("cate").getAsInt() != 4) {
            throw new StubServer.Fail("供应商不存在");
        }
        return Json.ok("成功", Json.obj("name", u.get("name"), "extra", u.get("extra"), "header_img", u.get("header_img")));
    }
}
