/*
 * Runs the driver's screens as user 7 against the backend's state, in a 1400dp-tall window so more
 * list rows are laid out as child views. Before each test the orders table is saved and after it
 * is put back, since these tests add orders and mark them delivered. Every activity built through
 * openMain or openStop is recorded in opened and taken through pause, stop and destroy afterwards.
 * The tests cover route order, paging, time-slot filtering by event and by picker, map markers and
 * their taps, confirming a delivery twice, and the personal centre tab.
 */
package com.cynetor.motorman;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.Marker;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cynetor.BackendTest;
import com.cynetor.R;
import com.cynetor.app.base.StateBean;
import com.cynetor.app.bean.MotormanBean;
import com.cynetor.view.activity.motorman.MotormanActivity;
import com.cynetor.view.activity.salesman.SalesmanMapActivity;
import com.cynetor.view.fragment.buyer.BuyerMineFragment;
import com.cynetor.view.fragment.motorman.MotormanFragement;
import com.cynetor.view.fragment.salesman.MotormanMapFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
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

/** Driver (cate 7): delivery stops, time-slot filter, map, confirming delivery, personal centre. */
@Config(qualifiers = "w360dp-h1400dp")
public class DriverTest extends BackendTest {

    /**
     * Controllers to tear down after the test, so no activity outlives it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Copy of the orders table from before the test, written back afterwards.
     */
    private List<JsonObject> orders;

    @Before
    public void logInAsDriver() {
        // The copy is taken before login and before any test changes the table.
        orders = save(server.state(), "orders");
        logIn("13800000007", 7);
    }

    @After
    public void closeAndPutBack() {
        for (ActivityController<?> c : opened) {
            // Each activity is taken through its full teardown before the orders are put back.
            c.pause().stop().destroy();
        }
        restore(server.state(), "orders", orders);
    }

    private ActivityController<MotormanActivity> openMain() {
        // setup runs create, start and resume; settle lets the first stop request answer.
        ActivityController<MotormanActivity> c = Robolectric.buildActivity(MotormanActivity.class).setup();
        opened.add(c);
        settle();
        return c;
    }

