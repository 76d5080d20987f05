/*
 * Tests the salesman's client screens. It covers the first and second pages of my clients, search,
 * and the sorts by total, latest, expiry and sort order. It also covers nearby clients around a
 * location fix passed straight to the main screen, the map view of a client, and the client detail
 * screen with its orders and call card. Lists are read through the base class's column and row
 * helpers, and at() turns a shop name into its row index so that orders can be compared.
 */
package com.cynetor.view.activity.salesman;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.cynetor.R;
import com.cynetor.view.activity.mine.OrderDetailActivity;
import com.cynetor.view.fragment.salesman.MyClientFragment;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My clients (paging, search, sorts), nearby clients, a client on the map, client detail. */
public class SalesmanClientsTest extends SalesmanTest {

    private static View clients(SalesmanMainActivity main) {
        return fragment(main, MyClientFragment.class).getView();
    }

    /** Index of a shop in the list's names (fails when absent). */
    private static int at(List<String> names, String shop) {
        // The failure message lists all the names, so a missing shop shows what the list did hold.
        assertTrue(shop + " in " + names, names.contains(shop));
        return names.indexOf(shop);
    }

    private static void pickSort(int id) {
        // The sort options live in the most recent popup window the application shows, which the
        // preceding tab click opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
        settle();
    }

    @Test
    public void myClientsArePagedSearchedAndSortedFourWays() {
        SalesmanMainActivity main = openMain(0);
        View fr = clients(main);
        RecyclerView list = list(fr);
        assertEquals("我的客户", text(fr, R.id.activity_title_include_center_tv));
        // The first page holds 10 rows.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("鲜味小馆", text(row(list, 0), R.id.store_name_tv));
        View wang = row(list, at(column(list, R.id.store_name_tv), "王记粥铺"));
        assertEquals("30天账期", text(wang, R.id.zq_tv));
        assertEquals("王老板", text(wang, R.id.name_tv));
        assertEquals("13900800001", text(wang, R.id.phone_tv));
        assertEquals("广东省广州市天河区体育西路8号", text(wang, R.id.address_tv));
        // Row 0 hides its credit-period label, while the row checked above shows one.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.zq_tv).getVisibility());

        // 第二页
        int clients = 0;
        // Counts role-1 users whose salesman_id is 2. That is the expected row count once the
        // second page is loaded.
        for (JsonObject u : server.state().table("users")) {
            if (u.get("cate").getAsInt() == 1 && u.has("salesman_id") && u.get("salesman_id").getAsInt() == 2) {
                clients++;
            }
        }
        idleFor(1000);
        ((SmartRefreshLayout) fr.findViewById(R.id.refresh_find)).autoLoadMore();
        settle();
        assertEquals(clients, list.getAdapter().getItemCount());
        assertTrue(column(list, R.id.store_name_tv).contains("糖水铺"));

        ((EditText) fr.findViewById(R.id.searchkey)).setText("王");
        idleFor(1000);
        click(fr, R.id.search_tv);
        List<String> found = column(list, R.id.store_name_tv);
        assertTrue(found.contains("王记粥铺") && found.contains("肠粉王"));
        assertTrue(!found.contains("鲜味小馆"));

        ((EditText) fr.findViewById(R.id.searchkey)).setText("");
        idleFor(1000);
        click(fr, R.id.text1_layout);
        // The active sort tab's label turns green.
        assertEquals(Color.parseColor("#27B93C"), ((TextView) fr.findViewById(R.id.text1)).getCurrentTextColor());
        pickSort(R.id.clientpopupwindows_total_tv);
        List<String> byTotal = column(list, R.id.store_name_tv);
        // 王记粥铺 133.80 > 东北饺子馆 96.40 > 好运来餐厅 21.00 > 川香饭店 (未付款)
        assertTrue(byTotal.toString(), at(byTotal, "王记粥铺") < at(byTotal, "东北饺子馆")
                && at(byTotal, "东北饺子馆") < at(byTotal, "好运来餐厅") && at(byTotal, "好运来餐厅") < at(byTotal, "川香饭店"));

        idleFor(1000);
        click(fr, R.id.text1_layout);
        pickSort(R.id.clientpopupwindows_lately_tv);
        List<String> byLately = column(list, R.id.store_name_tv);
        assertTrue(byLately.toString(), at(byLately, "好运来餐厅") < at(byLately, "川香饭店")
                && at(byLately, "川香饭店") < at(byLately, "王记粥铺") && at(byLately, "王记粥铺") < at(byLately, "东北饺子馆"));

        idleFor(1000);
        click(fr, R.id.text2);
        // Clicking another tab turns the first tab's label back to grey.
        assertEquals(Color.parseColor("#808080"), ((TextView) fr.findViewById(R.id.text1)).getCurrentTextColor());
        List<String> byExpire = column(list, R.id.store_name_tv);
        // 好运来 12-12 + 15天 先于 王记 12-05 + 30天; 没有账期的在后
        assertTrue(byExpire.toString(), at(byExpire, "好运来餐厅") < at(byExpire, "王记粥铺")
                && at(byExpire, "王记粥铺") < at(byExpire, "川香饭店"));

        idleFor(1000);
        click(fr, R.id.text3);
        List<String> bySort = column(list, R.id.store_name_tv);
        assertTrue(bySort.toString(), at(bySort, "川香饭店") < at(bySort, "好运来餐厅")
                && at(bySort, "好运来餐厅") < at(bySort, "王记粥铺"));
        // The shop sorted first shows "1" in its number label.
        assertEquals("1", text(row(list, at(bySort, "川香饭店")), R.id.num_tv));
    }

