/*
 * Tests the salesman's after-sale tabs: pending and done lists, search across both tabs, and
 * opening a done request's record. It also handles a pending request through AfterSaleActivity and
 * DisposeSaleActivity, with local checks on type, opinion, amount and pictures. It then checks the
 * stored request, the client's balance and bill, and that the main screen comes back on the
 * after-sale tab with the request moved to done. tab() switches the ViewPager and settles so that
 * the child fragment for that title has loaded its list.
 */
package com.cynetor.view.activity.salesman;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynetor.R;
import com.cynetor.view.activity.mine.CustomerDetialActivity;
import com.cynetor.view.fragment.salesman.AfterSaleChildFragment;
import com.cynetor.view.fragment.salesman.AfterSaleFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The after-sale tabs with search, a request's record, handling a pending request. */
public class SalesmanAfterSaleTest extends SalesmanTest {

    /**
     * The child fragment is looked up by its title, so index and title must name the same page.
     */
    private static RecyclerView tab(SalesmanMainActivity main, int index, String title) {
        ((ViewPager) fragment(main, AfterSaleFragment.class).getView().findViewById(R.id.first_vp)).setCurrentItem(index);
        settle();
        return list(fragment(main, AfterSaleChildFragment.class, title).getView());
    }

    @Test
    public void afterSalesArePendingOrDoneAndSearched() {
        SalesmanMainActivity main = openMain(1);
        View fr = fragment(main, AfterSaleFragment.class).getView();
        assertEquals("售后订单", text(fr, R.id.activity_title_include_center_tv));
        RecyclerView pending = tab(main, 0, "待处理");
        // 只有自己客户的, 新的在前
        assertEquals(Arrays.asList("牛腩有异味", "部分菜叶发黄"), column(pending, R.id.reson_tv));
        View first = row(pending, 0);
        assertEquals("待处理", text(first, R.id.state_tv));
        assertEquals("王记粥铺", text(first, R.id.store_name_tv));
        assertEquals("¥117.00", text(first, R.id.price_tv));
        assertEquals("共3件", text(first, R.id.num_tv));
        // The handle button shows only on pending rows; done rows hide it, as checked below.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ok_tv).getVisibility());

        RecyclerView done = tab(main, 1, "已完成");
        assertEquals(Arrays.asList("已拒绝", "已同意"), column(done, R.id.state_tv));
        assertEquals(View.GONE, row(done, 0).findViewById(R.id.ok_tv).getVisibility());

        ((EditText) fr.findViewById(R.id.searchkey)).setText("王记");
        idleFor(1000);
        click(fr, R.id.search_tv);
        // One search on the parent fragment filters both child lists at once, as the two
        // assertions show.
        assertEquals(Arrays.asList("牛腩有异味"), column(pending, R.id.reson_tv));
        assertEquals(Arrays.asList("少送一斤"), column(done, R.id.reson_tv));

        row(done, 0).findViewById(R.id.kefu_tv).performClick();
        CustomerDetialActivity record = follow(main, CustomerDetialActivity.class);
        // The record screen gets the order id as a string extra.
        assertEquals("805", record.getIntent().getStringExtra("order_id"));
    }

    @Test
    public void aPendingRequestIsHandledWithARefundAndPictures() throws Exception {
        SalesmanMainActivity main = openMain(1);
        RecyclerView pending = tab(main, 0, "待处理");
        row(pending, 0).findViewById(R.id.ok_tv).performClick();
        AfterSaleActivity apply = follow(main, AfterSaleActivity.class);
        View root = apply.getWindow().getDecorView();
        assertEquals("王记粥铺", text(root, R.id.store_name_tv));
        assertEquals("30天账期", text(root, R.id.zq_tv));
        assertEquals("117.00", text(root, R.id.price_tv));
        assertEquals("订单时间：2026-12-05 08:00:00", text(root, R.id.order_time_tv));

        click(root, R.id.logout_tv);
        // Submitting with no handling type ticked is refused before the next screen opens.
        assertEquals("请选择售后处理类型", ShadowToast.getTextOfLatestToast());
        ((CheckBox) root.findViewById(R.id.bad_check)).setChecked(true);
        click(root, R.id.logout_tv);
        DisposeSaleActivity dispose = follow(apply, DisposeSaleActivity.class);
        View form = dispose.getWindow().getDecorView();
        // The largest refund allowed is the order total, 117.00.
        assertEquals("最大退款金额(117.00元)", text(form, R.id.all_tv));

        click(form, R.id.logout_tv);
        assertEquals("请输入售后处理意见", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.yj_edt)).setText("同意退部分款");
        ((EditText) form.findViewById(R.id.t_edt)).setText("117.01");
        click(form, R.id.logout_tv);
        // 117.01 is one cent above the 117.00 limit, so it is refused on the device.
        assertEquals("退款金额不能大于订单最大金额", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.t_edt)).setText("50");
        click(form, R.id.logout_tv);
        // A valid amount alone is not enough: at least one picture must be uploaded first.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        RecyclerView pictures = form.findViewById(R.id.image_rv);
        // The first row of the picture list holds the add control that opens the gallery pick.
        row(pictures, 0).findViewById(R.id.add_layout).performClick();
        pickFromGallery(dispose);
        // Waits until the picture list has two items, which shows the picked image has been added.
        settleUntil(() -> pictures.getAdapter().getItemCount() == 2);
        click(form, R.id.logout_tv);

        JsonObject request = server.state().byId("applies", 802);
        assertEquals(1, request.get("status").getAsInt());
        assertEquals("部分货物损坏", request.get("type").getAsString());
        // The typed "50" is stored with two decimals.
        assertEquals("50.00", request.get("money").getAsString());
        assertEquals("同意退部分款", request.get("sale_user_reason").getAsString());
        assertTrue(request.get("sale_user_imgs").getAsJsonArray().get(0).getAsString().endsWith(".jpg"));
        // The refund reached the client's stored balance, and a bill of 50.00 was written for the
        // same client.
        assertEquals("170.00", server.state().byId("users", 801).get("money").getAsString());
        assertTrue(server.state().table("bills").stream().anyMatch(b -> b.get("user_id").getAsInt() == 801
                && "50.00".equals(b.get("amount").getAsString())));

        // 回到售后tab, 这条已在已完成里
        assertTrue(dispose.isFinishing());
        SalesmanMainActivity back = follow(dispose, SalesmanMainActivity.class);
        // The main screen comes back with tab 1, the after-sale tab, selected.
        assertEquals(1, back.mTabHost.getCurrentTab());
        assertTrue(column(tab(back, 1, "已完成"), R.id.reson_tv).contains("牛腩有异味"));
        assertTrue(!column(tab(back, 0, "待处理"), R.id.reson_tv).contains("牛腩有异味"));
    }
}