    private SalesmanMapActivity openStop(Intent intent) {
        // No settle here; each caller settles after the action it takes on the stop screen.
        ActivityController<SalesmanMapActivity> c = Robolectric.buildActivity(SalesmanMapActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static RecyclerView stops(MotormanActivity a) {
        // The stop list is the RecyclerView of the main screen's order fragment.
        return fragment(a, MotormanFragement.class, null).getFragmentOrder();
    }

    @Test
    public void stopsAreListedInRouteOrder() {
        RecyclerView list = stops(openMain().get());
        assertEquals(asList("黄记烧腊", "老刘面馆", "周家小炒"), texts(list, R.id.store_name_tv));
        // num_tv shows each stop's 1-based place in the route.
        assertEquals(asList("1", "2", "3"), texts(list, R.id.num_tv));
        assertEquals(asList("黄小姐", "刘师傅", "周先生"), texts(list, R.id.name_tv));
        assertEquals("13800001002", text(list.getChildAt(0), R.id.phone_tv));
        assertEquals("广东省广州市黄埔区黄埔东路88号", text(list.getChildAt(0), R.id.address_tv));
        // zq_tv is hidden on the first stop.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.zq_tv).getVisibility());
    }

    @Test
    public void stopsArePagedAndOnlyThisDriversUndelivered() {
        // Adds eleven undelivered orders, ids 1100 to 1110; only the last belongs to driver 99, so
        // ten of them are this driver's.
        for (int i = 0; i < 11; i++) {
            server.state().table("orders").add(JsonParser.parseString("{\"id\":" + (1100 + i) + ",\"user_id\":1001,"
                    + "\"trade_no\":\"DD20240107" + i + "\",\"total\":\"3.50\",\"created_at\":\"2024-01-07 07:00:00\",\"status\":1,"
                    + "\"deal_status\":5,\"money\":0,\"zq_num\":0,\"time\":\"10:00-12:00\",\"driver_id\":" + (i == 10 ? 99 : 5)
                    + ",\"sort\":" + (10 + i) + ",\"details\":[]}").getAsJsonObject());
        }
        MotormanFragement f = fragment(openMain().get(), MotormanFragement.class, null);
        // The first page stops at ten rows even though more stops exist.
        assertEquals(10, f.getFragmentOrder().getAdapter().getItemCount());

        idleFor(1000);
        ((SmartRefreshLayout) f.getrefreshFind()).autoLoadMore();
        settle();
        // the three seed stops and ten more; not another driver's, not the delivered one
        assertEquals(13, f.getFragmentOrder().getAdapter().getItemCount());

        // a slot chosen now starts again from its first page (10:00-12:00: twelve stops, none of 周家小炒's)
        StateBean slot = new StateBean();
        slot.setKeyword("筛选");
        slot.setClass_id("10:00-12:00");
        EventBus.getDefault().post(slot);
        settle();
        // The first page after the filter holds ten of the slot's twelve stops.
        assertEquals(10, count(f.getFragmentOrder()));
        // and loading more keeps to the slot
        idleFor(1000);
        ((SmartRefreshLayout) f.getrefreshFind()).autoLoadMore();
        settle();
        // The next page adds the two left: 10 + 2 = 12.
        assertEquals(12, count(f.getFragmentOrder()));
        for (int i = 0; i < 12; i++) {
            assertFalse(text(row(f.getFragmentOrder(), i), R.id.store_name_tv).equals("周家小炒"));
        }
    }

    @Test
    public void filterShowsOnlyTheChosenTimeSlotsStops() {
        MotormanActivity a = openMain().get();
        // The right-hand title button is the filter.
        assertEquals("筛选", text(a.getWindow().getDecorView(), R.id.activity_title_include_right_tv));
        tap(a.findViewById(R.id.activity_title_include_right_tv));
        OptionsPickerView.getLastShown().pickAndConfirm(2); // 14:00-16:00
        settle();
        assertEquals(asList("周家小炒"), texts(stops(a), R.id.store_name_tv));

        tap(a.findViewById(R.id.activity_title_include_right_tv));
        OptionsPickerView.getLastShown().pickAndConfirm(0); // 08:00-10:00: nothing to deliver
        settle();
        // No child rows means the list is empty for that slot.
        assertEquals(0, stops(a).getChildCount());
    }

    @Test
    public void mapHasAMarkerPerStopAndAMarkerOpensItsStop() {
        ActivityController<MotormanActivity> main = openMain();
        MotormanActivity a = main.get();
        // Tab 1 of the slider holds the map fragment.
        slideTab(a, 1);
        settle();
        // MapTaps wraps the fragment's map to list its markers and tap one by its period.
        MapTaps map = MapTaps.of(fragment(a, MotormanMapFragment.class, null).getbmapView().getMap());
        List<Marker> markers = map.markers();
        assertEquals(3, markers.size());
        for (Marker m : markers) {
            // period = 1 + index in the server's order: 黄记烧腊, 老刘面馆, 周家小炒
            assertEquals(new double[]{23.1060, 23.1260, 22.9370}[m.getPeriod() - 1], m.getPosition().latitude, 1e-6);
        }
        // Tapping period 2 opens the stop screen for the route's second stop, order 1001.
        map.tap(2);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(SalesmanMapActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1001, ((MotormanBean.ItemsBean) open.getSerializableExtra("MotormanBean")).getOrder_id());

        // 黄记烧腊's stop is delivered; back on the map, the two stops left each have their own marker
        map.tap(1);
        SalesmanMapActivity stop = openStop(shadowOf(a).getNextStartedActivity());
        // commit_tv on the stop screen confirms the delivery.
        tap(stop.findViewById(R.id.commit_tv));
        settle();
        idleFor(1000);
        // Pausing and resuming the main screen makes it load its stops again.
        main.pause().resume();
        settle();
        map = MapTaps.of(fragment(a, MotormanMapFragment.class, null).getbmapView().getMap());
        markers = map.markers();
        // The delivered stop has no marker now.
        assertEquals(2, markers.size());
        for (Marker m : markers) {
            // Tapping each marker's own period must open the stop at that marker's position, so
            // periods and stops still match after the list shrinks.
            map.tap(m.getPeriod());
            MotormanBean.ItemsBean shown = (MotormanBean.ItemsBean) shadowOf(a).getNextStartedActivity()
                    .getSerializableExtra("MotormanBean");
            assertEquals(m.getPosition().latitude, Double.parseDouble(shown.getLat()), 1e-6);
        }
    }

    @Test
    public void confirmingDeliveryTakesTheStopOffTheList() {
        ActivityController<MotormanActivity> main = openMain();
        // Tapping the first row opens its stop; the intent is kept so the stop can be reopened
        // later.
        tap(stops(main.get()).getChildAt(0));
        Intent toStop = shadowOf(main.get()).getNextStartedActivity();
        SalesmanMapActivity stop = openStop(toStop);
        View screen = stop.getWindow().getDecorView();
        assertEquals("详情页", text(screen, R.id.activity_title_include_center_tv));
        assertEquals("黄记烧腊", text(screen, R.id.store_name_tv));
        assertEquals("黄小姐", text(screen, R.id.name_tv));
        assertEquals("13800001002", text(screen, R.id.phone_tv));
        assertEquals("广东省广州市黄埔区黄埔东路88号", text(screen, R.id.address_tv));
        assertEquals(View.VISIBLE, stop.findViewById(R.id.commit_tv).getVisibility());

        tap(stop.findViewById(R.id.commit_tv));
        settle();
        assertTrue(stop.isFinishing());
        // Confirming sets order 1002's deal_status to 6.
        assertEquals(6, server.state().byId("orders", 1002).get("deal_status").getAsInt());

        idleFor(1000);
        // The resume reloads the list without the delivered stop.
        main.pause().resume();
        settle();
        assertEquals(asList("老刘面馆", "周家小炒"), texts(stops(main.get()), R.id.store_name_tv));

        // Reopening from the old intent shows a stop that is already delivered.
        SalesmanMapActivity stale = openStop(toStop);
        tap(stale.findViewById(R.id.commit_tv));
        settle();
        // The backend refuses a second confirmation; the toast says so and the screen stays open.
        assertEquals("该订单已送达", ShadowToast.getTextOfLatestToast());
        assertFalse(stale.isFinishing());
    }

    @Test
    public void personalCentreIsTheBuyersMinePage() {
        MotormanActivity a = openMain().get();
        // Main tab 1 is the personal centre, which reuses the buyer's mine fragment.
        mainTab(a, 1);
        settle();
        View mine = fragment(a, BuyerMineFragment.class, null).getView();
        assertEquals("陈司机", text(mine, R.id.name_tv));
        // The bound phone is the driver's login number.
        assertEquals("绑定手机号：13800000007", text(mine, R.id.ziliao_tv));
    }
}