    @Test
    public void nearbyClientsComeFromTheSalesmansLocation() {
        SalesmanMainActivity main = openMain(0);
        // 还没有定位
        click(clients(main), R.id.activity_title_include_right_tv);
        NearClientActivity near = follow(main, NearClientActivity.class);
        assertEquals("未获取到当前位置", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(near.getWindow().getDecorView()).getAdapter().getItemCount());

        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(23.1291);
        fix.setLongitude(113.2644);
        fix.setAddress("广东省广州市天河区天河路100号");
        // Passes a fix straight to the main screen's location callback, standing in for a real
        // location update.
        main.onLocationChanged(fix);
        click(clients(main), R.id.activity_title_include_right_tv);
        near = follow(main, NearClientActivity.class);
        View root = near.getWindow().getDecorView();
        assertEquals("附近客户", text(root, R.id.activity_title_include_center_tv));
        RecyclerView list = list(root);
        List<String> names = column(list, R.id.store_name_tv);
        // 由近到远, 增城的店不在 5 公里内
        assertEquals("张老板", names.get(0));
        assertTrue(names.toString(), at(names, "孙老板") < at(names, "王老板") && at(names, "王老板") < at(names, "刘老板"));
        assertTrue(!names.contains("陈老板"));
        View mine = row(list, at(names, "王老板"));
        assertEquals("王记粥铺", text(mine, R.id.name_tv));
        assertEquals("广东省广州市天河区体育西路8号", text(mine, R.id.address_tv));
        // 别的业务员的店不显示店名
        assertEquals(View.GONE, row(list, at(names, "孙老板")).findViewById(R.id.name_tv).getVisibility());

        row(list, at(names, "王老板")).performClick();
        ClientDetailActivity detail = follow(near, ClientDetailActivity.class);
        assertEquals("王记粥铺", text(detail.getWindow().getDecorView(), R.id.store_name_tv));
        // a shop of another salesman opens with its own data too
        row(list, at(names, "孙老板")).performClick();
        View other = follow(near, ClientDetailActivity.class).getWindow().getDecorView();
        assertEquals("隔壁面馆", text(other, R.id.store_name_tv));
        assertEquals("13900800012", text(other, R.id.phone_tv));
        // The other salesman's shop opens with its own data, and its order list has exactly one
        // row.
        assertEquals(1, list(other).getAdapter().getItemCount());

        row(list, at(names, "王老板")).findViewById(R.id.map_iv).performClick();
        SalesmanMapActivity map = follow(near, SalesmanMapActivity.class);
        assertEquals("王老板", text(map.getWindow().getDecorView(), R.id.store_name_tv));
        // The map marker sits at the client's stored latitude, not at the salesman's fix.
        assertEquals(23.1350, map.latitude.latitude, 1e-9);
    }

    @Test
    public void aClientShowsOnTheMap() {
        SalesmanMainActivity main = openMain(0);
        RecyclerView list = list(clients(main));
        View wang = row(list, at(column(list, R.id.store_name_tv), "王记粥铺"));
        wang.findViewById(R.id.map_iv).performClick();
        SalesmanMapActivity map = follow(main, SalesmanMapActivity.class);
        View root = map.getWindow().getDecorView();
        assertEquals("详情页", text(root, R.id.activity_title_include_center_tv));
        assertEquals("王记粥铺", text(root, R.id.store_name_tv));
        assertEquals("30天账期", text(root, R.id.zq_tv));
        assertEquals("王老板", text(root, R.id.name_tv));
        assertEquals("13900800001", text(root, R.id.phone_tv));
        // Opened from the client list, the map screen hides its commit button.
        assertEquals(View.GONE, root.findViewById(R.id.commit_tv).getVisibility());
        // 标记在客户的经纬度
        assertEquals(23.1350, map.latitude.latitude, 1e-9);
        assertEquals(113.2700, map.latitude.longitude, 1e-9);
    }

    @Test
    public void clientDetailShowsShopCreditBalanceAndOrdersAndCalls() {
        SalesmanMainActivity main = openMain(0);
        RecyclerView clientList = list(clients(main));
        row(clientList, at(column(clientList, R.id.store_name_tv), "王记粥铺")).performClick();
        ClientDetailActivity detail = follow(main, ClientDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        assertEquals("王记粥铺", text(root, R.id.store_name_tv));
        assertEquals("30天账期", text(root, R.id.zq_tv));
        assertEquals("117.00", text(root, R.id.order_price_tv));
        assertEquals("2027-01-04", text(root, R.id.pm_num_tv));
        assertEquals("120.00", text(root, R.id.all_price_tv));
        assertEquals("13900800001", text(root, R.id.phone_tv));
        RecyclerView orders = list(root);
        assertEquals(2, orders.getAdapter().getItemCount());
        assertEquals("订单号：T20261205803", text(row(orders, 0), R.id.order_id_tv));
        assertEquals("未支付", text(row(orders, 0), R.id.pay_type_tv));
        assertEquals("账期支付", text(row(orders, 1), R.id.pay_type_tv));
        assertEquals("共3件", text(row(orders, 0), R.id.num_tv));

        row(orders, 0).performClick();
        // peekNextStartedActivity leaves the intent in place, so follow() below can still build
        // the order screen from it.
        Intent order = shadowOf(detail).peekNextStartedActivity();
        assertEquals("803", order.getStringExtra("order_id"));
        // The unpaid first order is opened with isZq 3.
        assertEquals(3, order.getIntExtra("isZq", 0));
        follow(detail, OrderDetailActivity.class);

        click(root, R.id.logout_tv);
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("13900800001", text(card.getContentView(), R.id.callpopupwindows_phone_tv));
        card.getContentView().findViewById(R.id.callpopupwindows_call_tv).performClick();
        // The call card starts a dial intent with a tel: URI, so the number is shown in the
        // dialler rather than called directly.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900800001", dial.getDataString());
    }
}
