package com.cynetor.order;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.cynetor.app.bean.CarOrderBean;
import com.cynetor.view.activity.MainActivity;
import com.cynetor.view.activity.ZQActivity;
import com.cynetor.view.activity.car.PayListActivity;
import com.cynetor.view.activity.car.PayOrderActivity;
import com.cynetor.view.activity.mine.OrderDetailActivity;
import com.cynetor.view.activity.mine.StoreActivity;
import com.cynetor.app.api.ApiRetrofit;
import com.example.mytoollibrary.tabhost.XFragmentTabHost;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Cart tab, checkout preview and placing the order. */
public class CartTest extends OrderTest {

    /** Logs in, opens the main screen and its cart tab. */
    private static MainActivity cart(String phone) {
        logInStore(phone);
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // what a tap on the tab does (Robolectric's TabHost keeps no tab views to tap)
        ((XFragmentTabHost) main.findViewById(R.id.main_tabHost)).setCurrentTab(2);
        settle();
        idleFor(1000); // the pull-to-refresh header closes after 1 s
        // lines is called here only to lay the list out, so rows are bound before any assertion
        // reads them.
        lines(main);
        return main;
    }

    /** The cart's list, laid out as the screen draws it (rows bind when drawn). */
    private static RecyclerView lines(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.car_rv);
        // Fetching row 0 is what makes the list lay out; the returned view is dropped.
        row(list, 0);
        return list;
    }

    private static JsonObject line(int id) {
        // Reads the server's row in the cars table, so it reflects what the app saved and is null
        // once the line is deleted.
        return server.state().byId("cars", id);
    }

    @Test
    public void cartShowsItsLinesAllTickedWithTheTotalAndSoldOutLinesLocked() {
        MainActivity main = cart(STORE);
        RecyclerView list = lines(main);
        // The three lines are 601, 602 and the sold-out 603.
        assertEquals(3, count(list));
        View first = row(list, 0);
        assertEquals("上海青", text(first, R.id.name_tv));
        assertEquals("散装", text(first, R.id.three_h_tv));
        assertEquals("约500克", text(first, R.id.style_tv));
        assertEquals("3.50", text(first, R.id.price_tv));
        assertEquals("/斤", text(first, R.id.dw_tv));
        assertEquals("2", text(first, R.id.num_edt));
        assertTrue(((CheckBox) first.findViewById(R.id.car_child_check)).isChecked());

        View soldOut = row(list, 2);
        assertEquals("限量羊排", text(soldOut, R.id.name_tv));
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.end_tv).getVisibility());
        assertFalse(((CheckBox) soldOut.findViewById(R.id.car_child_check)).isChecked());
        assertFalse(soldOut.findViewById(R.id.add_tv).isEnabled());
        // 3.50 x 2 + 2.00 x 3; the sold-out line is not counted
        assertEquals("13.00", text(main, R.id.prce_tv));
        assertEquals("去结算", text(main, R.id.pay_tv));
    }

    @Test
    public void plusAndMinusSaveTheNumberAndRecountTheTotal() {
        MainActivity main = cart(STORE);
        click(row(lines(main), 0), R.id.add_tv);
        assertEquals("3", text(row(lines(main), 0), R.id.num_edt));
        assertEquals(3, line(601).get("num").getAsInt());
        assertEquals("16.50", text(main, R.id.prce_tv));

        click(row(lines(main), 1), R.id.j_tv);
        assertEquals(2, line(602).get("num").getAsInt());
        assertEquals("14.50", text(main, R.id.prce_tv));
        // an unticked line leaves the total
        tap(row(lines(main), 1).findViewById(R.id.car_child_check));
        assertEquals("10.50", text(main, R.id.prce_tv));
    }

    @Test
    public void aLongPressDeletesALineAndEditDeletesTheTickedOnes() {
        MainActivity main = cart(STORE);
        row(lines(main), 1).performLongClick();
        click(popup(), R.id.deletepopwiondow_cancel_tv);
        assertNotNull(line(602));
        row(lines(main), 1).performLongClick();
        click(popup(), R.id.deletepopwiondow_sure_tv);
        assertNull(line(602));
        // The list reloads after the delete, and waiting a second lets it show the two lines left.
        idleFor(1000);
        assertEquals(2, count(lines(main)));

        // Edit mode relabels the edit and checkout buttons and shows row 0 unticked, so pressing
        // delete at once shows the nothing-selected toast.
        click(main, R.id.bj_tv);
        assertEquals("完成", text(main, R.id.bj_tv));
        assertEquals("删除", text(main, R.id.pay_tv));
        assertFalse(((CheckBox) row(lines(main), 0).findViewById(R.id.car_child_check)).isChecked());
        click(main, R.id.pay_tv);
        assertEquals("你还没有选择商品哦", ShadowToast.getTextOfLatestToast());
        tap(row(lines(main), 1).findViewById(R.id.car_child_check));
        click(main, R.id.pay_tv);
        idleFor(1000);
        assertNull(line(603));
        assertNotNull(line(601));
        assertEquals(1, count(lines(main)));
        assertEquals("编辑", text(main, R.id.bj_tv));
    }

    @Test
    public void checkoutPreviewsTheTickedLinesWithAddressBalanceAndAmountDue() {
        MainActivity main = cart(STORE);
        // Checkout passes only the ticked ids, joined by a comma; the sold-out 603 is not among
        // them.
        click(main, R.id.pay_tv);
        Intent intent = started(main, PayListActivity.class);
        assertEquals("601,602", intent.getStringExtra("ids"));
        PayListActivity pay = open(PayListActivity.class, intent);
        assertEquals("广东省广州市越秀区", text(pay, R.id.address_tv));
        assertEquals("中山五路01号", text(pay, R.id.address_detail_tv));
        assertEquals("吴老板 13800000601", text(pay, R.id.name_tv));
        assertEquals("10:00-12:00", text(pay, R.id.time_tv));
        // The store's balance of 5.00 is offered and taken off the goods total: 13.00 - 5.00 =
        // 8.00 due.
        assertEquals("共5.00元", text(pay, R.id.dk_tv));
        assertEquals("订单将在所选时间段内送达", text(pay, R.id.ps_tv));
        assertEquals(2, count(pay.findViewById(R.id.pay_rv)));
        assertEquals("¥13.00", text(pay, R.id.shop_price_tv));
        assertEquals("-¥5.00", text(pay, R.id.yue_price_tv));
        assertEquals("8.00", text(pay.findViewById(R.id.bottom_layout), R.id.price_tv));
    }

    @Test
    public void remarksGoWithTheOrderAsTypedQuotesIncludedAndClearedOnesEmpty() {
        MainActivity main = cart(STORE);
        click(main, R.id.pay_tv);
        PayListActivity pay = open(PayListActivity.class, started(main, PayListActivity.class));
        EditText first = row(pay.findViewById(R.id.pay_rv), 0).findViewById(R.id.bez_edt);
        // Typing a remark and then clearing it checks that an emptied field is sent as an empty
        // string, not as the earlier text.
        first.setText("切丝");
        first.setText("");
        ((EditText) row(pay.findViewById(R.id.pay_rv), 1).findViewById(R.id.bez_edt)).setText("切\"滚刀块\"");
        click(pay, R.id.commit_tv);
        CarOrderBean placed = (CarOrderBean) started(pay, PayOrderActivity.class).getSerializableExtra("carOrderBean");
        // The id carried by the placed order bean is used to read the server's own copy of the
        // order.
        JsonObject order = order(Integer.parseInt(placed.getId()));
        assertEquals("", order.getAsJsonArray("details").get(0).getAsJsonObject().get("remark").getAsString());
        assertEquals("切\"滚刀块\"", order.getAsJsonArray("details").get(1).getAsJsonObject().get("remark").getAsString());
    }

    @Test
    public void withoutShopDetailsCheckoutAsksForThemFirst() {
        // Store 603 has no shop details, so checkout shows a toast and opens the store screen with
        // that user's info instead.
        MainActivity main = cart(NO_SHOP);
        click(main, R.id.pay_tv);
        assertEquals("请完善店铺信息", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000603", ((com.cynetor.app.bean.UserInfoBean) started(main, StoreActivity.class)
                .getSerializableExtra("userInfo")).getPhone());
    }

    @Test
    public void placingTheOrderTakesTheLinesAndTheBalanceAndOpensPayment() {
        MainActivity main = cart(STORE);
        click(main, R.id.pay_tv);
        // a remark typed in a checkout left unplaced does not go with the next one
        PayListActivity left = open(PayListActivity.class, started(main, PayListActivity.class));
        ((EditText) row(left.findViewById(R.id.pay_rv), 0).findViewById(R.id.bez_edt)).setText("切丝");
        // Leaves the first checkout through the title bar's back button before opening a second
        // one.
        click(left, R.id.activity_title_include_left_iv);
        click(main, R.id.pay_tv);
        PayListActivity pay = open(PayListActivity.class, started(main, PayListActivity.class));
        ((EditText) row(pay.findViewById(R.id.pay_rv), 1).findViewById(R.id.bez_edt)).setText("切块");
        click(pay, R.id.commit_tv);
        assertTrue(pay.isFinishing());

        Intent next = started(pay, PayOrderActivity.class);
        CarOrderBean placed = (CarOrderBean) next.getSerializableExtra("carOrderBean");
        JsonObject order = order(Integer.parseInt(placed.getId()));
        // The total of 13.00 less the 5.00 balance leaves 8.00 to pay. The balance drops to 0.00,
        // and the two ordered lines leave the cart while the sold-out 603 stays.
        assertEquals("13.00", order.get("total").getAsString());
        assertEquals("8.00", order.get("pay_money").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals("", order.getAsJsonArray("details").get(0).getAsJsonObject().get("remark").getAsString());
        assertEquals("切块", order.getAsJsonArray("details").get(1).getAsJsonObject().get("remark").getAsString());
        assertEquals("0.00", server.state().byId("users", STORE_ID).get("money").getAsString());
        assertNull(line(601));
        assertNull(line(602));
        assertNotNull(line(603));

        PayOrderActivity payOrder = open(PayOrderActivity.class, next);
        assertEquals("食材订购 - 订单编号" + placed.getTrade_no(), text(payOrder, R.id.order_num_tv));
        // The payment screen shows the amount due as 8.0, with one decimal.
        assertEquals("8.0", text(payOrder, R.id.price_tv));

        // cancelling it gives the balance back
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailActivity.class).putExtra("order_id", placed.getId()));
        // On this new order the detail's kefu button cancels it, which sets deal_status to -1 and
        // returns the 5.00 balance.
        click(detail, R.id.kefu_tv);
        assertEquals(-1, order.get("deal_status").getAsInt());
        assertEquals("5.00", server.state().byId("users", STORE_ID).get("money").getAsString());
    }

    @Test
    public void untickingTheBalanceKeepsItAndTheWholeTotalIsDue() {
        MainActivity main = cart(STORE);
        click(main, R.id.pay_tv);
        PayListActivity pay = open(PayListActivity.class, started(main, PayListActivity.class));
        // This box is the balance's own. Unticking it keeps the balance at 5.00 and makes the
        // whole 13.00 due.
        tap(pay.findViewById(R.id.car_child_check));
        click(pay, R.id.commit_tv);
        CarOrderBean placed = (CarOrderBean) started(pay, PayOrderActivity.class).getSerializableExtra("carOrderBean");
        assertEquals("13.00", order(Integer.parseInt(placed.getId())).get("pay_money").getAsString());
        assertEquals("5.00", server.state().byId("users", STORE_ID).get("money").getAsString());
    }

    @Test
    public void leavingTheCartBeforeItsReplyDropsTheReply() {
        logInStore(STORE);
        // Builds the main screen directly rather than through cart, so that the tab switch can be
        // made inside closeBeforeTheReply.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        settle();
        // The toast count taken here is compared with the count afterwards, so any toast raised
        // while handling the late cart reply fails the test.
        int toasts = ShadowToast.shownToastCount();
        closeBeforeTheReply(screen, () -> ((XFragmentTabHost) screen.get().findViewById(R.id.main_tabHost)).setCurrentTab(2));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void aSalesmanWorksOnTheCartOfHisClient() {
        // Logs in with 2 instead of through logInStore. The calls then name the client by user_id
        // and get back that store's 3 cart lines and its shop name.
        logIn(SALESMAN_PHONE, 2);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", STORE_ID);
        assertEquals(3, ApiRetrofit.getInstance().carList(map).toBlocking().first().getRows().size());
        map.put("ids", "601");
        assertEquals("吴记粉面", ApiRetrofit.getInstance().orderView(map).toBlocking().first().getData().getShop_name());
    }

    @Test
    public void aCreditCustomersOrderGoesToTheCreditBill() {
        // Store 602 has a 7-day credit term, so placing the order opens the credit bill screen
        // instead of payment. The order is found as that store's newest.
        MainActivity main = cart(CREDIT);
        click(main, R.id.pay_tv);
        PayListActivity pay = open(PayListActivity.class, started(main, PayListActivity.class));
        click(pay, R.id.commit_tv);
        started(pay, ZQActivity.class);
        JsonObject order = lastOrder(602);
        assertEquals(7, order.get("zq_num").getAsInt());
        assertEquals("39.00", order.get("total").getAsString());
        assertNull(line(604));
    }
}
