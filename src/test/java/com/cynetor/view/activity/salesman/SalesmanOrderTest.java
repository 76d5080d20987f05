/*
 * Walks the salesman through ordering on a client's behalf with real activities under Robolectric,
 * and checks each step against the tables in server.state(). Screens are reached by clicking and
 * then following the started Intent. Lists are read through SalesmanTest's row and column helpers,
 * while cart and order contents come from the tables rather than the screens. The main test chains
 * catalogue, search, product detail, cart, checkout and a second order from search, so each step
 * depends on what earlier steps left in client 802's cart. The other tests seed cart rows directly
 * and open the cart with a clientId extra.
 */
package com.cynetor.view.activity.salesman;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.cynetor.stubserver.Json;
import com.cynetor.view.activity.car.PayOrderActivity;
import com.cynetor.view.activity.home.SearchActivity;
import com.cynetor.view.activity.home.ShopDetailActivity;
import com.cynetor.view.fragment.salesman.MyClientFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ordering for a client: catalogue, search and detail for the client, the client's cart, checkout, order. */
public class SalesmanOrderTest extends SalesmanTest {

    /** A tap on a check box: pressed while it toggles, as the app's listeners check isPressed(). */
    private static void tap(View box) {
        // The press flag is cleared again afterwards so a later tap on the same box starts
        // unpressed; settle then runs the work the click queued.
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
        settle();
    }

    /** The client's cart lines as "goods_id:spec_id x num". */
    private static List<String> cart(int userId) {
        // Lines keep the order of the table's rows, so assertions compare against strings such as
        // "[1:1 x1, 3:4 x1]".
        List<String> lines = new ArrayList<>();
        for (JsonObject c : server.state().table("cars")) {
            if (c.get("user_id").getAsInt() == userId) {
                lines.add(c.get("goods_id").getAsInt() + ":" + c.get("spec_id").getAsInt() + " x" + c.get("num").getAsInt());
            }
        }
        return lines;
    }

    /** The remark of an order's line. */
    private static String remark(JsonObject order, int line) {
        // Throws if the order has fewer details than line or the detail has no remark, so a test
        // fails rather than passing on a missing value.
        return order.getAsJsonArray("details").get(line).getAsJsonObject().get("remark").getAsString();
    }

    /** The spec rows of a goods row of the catalogue, opened ("选规格"). */
    private static RecyclerView specs(RecyclerView goods, String name) {
        // The goods row is found by its displayed name; an absent name gives index -1, and row
        // then fails on the null holder.
        View row = row(goods, column(goods, R.id.name_tv).indexOf(name));
        RecyclerView specs = row.findViewById(R.id.class_style_rv);
        // Clicks the spec toggle only while the spec list is hidden, so repeated calls for the
        // same goods do not click it again.
        if (specs.getVisibility() != View.VISIBLE) {
            row.findViewById(R.id.change_style_tv).performClick();
        }
        return specs;
    }

    /**
     * Clicks one button (add or minus) on a spec row of the named goods, then settles so the cart
     * request reaches the server before the next assertion.
     */
    private static void spec(RecyclerView goods, String name, int spec, int button) {
        row(specs(goods, name), spec).findViewById(button).performClick();
        settle();
    }

