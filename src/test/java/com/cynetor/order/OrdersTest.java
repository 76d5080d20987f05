/*
 * Checks the orders screen and its state tabs, order details, cancelling, confirming receipt,
 * paying unpaid orders and after-sale requests against the seeded test server. orders opens the
 * orders screen on a given tab type and waits for the refresh header to close. tab then finds a
 * tab's list by the title its fragment was given, and detail opens one order's detail screen.
 * Tests act through list rows and buttons, then read the server's order, after-sale and upload
 * tables to see what the app saved. Where a rule depends on how recent an order is, placedJustNow
 * moves a seeded creation time.
 */
package com.cynetor.order;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.app.bean.OrderListBean;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.ZQActivity;
import com.cynetor.view.activity.car.PayOrderActivity;
import com.cynetor.view.activity.mine.CustomerActivity;
import com.cynetor.view.activity.mine.CustomerDetialActivity;
import com.cynetor.view.activity.mine.OrderActivity;
import com.cynetor.view.activity.mine.OrderDetailActivity;
import com.cynetor.view.fragment.order.FragmentOrder;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Orders by state, detail, cancel, confirm receipt, paying an unpaid order, after-sales. */
public class OrdersTest extends OrderTest {

    /** OrderActivity as the mine tab opens it: type 1 全部, 2 待收货, 3 已完成, 4 售后. */
    private static OrderActivity orders(int type) {
        OrderActivity a = open(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("type", type));
        idleFor(1000); // the pull-to-refresh header closes after 1 s
        return a;
    }

