/*
 * Drives the supplier's screens under Robolectric, logging in as the cate 4 account before each
 * test. Each test opens SupplyMainActivity through openMain, reads the per-state
 * SupplyHomeChildFragment lists with the Screens helpers, and may follow a row's started intent
 * into SupplyDetailActivity. Tests that change the supplies table depend on the snapshot taken in
 * the @Before method and the restore in the @After method, so the next test sees the seed rows
 * again. Every controller kept in opened is shut down before that restore. The inherited settle
 * and idleFor calls sit between a tap and any assertion on what the server answered.
 */
package com.cynetor.supply;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.BackendTest;
import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.LoginActivity;
import com.cynetor.view.activity.mine.ChangeNewPsdActivity;
import com.cynetor.view.activity.supply.SupplyDetailActivity;
import com.cynetor.view.activity.supply.SupplyMainActivity;
import com.cynetor.view.fragment.supply.SupplyHomeChildFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.cynetor.supply.Screens.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Supplier (cate 4): supply orders by state, search, detail with ticked total, sending, mine page. */
@Config(qualifiers = "w360dp-h1400dp")
public class SupplierTest extends BackendTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Deep copies of the supplies rows, taken before the test runs and put back after it.
     */
    private List<JsonObject> supplies;

    @Before
    public void logInAsSupplier() {
        // The snapshot is taken before logging in, and it does not depend on anything a screen has
        // done yet.
        supplies = save(server.state(), "supplies");
        logIn("13800000004", 4);
    }

    @After
    public void closeAndPutBack() {
        // Screens are closed first, and only then are the rows put back, under restore's lock on
        // the state.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        restore(server.state(), "supplies", supplies);
    }

    private ActivityController<SupplyMainActivity> openMain() {
        // setup runs create, start and resume. The following settle lets pending work finish
        // before callers read the lists.
        ActivityController<SupplyMainActivity> c = Robolectric.buildActivity(SupplyMainActivity.class).setup();
        opened.add(c);
        settle();
        return c;
    }

    /**
     * Does not settle. Callers either assert on what setup shows or tap first and settle
     * themselves.
     */
    private SupplyDetailActivity openDetail(Intent intent) {
        ActivityController<SupplyDetailActivity> c = Robolectric.buildActivity(SupplyDetailActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static RecyclerView list(SupplyMainActivity a, String tab) {
        // The tab is matched against the fragment's "from" argument ("未送货", "未结算" or "全部"). If no
        // tab fragment matches, Screens.fragment throws an AssertionError.
        return fragment(a, SupplyHomeChildFragment.class, tab).getfragmentOrder();
    }

    /** Taps row i of a tab and returns the intent it started. */
    private static Intent tapRow(SupplyMainActivity a, String tab, int i) {
        // getChildAt counts laid-out rows, so i is the position among rows on screen.
        tap(list(a, tab).getChildAt(i));
        return shadowOf(a).getNextStartedActivity();
    }

    private static String no(int id) {
        // Indexed by seed supply id 1 to 4. The empty entry at index 0 only keeps id and index
        // aligned, so no(3) is the order number of id 3.
        return "供货单号：" + new String[]{"", "GH202401050001", "GH202401060002", "GH202401070003", "GH202401080004"}[id];
    }

    @Test
    public void tabsListTheSuppliersOrdersByState() {
        SupplyMainActivity a = openMain().get();
        RecyclerView notSent = list(a, "未送货");
        // Only ids 4 and 3 are unsent seed orders, and id 4 comes first.
        assertEquals(asList(no(4), no(3)), texts(notSent, R.id.order_num_tv));
        assertEquals(asList("未送达", "未送达"), texts(notSent, R.id.state_tv));
        View row = notSent.getChildAt(0);
        // 954.00 is the total of id 4, and "共150件" is its summed line count.
        assertEquals("954.00", text(row, R.id.price_tv));
        assertEquals("共150件", text(row, R.id.num_tv));
        assertEquals("结算状态：未结算", text(row, R.id.js_state_tv));
        assertEquals("订单时间：2024-01-08 06:00:00", text(row, R.id.order_time_tv));
        // Unsent rows show the send button. Row 2 of 全部 (id 2, already 已发货) has it GONE.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ok_tv).getVisibility());
        // six lines: four thumbnails and the "more" cell
        assertEquals(5, ((RecyclerView) row.findViewById(R.id.image_rv)).getChildCount());

        // The unsettled tab holds ids 4, 3 and 2. Id 1 is left out because its row reads 已结算 in
        // 全部.
        assertEquals(asList(no(4), no(3), no(2)), texts(list(a, "未结算"), R.id.order_num_tv));

        // Index 2 of the sliding strip is 全部. The settle lets that tab load before it is read.
        slideTab(a, 2);
        settle();
        RecyclerView all = list(a, "全部");
        assertEquals(asList(no(4), no(3), no(2), no(1)), texts(all, R.id.order_num_tv));
        assertEquals(asList("未送达", "未送达", "已发货", "已送达"), texts(all, R.id.state_tv));
        assertEquals(View.GONE, all.getChildAt(2).findViewById(R.id.ok_tv).getVisibility());
        assertEquals("结算状态：已结算", text(all.getChildAt(3), R.id.js_state_tv));
    }

    @Test
    public void listsArePagedAndHoldOnlyTheSuppliersOwnOrders() {
        for (int id = 11; id <= 22; id++) {
            // Adds ids 11 to 22 with pay and transport status 0, all for supplier 4 except id 22.
            // With the two unsent seed orders, supplier 4 has 13 unsent orders in all.
            server.state().table("supplies").add(JsonParser.parseString("{\"id\":" + id
                    + ",\"supplier_id\":" + (id == 22 ? 1 : 4) + ",\"no\":\"GH2024020100" + id
                    + "\",\"created_at\":\"2024-02-01 06:00:00\",\"pay_status\":0,\"transport_status\":0,\"pay_voucher\":[],"
                    + "\"details\":[{\"goods_id\":1,\"goods_img\":\"g.jpg\",\"goods_name\":\"上海青\",\"goods_unit\":\"斤\","
                    + "\"unit_price\":\"3.00\",\"predict_num\":1,\"stock_num\":0,\"real_num\":\"1\",\"status\":0}]}").getAsJsonObject());
        }
        SupplyMainActivity a = openMain().get();
        SupplyHomeChildFragment notSent = fragment(a, SupplyHomeChildFragment.class, "未送货");
        // The first page stops at 10 rows. Row 0 is id 21 because id 22 belongs to supplier 1.
        assertEquals(10, notSent.getfragmentOrder().getAdapter().getItemCount());
        assertEquals("供货单号：GH202402010021", text(notSent.getfragmentOrder().getChildAt(0), R.id.order_num_tv));

        // A second of idle time passes before load more is triggered. The second page brings the
        // remaining 3 rows.
        idleFor(1000);
        ((SmartRefreshLayout) notSent.getrefreshFind()).autoLoadMore();
        settle();
        // 11 of supplier 4 (not id 22, another supplier's) and the two unsent seed orders
        assertEquals(13, notSent.getfragmentOrder().getAdapter().getItemCount());
    }

    @Test
    public void searchFiltersEveryTabBySupplyOrderId() {
        SupplyMainActivity a = openMain().get();
        slideTab(a, 2);
        settle();
        idleFor(1000);
        // With an empty key, the tap only shows a toast, and 全部 keeps all four seed orders.
        tap(a.findViewById(R.id.search_tv));
        assertEquals("请输入供货单ID", ShadowToast.getTextOfLatestToast());
        assertEquals(4, list(a, "全部").getChildCount());

        ((android.widget.EditText) a.findViewById(R.id.searchkey)).setText(" 3 ");
        // The padded key " 3 " still finds id 3 alone, and the result reaches every tab, not just
        // the one shown.
        tap(a.findViewById(R.id.search_tv));
        settle();
        assertEquals(asList(no(3)), texts(list(a, "全部"), R.id.order_num_tv));
        slideTab(a, 0);
        settle();
        assertEquals(asList(no(3)), texts(list(a, "未送货"), R.id.order_num_tv));
        assertEquals(asList(no(3)), texts(list(a, "未结算"), R.id.order_num_tv));

        // an id that matches nothing empties the lists instead of keeping the last result
        idleFor(1000);
        ((android.widget.EditText) a.findViewById(R.id.searchkey)).setText("99");
        tap(a.findViewById(R.id.search_tv));
        settle();
        // The key 99 matches no order, so each tab's count must drop to 0 rather than keep id 3.
        assertEquals(0, count(list(a, "未送货")));
        assertEquals(0, count(list(a, "未结算")));
        assertEquals(0, count(list(a, "全部")));
    }

    @Test
    public void detailShowsTheLinesAndTotalsTheTickedOnes() {
        SupplyMainActivity main = openMain().get();
        // Row 1 of 未送货 is id 3 (ids run 4, 3), so the detail shows GH202401070003 and its 722.00
        // total.
        SupplyDetailActivity a = openDetail(tapRow(main, "未送货", 1));
        assertEquals("订单详情", text(a.getWindow().getDecorView(), R.id.activity_title_include_center_tv));
        assertEquals("未送达", text(a.getWindow().getDecorView(), R.id.state_tv));
        assertEquals("722.00", text(a.getWindow().getDecorView(), R.id.price_tv));
        assertEquals("GH202401070003", text(a.getWindow().getDecorView(), R.id.order_num_tv));
        // On this screen send_time_tv carries the settlement state text.
        assertEquals("未结算", text(a.getWindow().getDecorView(), R.id.send_time_tv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottom_layout).getVisibility());
        RecyclerView lines = a.findViewById(R.id.supply_rv);
        assertEquals(asList("上海青", "土豆", "牛腩"), texts(lines, R.id.name_tv));
        assertEquals(asList("采购数量：60", "采购数量：120", "采购数量：10"), texts(lines, R.id.num_tv));
        // Row 1 is 土豆 at 1.60 per 斤. With 120 bought, it contributes 192.00 of the 722.00 total.
        assertEquals(asList("1.60", "斤"), asList(text(lines.getChildAt(1), R.id.price_tv), text(lines.getChildAt(1), R.id.dw_tv)));
        // every line starts ticked, and the total is their sum
        CheckBox all = a.findViewById(R.id.all_check);
        assertTrue(all.isChecked());
        assertEquals("722.00", text(a.getWindow().getDecorView(), R.id.allprice_tv));

        // untick 土豆 (120 × 1.60): 722.00 - 192.00
        CheckBox potato = lines.getChildAt(1).findViewById(R.id.shop_check);
        potato.setPressed(true);
        tap(potato);
        assertEquals("530.00", text(a.getWindow().getDecorView(), R.id.allprice_tv));

        // 全选 off unticks every line: nothing is totalled
        tap(all);
        assertFalse(all.isChecked());
        assertEquals("0.00", text(a.getWindow().getDecorView(), R.id.allprice_tv));
        assertFalse(((CheckBox) lines.getChildAt(0).findViewById(R.id.shop_check)).isChecked());

        // Ticking 全选 again reticks every line, including 土豆, which was unticked by hand, so the
        // total goes back to 722.00.
        tap(all);
        assertEquals("722.00", text(a.getWindow().getDecorView(), R.id.allprice_tv));
        assertTrue(((CheckBox) lines.getChildAt(1).findViewById(R.id.shop_check)).isChecked());
    }

    @Test
    public void sendingTheGoodsMovesTheOrderOutOfNotSent() {
        ActivityController<SupplyMainActivity> main = openMain();
        // The intent is kept so the same detail can be opened again after the order has been sent.
        Intent toDetail = tapRow(main.get(), "未送货", 1);
        SupplyDetailActivity a = openDetail(toDetail);
        // Sending finishes the detail screen and sets transport_status of supply 3 to 1 on the
        // server.
        tap(a.findViewById(R.id.commit_tv));
        settle();
        assertTrue(a.isFinishing());
        assertEquals(1, server.state().byId("supplies", 3).get("transport_status").getAsInt());

        // back on the list, once its first refresh has closed
        idleFor(1000);
        // The pause and resume play the return from the detail screen. After it, 未送货 holds id 4
        // alone.
        main.pause().resume();
        settle();
        assertEquals(asList(no(4)), texts(list(main.get(), "未送货"), R.id.order_num_tv));
        slideTab(main.get(), 2);
        settle();
        // In 全部, id 3 is row 1 and now reads 已发货. Its fresh detail hides the bottom bar that holds
        // the send button.
        assertEquals("已发货", text(list(main.get(), "全部").getChildAt(1), R.id.state_tv));
        SupplyDetailActivity sent = openDetail(tapRow(main.get(), "全部", 1));
        assertEquals("已发货", text(sent.getWindow().getDecorView(), R.id.state_tv));
        assertEquals(View.GONE, sent.findViewById(R.id.bottom_layout).getVisibility());

        // the old detail screen cannot send it twice
        SupplyDetailActivity stale = openDetail(toDetail);
        // The stale intent rebuilds the detail as it was before sending. The server refuses a
        // second send, and the screen stays open.
        tap(stale.findViewById(R.id.commit_tv));
        settle();
        assertEquals("该供货单已发货", ShadowToast.getTextOfLatestToast());
        assertFalse(stale.isFinishing());
    }

    @Test
    public void minePageShowsTheSupplierAndAllItsRowsAnswer() {
        SupplyMainActivity a = openMain().get();
        // Bottom tab 1 is the mine page. It is selected through TabHost because Robolectric keeps
        // no clickable tab views.
        mainTab(a, 1);
        settle();
        View mine = a.findViewById(R.id.mine_layout);
        assertEquals("赵供应", text(mine, R.id.name_tv));
        assertEquals("绑定手机号：13800000004", text(mine, R.id.ziliao_tv));
        // the seven numeric click ids of SupplyMineFragment land on these views
        for (int id : new int[]{R.id.psd_layout, R.id.versionCode_layout, R.id.clean_layout, R.id.logout_tv,
                R.id.gh_layout, R.id.js_layout, R.id.mine_head_iv}) {
            // Each listed view must carry a click listener, not just exist.
            assertTrue(mine.findViewById(id).hasOnClickListeners());
        }
        tap(mine.findViewById(R.id.psd_layout));
        Intent psd = shadowOf(a).getNextStartedActivity();
        assertEquals(ChangeNewPsdActivity.class.getName(), psd.getComponent().getClassName());
        // The password screen gets the bound phone as the "phone" extra.
        assertEquals("13800000004", psd.getStringExtra("phone"));

        // Logging out starts LoginActivity and leaves the stored token empty.
        tap(mine.findViewById(R.id.logout_tv));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", Tools.getSharedPreferencesValues(MyApp.applicationContext, "token"));
    }

    @Test
    public void anAvatarUploadedAfterTheScreenClosedIsStillSaved() {
        ActivityController<SupplyMainActivity> screen = openMain();
        // Taken out of opened because this test handles the screen's shutdown itself, so teardown
        // must not close it again.
        opened.remove(screen);
        mainTab(screen.get(), 1);
        settle();
        tap(screen.get().findViewById(R.id.mine_layout).findViewById(R.id.mine_head_iv));
        // The current header_img of user 4 is read before the upload so the wait can tell when it
        // changes.
        String before = server.state().byId("users", 4).get("header_img").getAsString();
        closeBeforeTheReply(screen, () -> pickFromGallery(screen.get()));
        // Passes only once the server row differs, so the upload is saved even though the screen
        // is already gone.
        settleUntil(() -> !before.equals(server.state().byId("users", 4).get("header_img").getAsString()));
    }
}