    @Test
    public void theSalesmanOrdersForAClientFromCatalogueCartAndCheckout() {
        SalesmanMainActivity main = openMain(0);
        RecyclerView clients = list(fragment(main, MyClientFragment.class).getView());
        row(clients, column(clients, R.id.store_name_tv).indexOf("川香饭店")).performClick();
        ClientDetailActivity detail = follow(main, ClientDetailActivity.class);
        click(detail.getWindow().getDecorView(), R.id.help_order_tv);
        ClassActivity shop = follow(detail, ClassActivity.class);
        View root = shop.getWindow().getDecorView();
        RecyclerView goods = root.findViewById(R.id.three_class_rv);
        int qing = column(goods, R.id.name_tv).indexOf("上海青");
        // 业务员看得到价格
        assertEquals(View.VISIBLE, row(goods, qing).findViewById(R.id.price_tv).getVisibility());
        // The price column shows a range across the goods' specs; 3.50 is the unit price of spec
        // 0, as the cart totals below confirm.
        assertEquals("3.50-32.00", text(row(goods, qing), R.id.price_tv));

        spec(goods, "上海青", 0, R.id.add_tv);
        spec(goods, "上海青", 0, R.id.add_tv);
        // Two adds on an empty spec row give 1 then 2; the minus below brings it to 1, hence "1:1
        // x1".
        assertEquals("2", text(row(specs(goods, "上海青"), 0), R.id.num_edt));
        spec(goods, "上海青", 0, R.id.j_tv);
        assertEquals("[1:1 x1]", cart(802).toString());
        // User 2 is the id the salesman logs in with in SalesmanTest, so an empty cart here shows
        // the lines went to the client and not to the salesman.
        assertTrue(cart(2).isEmpty());

        // 二级分类: 根茎类
        row(root.findViewById(R.id.two_class_rv), 1).performClick();
        settle();
        // Only the goods of the tapped second-level class remain in the list; the same goods view
        // is reused.
        assertEquals("[土豆]", column(goods, R.id.name_tv).toString());
        spec(goods, "土豆", 0, R.id.add_tv);
        assertEquals("[1:1 x1, 3:4 x1]", cart(802).toString());

        // 搜索和商品详情都带着客户
        click(root, R.id.title_layout);
        // The search Intent is kept in a variable because it is used again later to build
        // SearchActivity with the client id.
        Intent search = shadowOf(shop).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("802", search.getStringExtra("clientId"));
        click(root, R.id.search_edt);
        assertEquals("802", shadowOf(shop).getNextStartedActivity().getStringExtra("clientId"));
        row(goods, 0).performClick();
        ShopDetailActivity tudou = follow(shop, ShopDetailActivity.class);
        // The detail screen receives the client id under "user_id", not "clientId".
        assertEquals("802", tudou.getIntent().getStringExtra("user_id"));
        assertEquals("土豆", text(tudou.getWindow().getDecorView(), R.id.name_tv));

        // The logout_tv id opens the client's cart here, as the follow call asserts.
        click(root, R.id.logout_tv);
        Shop_Car_Activity car = follow(shop, Shop_Car_Activity.class);
        View carRoot = car.getWindow().getDecorView();
        RecyclerView lines = carRoot.findViewById(R.id.car_rv);
        assertEquals("[上海青, 土豆]", column(lines, R.id.name_tv).toString());
        tap(row(lines, 0).findViewById(R.id.car_child_check));
        tap(row(lines, 1).findViewById(R.id.car_child_check));
        // 5.50 is 3.50 for one 上海青 plus 2.00 for one 土豆; adding a second 上海青 gives 7.00 + 2.00 =
        // 9.00.
        assertEquals("5.50", text(carRoot, R.id.prce_tv));
        row(lines, 0).findViewById(R.id.add_tv).performClick();
        settle();
        assertEquals("9.00", text(carRoot, R.id.prce_tv));
        assertEquals("[1:1 x2, 3:4 x1]", cart(802).toString());

        click(carRoot, R.id.pay_tv);
        SalesmanPayListActivity pay = follow(car, SalesmanPayListActivity.class);
        View payRoot = pay.getWindow().getDecorView();
        assertEquals("刘老板", text(payRoot, R.id.name_tv));
        assertEquals("¥9.00", text(payRoot, R.id.shop_price_tv));
        // a remark on line 1
        ((EditText) row(payRoot.findViewById(R.id.pay_rv), 0).findViewById(R.id.bez_edt)).setText("少放盐");
        // Counting orders before the commit lets the new order be read at that index, on the
        // assumption that the server appends rows.
        int orders = server.state().table("orders").size();
        click(payRoot, R.id.commit_tv);
        assertEquals(orders + 1, server.state().table("orders").size());
        JsonObject order = server.state().table("orders").get(orders);
        assertEquals(802, order.get("user_id").getAsInt());
        assertEquals(2, order.getAsJsonArray("details").size());
        assertEquals("少放盐", remark(order, 0));
        assertEquals("", remark(order, 1));
        assertTrue(cart(802).isEmpty());
        // 没有账期的客户去付款
        PayOrderActivity toPay = follow(pay, PayOrderActivity.class);
        // Payment is opened for the client's id, because this client has no credit terms (see the
        // credit test, which skips it).
        assertEquals("802", toPay.getIntent().getStringExtra("user_id"));

        // goods added from search go into the client's cart
        SearchActivity found = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        settle();
        View foundRoot = found.getWindow().getDecorView();
        ((EditText) foundRoot.findViewById(R.id.search_edt)).setText("土豆");
        click(foundRoot, R.id.message_iv);
        // Gives the search's delayed work time to run before the results list is read.
        idleFor(1000);
        RecyclerView results = foundRoot.findViewById(R.id.online_rv);
        assertEquals("[土豆]", column(results, R.id.name_tv).toString());
        row(row(results, 0).findViewById(R.id.class_style_rv), 0).findViewById(R.id.add_tv).performClick();
        settle();
        // The only line is the one just added from the results, which proves the earlier order
        // emptied the cart.
        assertEquals("[3:4 x1]", cart(802).toString());
        assertTrue(cart(2).isEmpty());
        click(foundRoot, R.id.car_iv);
        car = follow(found, Shop_Car_Activity.class);
        carRoot = car.getWindow().getDecorView();
        lines = carRoot.findViewById(R.id.car_rv);
        assertEquals("[土豆]", column(lines, R.id.name_tv).toString());

        // the next order, box left empty, sends an empty remark (none carried over)
        tap(row(lines, 0).findViewById(R.id.car_child_check));
        click(carRoot, R.id.pay_tv);
        pay = follow(car, SalesmanPayListActivity.class);
        click(pay.getWindow().getDecorView(), R.id.commit_tv);
        // The second order made in this test sits right after the first, at orders + 1.
        order = server.state().table("orders").get(orders + 1);
        assertEquals(802, order.get("user_id").getAsInt());
        // The first order's remark "少放盐" must not reappear; this order's single line sends "".
        assertEquals("", remark(order, 0));
    }