    /** The list of the tab with that title. */
    private static RecyclerView tab(OrderActivity a, String title) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Each order fragment holds its tab title in the "from" argument. The first fragment
            // that matches is used, and no match fails with the title.
            if (f instanceof FragmentOrder && title.equals(f.getArguments().getString("from"))) {
                return ((FragmentOrder) f).getFragmentOrder();
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static OrderDetailActivity detail(int orderId) {
        return open(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("order_id", String.valueOf(orderId)));
    }

    @Test
    public void ordersAreListedByStateNewestFirstAndPaged() {
        logInStore(STORE);
        OrderActivity a = orders(1);
        RecyclerView all = tab(a, "全部");
        // The first page holds 10 of the store's 12 orders. Loading more adds the last 2, and row
        // 11 is the oldest.
        assertEquals(10, count(all));
        View first = row(all, 0);
        assertEquals("订单时间：2026-12-12 09:00:00", text(first, R.id.order_time_tv));
        assertEquals("总仓出库", text(first, R.id.state_tv));
        assertEquals("49.00", text(first, R.id.price_tv));
        assertEquals("共14件", text(first, R.id.num_tv));
        assertEquals("已取消", text(row(all, 5), R.id.state_tv));
        ((SmartRefreshLayout) ((View) all.getParent()).findViewById(R.id.refresh_find)).autoLoadMore();
        settle();
        assertEquals(12, count(all));
        assertEquals("待分拣", text(row(all, 11), R.id.state_tv));

        SlidingTabLayout tabs = a.findViewById(R.id.fragment_slide_tl);
        tabs.setCurrentTab(1);
        settle();
        // The tabs hold 8 orders awaiting receipt, 1 finished and 2 after-sale. A finished row's
        // ok button reads as the after-sale request.
        assertEquals(8, count(tab(a, "待收货")));
        tabs.setCurrentTab(2);
        settle();
        RecyclerView done = tab(a, "已完成");
        assertEquals(1, count(done));
        assertEquals("申请售后", text(row(done, 0), R.id.ok_tv));
        tabs.setCurrentTab(3);
        settle();
        RecyclerView afterSale = tab(a, "售后");
        assertEquals(2, count(afterSale));
        assertEquals("售后处理完成", text(row(afterSale, 0), R.id.state_tv));
        assertEquals("售后中", text(row(afterSale, 1), R.id.state_tv));
    }

    @Test
    public void aRowOpensTheOrdersDetail() {
        logInStore(STORE);
        OrderActivity a = orders(1);
        // Row 9 is delivered but unpaid, so its detail offers payment on the commit button and
        // customer service on the kefu button.
        row(tab(a, "全部"), 9).performClick();
        OrderDetailActivity d = openNext(a, OrderDetailActivity.class);
        assertEquals("已送达", text(d, R.id.state_tv));
        assertEquals("广州市越秀区", text(d, R.id.address_tv));
        assertEquals("中山五路01号", text(d, R.id.address_detail_tv));
        assertEquals("吴老板 13800000601", text(d, R.id.name_tv));
        assertEquals("T202612010603", text(d, R.id.order_num_tv));
        assertEquals("2026-12-03 09:00:00", text(d, R.id.order_time_tv));
        assertEquals("10:00-12:00", text(d, R.id.send_time_tv));
        assertEquals("未支付", text(d, R.id.pay_type_tv));
        assertEquals("去支付", text(d, R.id.commit_tv));
        assertEquals("联系客服", text(d, R.id.kefu_tv));
        View line = row(d.findViewById(R.id.pay_rv), 0);
        assertEquals("上海青", text(line, R.id.name_tv));
        assertEquals("数量：5", text(line, R.id.num_tv));
    }

    @Test
    public void aNewUnsortedOrderIsCancelledFromTheListAndFromTheDetail() {
        logInStore(STORE);
        // Giving order 608 a creation time one minute ago makes it the newest, so it becomes row
        // 0, and recent enough that its row offers cancelling.
        placedJustNow(608);
        OrderActivity a = orders(1);
        View row = row(tab(a, "全部"), 0);
        assertEquals("取消订单", text(row, R.id.kefu_tv));
        click(row, R.id.kefu_tv);
        assertEquals(-1, order(608).get("deal_status").getAsInt());
        assertEquals("已取消", text(row(tab(a, "全部"), 0), R.id.state_tv));

        // Order 601 is made recent in the same way and cancelled from its detail screen, which
        // closes once the cancel succeeds.
        placedJustNow(601);
        OrderDetailActivity d = detail(601);
        assertEquals("取消订单", text(d, R.id.kefu_tv));
        click(d, R.id.kefu_tv);
        assertTrue(d.isFinishing());
        assertEquals(-1, order(601).get("deal_status").getAsInt());
    }

    @Test
    public void anOrderIsCancelledOnlyBeforeSortingAndWithinHalfAnHour() {
        logInStore(STORE);
        // Order 609 is also just placed and comes first. Because it is past sorting, it offers
        // customer service rather than cancel.
        placedJustNow(609); // 总仓出库: past sorting
        placedJustNow(601);
        OrderActivity a = orders(1);
        assertEquals("联系客服", text(row(tab(a, "全部"), 0), R.id.kefu_tv));

        OrderDetailActivity d = detail(601);
        // The time is moved back only after the screen showed its cancel button, so the refusal
        // comes from the check made on the click. The order stays at deal_status 0, and the screen
        // stays open.
        order(601).addProperty("created_at", "2026-12-01 09:00:00"); // the half hour ran out meanwhile
        click(d, R.id.kefu_tv);
        assertEquals("下单已超过30分钟，不能取消", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isFinishing());
        assertEquals(0, order(601).get("deal_status").getAsInt());
    }

    @Test
    public void receiptIsConfirmedOnceDeliveredAndPaidOrOnCredit() {
        logInStore(STORE);
        OrderActivity a = orders(2);
        RecyclerView open = tab(a, "待收货");
        assertEquals(8, count(open));
        click(row(open, 5), R.id.ok_tv); // 603: delivered, unpaid
        assertEquals("请先付款", ShadowToast.getTextOfLatestToast());
        // The unpaid order keeps deal_status 6. The paid one moves to 7 and leaves the list on its
        // reload, so the count goes from 8 to 7.
        assertEquals(6, order(603).get("deal_status").getAsInt());
        click(row(open, 6), R.id.ok_tv); // 602: delivered, paid
        assertEquals(7, order(602).get("deal_status").getAsInt());
        idleFor(1000);
        assertEquals(7, count(tab(a, "待收货")));

        // a credit customer confirms an unpaid order from its detail
        logInStore(CREDIT);
        Tools.setSharedPreferencesValues(MyApp.applicationContext, "zq_id", "1"); // as MainActivity's getInfo stores it
        OrderDetailActivity d = detail(613);
        // With a credit term stored, the receipt button shows even on the unpaid order 613, and
        // confirming it closes the detail.
        assertEquals(View.VISIBLE, d.findViewById(R.id.ok_tv).getVisibility());
        click(d, R.id.ok_tv);
        assertTrue(d.isFinishing());
        assertEquals(7, order(613).get("deal_status").getAsInt());
    }

    @Test
    public void anUnpaidOrderIsPaidFromTheListOrTheDetail() {
        logInStore(STORE);
        OrderActivity a = orders(1);
        View unpaid = row(tab(a, "全部"), 9);
        // Only unpaid rows show the pay button; row 0 keeps it hidden.
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.pay_tv).getVisibility());
        assertEquals(View.GONE, row(tab(a, "全部"), 0).findViewById(R.id.pay_tv).getVisibility());
        unpaid.findViewById(R.id.pay_tv).performClick();
        PayOrderActivity pay = openNext(a, PayOrderActivity.class);
        assertEquals("订单编号T202612010603", text(pay, R.id.order_num_tv));
        assertEquals("17.50", text(pay, R.id.price_tv));

