/*
 * Checks the buyer's purchase-task lists and detail screen against the seeded server data. tasks
 * shows one page of the view pager and finds the list whose fragment carries that title, so each
 * call also asserts that the tab exists. The tests cover the four state tabs with their labels and
 * buttons, opening a task's detail, paging through a long list, and the refusal of a purchase that
 * belongs to another buyer.
 */
package com.cynetor.buyer;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.cynetor.stubserver.Json;
import com.cynetor.view.activity.buyer.BuyerDetailActivity;
import com.cynetor.view.activity.buyer.BuyerMainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BuyerTasksTest extends BuyerTest {

    @Test
    public void theFourTabsListTheTasksByStateWithTheirButtons() {
        logIn(BUYER, 3);
        BuyerMainActivity main = openMain().get();

        RecyclerView all = tasks(main, 0, "全部");
        // The all tab holds each of buyer 3's four tasks.
        assertEquals(4, all.getAdapter().getItemCount());
        View first = row(all, 0);
        assertEquals("采购单号：CG20240301001", text(first, R.id.order_num_tv));
        assertEquals("最晚到库时间：2024-03-01 08:00:00", text(first, R.id.time_tv));
        assertEquals("总采购商品：2件", text(first, R.id.all_shop_num_tv));
        assertEquals("已采购商品：0件", text(first, R.id.had_shop_num_tv));
        // With 0 of 2 lines bought, a task reads 未采购 and its button 采购. With one line bought, the
        // next row reads 采购中 and its button 继续采购.
        assertEquals("未采购", text(first, R.id.state_tv));
        assertEquals("采购", text(first, R.id.ok_tv));
        View second = row(all, 1);
        assertEquals("已采购商品：1件", text(second, R.id.had_shop_num_tv));
        assertEquals("采购中", text(second, R.id.state_tv));
        assertEquals("继续采购", text(second, R.id.ok_tv));

        RecyclerView going = tasks(main, 1, "正在采购");
        assertEquals(1, going.getAdapter().getItemCount());
        assertEquals("采购单号：CG20240228001", text(row(going, 0), R.id.order_num_tv));

        RecyclerView done = tasks(main, 2, "采购完成");
        assertEquals(2, done.getAdapter().getItemCount());
        assertEquals("已完成", text(row(done, 0), R.id.state_tv));
        // Completed tasks hide their action button.
        assertEquals(View.GONE, row(done, 0).findViewById(R.id.ok_tv).getVisibility());

        RecyclerView unsettled = tasks(main, 3, "未结算");
        assertEquals(3, unsettled.getAdapter().getItemCount());
        assertEquals("采购单号：CG20240226001", text(row(unsettled, 2), R.id.order_num_tv));
    }

    @Test
    public void aTaskOpensItsDetailWithBuyerSettlementCountAndVouchers() {
        logIn(BUYER, 3);
        BuyerMainActivity main = openMain().get();
        row(tasks(main, 2, "采购完成"), 0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The row passes the purchase id as the string extra "id", here purchase 2.
        assertEquals("2", open.getStringExtra("id"));

        BuyerDetailActivity detail = Robolectric.buildActivity(BuyerDetailActivity.class, open).setup().get();
        settle();
        assertEquals("采购详情", text(detail.getWindow().getDecorView(), R.id.activity_title_include_center_tv));
        assertEquals("王采购", detail.getnameTv().getText().toString());
        assertEquals("13800000003", detail.getphoneTv().getText().toString());
        assertEquals("已结算", detail.getstat_tv().getText().toString());
        // Each of purchase 2's two lines is bought, so the count reads 2/2.
        assertEquals("采购清单（2/2）", detail.getnumTv().getText().toString());
        assertEquals(2, detail.getbuyRv().getAdapter().getItemCount());
        assertEquals("五花肉", text(row(detail.getbuyRv(), 0), R.id.shop_name_tv));
        assertEquals("预计采购量：30 件", text(row(detail.getbuyRv(), 0), R.id.shod_num_tv));
        // The voucher area is shown for purchase 2, which has two vouchers, and hidden for
        // purchase 4 below, which has none.
        assertEquals(View.VISIBLE, detail.getimage_Relalayout().getVisibility());
        assertEquals(2, ((LinearLayout) detail.gwtimage_layout()).getChildCount());

        // an unsettled task with nothing purchased and no vouchers
        BuyerDetailActivity open4 = Robolectric.buildActivity(BuyerDetailActivity.class,
                new Intent().putExtra("id", "4")).setup().get();
        settle();
        assertEquals("未结算", open4.getstat_tv().getText().toString());
        assertEquals("采购清单（0/2）", open4.getnumTv().getText().toString());
        assertEquals(View.GONE, open4.getimage_Relalayout().getVisibility());
    }

    @Test
    public void moreTasksLoadPageByPageAndOtherBuyersTasksStayClosed() {
        // Buyer 33 is given twelve purchases of its own, enough to need a second page.
        JsonObject buyer = Json.obj("id", 33, "cate", 3, "phone", "13800000033", "password", "123456",
                "name", "孙采购", "header_img", "", "money", "0.00");
        server.state().table("users").add(buyer);
        for (int i = 1; i <= 12; i++) {
            server.state().table("purchases").add(Json.obj("id", 100 + i, "buyer_id", 33, "no", "CG-P" + i,
                    "created_at", "2024-03-01 08:00:00", "latest_at", "2024-03-02 08:00:00", "pay_status", 0,
                    "pay_voucher", new JsonArray()));
        }
        logIn("13800000033", 3);
        BuyerMainActivity main = openMain().get();
        RecyclerView all = tasks(main, 0, "全部");
        // The first page holds ten tasks and starts with CG-P12, the highest id.
        assertEquals(10, all.getAdapter().getItemCount());
        assertEquals("采购单号：CG-P12", text(row(all, 0), R.id.order_num_tv));

        // The list's direct parent is the SmartRefreshLayout whose load-more requests the next
        // page.
        SmartRefreshLayout refresh = (SmartRefreshLayout) all.getParent();
        idleFor(1000); // the first refresh ends
        // The second page brings the remaining two tasks, ending with CG-P1.
        refresh.autoLoadMore();
        settle();
        assertEquals(12, all.getAdapter().getItemCount());
        assertEquals("采购单号：CG-P1", text(row(all, 11), R.id.order_num_tv));
        // One more load finds nothing further, and the count stays at 12.
        refresh.autoLoadMore();
        settle();
        assertEquals(12, all.getAdapter().getItemCount());

        // Purchase 1 is not buyer 33's, so the detail screen reports that the purchase does not
        // exist.
        Robolectric.buildActivity(BuyerDetailActivity.class, new Intent().putExtra("id", "1")).setup();
        settle();
        assertEquals("采购单不存在", ShadowToast.getTextOfLatestToast());
    }
}