    @Test
    public void deletingALineLeavesTheOtherLinesOfTheClientsCartAsTheyWere() {
        SalesmanMainActivity main = openMain(0);
        // Each triple is goods_id, spec_id and num for one seeded row of client 802; row ids run
        // from 8911 upward.
        int[][] specs = {{1, 1, 2}, {1, 2, 1}, {2, 3, 1}, {3, 4, 1}, {4, 5, 1}, {5, 6, 2}};
        for (int i = 0; i < specs.length; i++) {
            server.state().table("cars").add(Json.obj("id", 8911 + i, "user_id", 802,
                    "goods_id", specs[i][0], "spec_id", specs[i][1], "num", specs[i][2]));
        }
        Shop_Car_Activity car = Robolectric.buildActivity(Shop_Car_Activity.class,
                new Intent(main, Shop_Car_Activity.class).putExtra("clientId", "802")).setup().get();
        settle();
        // the first refresh closes
        idleFor(2000);
        RecyclerView lines = car.getWindow().getDecorView().findViewById(R.id.car_rv);
        // Two adds on row 1 take spec 2 from 1 to 3, and the minus on row 0 takes spec 1 from 2 to
        // 1, as the next assertion shows.
        click(row(lines, 1), R.id.add_tv);
        click(row(lines, 1), R.id.add_tv);
        click(row(lines, 0), R.id.j_tv);
        assertEquals("[1:1 x1, 1:2 x3, 2:3 x1, 3:4 x1, 4:5 x1, 5:6 x2]", cart(802).toString());

        // Row 2 is goods 2, spec 3; the long click opens the delete confirmation as a popup
        // window.
        row(lines, 2).performLongClick();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                R.id.deletepopwiondow_sure_tv);
        idleFor(1000);
        settle();
        // all five rows are drawn again
        row(lines, 4);
        // The row(lines, 4) call above lays the list out and fails on a null holder unless a fifth
        // row exists; count then rules out a sixth.
        assertEquals(5, count(lines));
        assertEquals("[1:1 x1, 1:2 x3, 3:4 x1, 4:5 x1, 5:6 x2]", cart(802).toString());
    }

    @Test
    public void aCreditClientsCartDeletesInEditModeAndItsOrderSkipsPayment() {
        SalesmanMainActivity main = openMain(0);
        // Client 801 is seeded with two lines, 牛腩 x2 and 生菜 x1, whose ticked total is 82.20.
        server.state().table("cars").add(Json.obj("id", 8901, "user_id", 801, "goods_id", 5, "spec_id", 6, "num", 2));
        server.state().table("cars").add(Json.obj("id", 8902, "user_id", 801, "goods_id", 2, "spec_id", 3, "num", 1));
        Shop_Car_Activity car = Robolectric.buildActivity(Shop_Car_Activity.class,
                new Intent(main, Shop_Car_Activity.class).putExtra("clientId", "801")).setup().get();
        settle();
        View root = car.getWindow().getDecorView();
        RecyclerView lines = root.findViewById(R.id.car_rv);
        assertEquals("[牛腩, 生菜]", column(lines, R.id.name_tv).toString());
        tap(root.findViewById(R.id.car_check));
        assertEquals("82.20", text(root, R.id.prce_tv));

        // switching mode clears the ticks, the total and select-all
        click(root, R.id.bj_tv);
        // In edit mode the pay button reads 删除 and deletes the ticked lines instead of going to
        // checkout.
        assertEquals("删除", text(root, R.id.pay_tv));
        assertEquals("0.00", text(root, R.id.prce_tv));
        assertFalse(((CheckBox) root.findViewById(R.id.car_check)).isChecked());
        // With nothing ticked after the mode switch, pressing delete only shows a toast and
        // removes nothing.
        click(root, R.id.pay_tv);
        assertEquals("你还没有选择商品哦", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tap(row(lines, 1).findViewById(R.id.car_child_check));
        // Lets the tick's pending work finish before the delete is pressed.
        idleFor(1000);
        click(root, R.id.pay_tv);
        // Only the ticked 生菜 line was deleted; 牛腩 keeps its count of 2.
        assertEquals("[5:6 x2]", cart(801).toString());
        assertEquals("[牛腩]", column(lines, R.id.name_tv).toString());

        click(root, R.id.bj_tv);
        assertEquals("去结算", text(root, R.id.pay_tv));
        tap(row(lines, 0).findViewById(R.id.car_child_check));
        click(root, R.id.pay_tv);
        SalesmanPayListActivity pay = follow(car, SalesmanPayListActivity.class);
        // This client has 30-day credit terms, which the order stores as zq_num 30.
        assertEquals("30天账期", text(pay.getWindow().getDecorView(), R.id.zq_tv));
        ((EditText) row(pay.getWindow().getDecorView().findViewById(R.id.pay_rv), 0).findViewById(R.id.bez_edt)).setText("切\"滚刀块\"");
        // the client keeps his balance
        tap(pay.findViewById(R.id.car_child_check));
        int orders = server.state().table("orders").size();
        click(pay.getWindow().getDecorView(), R.id.commit_tv);
        JsonObject order = server.state().table("orders").get(orders);
        assertEquals(801, order.get("user_id").getAsInt());
        // For a credit client the order is recorded as fully paid: pay_money equals total, and the
        // balance stays at 120.00.
        assertEquals(order.get("total").getAsString(), order.get("pay_money").getAsString());
        assertEquals("120.00", server.state().byId("users", 801).get("money").getAsString());
        assertEquals("切\"滚刀块\"", remark(order, 0));
        assertEquals(30, order.get("zq_num").getAsInt());
        // 账期客户不用付款, 回到业务员首页
        follow(pay, SalesmanMainActivity.class);
    }

    @Test
    public void leavingTheClientsCartBeforeItsReplyDropsTheReply() {
        SalesmanMainActivity main = openMain(0);
        // Toasts are counted before the cart opens, so any toast from the dropped reply would
        // raise the count.
        int toasts = ShadowToast.shownToastCount();
        ActivityController<Shop_Car_Activity> car = Robolectric.buildActivity(Shop_Car_Activity.class,
                new Intent(main, Shop_Car_Activity.class).putExtra("clientId", "801"));
        // The controller is passed unbuilt so closeBeforeTheReply can run setup and close the
        // screen before the cart request is answered.
        closeBeforeTheReply(car, car::setup);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