        OrderDetailActivity d = detail(601);
        // From the detail, the order goes to payment with only its id as a string extra.
        click(d, R.id.commit_tv);
        assertEquals("601", started(d, PayOrderActivity.class).getStringExtra("id"));

        // a credit customer pays through its credit bill
        logInStore(CREDIT);
        Tools.setSharedPreferencesValues(MyApp.applicationContext, "zq_id", "1");
        OrderActivity credit = orders(1);
        // For the credit store, the pay button opens the credit bill screen instead of payment.
        row(tab(credit, "全部"), 0).findViewById(R.id.pay_tv).performClick();
        started(credit, ZQActivity.class);
    }

    @Test
    public void anAfterSaleRequestTakesPicturesAndAReason() {
        logInStore(STORE);
        OrderActivity a = orders(3);
        // On the finished tab, the ok button starts an after-sale request and passes the list item
        // for order 604 along.
        click(row(tab(a, "已完成"), 0), R.id.ok_tv);
        Intent intent = started(a, CustomerActivity.class);
        assertEquals(604, ((OrderListBean.ItemsBean) intent.getSerializableExtra("ItemsBean")).getId());
        CustomerActivity c = open(CustomerActivity.class, intent);
        assertEquals("21.00", text(c, R.id.price_tv));
        assertEquals("共6件", text(c, R.id.num_tv));

        // Submitting is refused in order: first for an empty reason, then for a reason under 6
        // characters (the 3-character one), then for having no picture.
        click(c, R.id.commit_tv);
        assertEquals("请输入售后处理意见", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) c.findViewById(R.id.yj_edt)).setText("菜坏了");
        click(c, R.id.commit_tv);
        assertEquals("字数不能少于6", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) c.findViewById(R.id.yj_edt)).setText("送来的上海青一半烂了");
        click(c, R.id.commit_tv);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        GridView grid = c.findViewById(R.id.gridview);
        // Item 0 opens the picture popup that pickPicture answers. After the upload, the grid
        // holds 2 items.
        grid.performItemClick(null, 0, 0);
        String url = pickPicture(c);
        assertEquals(2, grid.getAdapter().getCount());
        click(c, R.id.commit_tv);
        assertTrue(c.isFinishing());

        // Scans every request for order 604 and keeps the last match. Its images must be exactly
        // the one uploaded URL.
        JsonObject apply = null;
        for (JsonObject x : server.state().table("applies")) {
            if (x.get("order_id").getAsInt() == 604) {
                apply = x;
            }
        }
        assertEquals("送来的上海青一半烂了", apply.get("reason").getAsString());
        assertEquals(Collections.singletonList(url), new com.google.gson.Gson().fromJson(apply.get("imgs"), java.util.List.class));
        assertEquals(2, apply.get("status").getAsInt());
        // The request gets status 2 and the order deal_status 8, and the after-sale tab grows from
        // 2 to 3 entries.
        assertEquals(8, order(604).get("deal_status").getAsInt());
        assertEquals(3, count(tab(orders(4), "售后")));
    }

    @Test
    public void theAfterSaleDetailShowsTheRequestAndItsHandling() {
        logInStore(STORE);
        OrderActivity a = orders(4);
        RecyclerView list = tab(a, "售后");
        // Row 1 is the pending request: it shows its reason and the salesman's line, hides the
        // handling step and has one picture.
        click(row(list, 1), R.id.ok_tv);
        CustomerDetialActivity pending = openNext(a, CustomerDetialActivity.class);
        assertEquals("菜叶有部分发黄", text(pending, R.id.yj_edt));
        assertEquals("业务员：周业务 联系电话：13800000604", text(pending, R.id.step_1_name_tv));
        assertEquals(View.GONE, pending.findViewById(R.id.step_2_layout).getVisibility());
        assertEquals(1, count(pending.findViewById(R.id.img_layout)));

        // Row 0 is a handled request: the handling step is shown with its refund text, and it has
        // two pictures.
        click(row(list, 0), R.id.ok_tv);
        CustomerDetialActivity handled = openNext(a, CustomerDetialActivity.class);
        assertEquals("已处理", text(handled, R.id.step2_tv));
        assertEquals("已退还差价7.00元", text(handled, R.id.step_2_name_tv));
        assertEquals(2, count(handled.findViewById(R.id.img_layout)));
    }
}
