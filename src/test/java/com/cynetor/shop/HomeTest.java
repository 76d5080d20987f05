/*
 * Robolectric tests for MainActivity's home tab and the salesman binding it leads to. An owner
 * with a bound salesman sees the banner, tiles, seckill strip, sections and prices, and can add a
 * card's goods to the cart. UNBOUND instead sees hidden prices and a bind prompt, and the test
 * binds a salesman through ClerkActivity with the SMS code the stub server issued. Cart and
 * binding results are read back from the server's cars and users tables.
 */
package com.cynetor.shop;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.stubserver.StubServer;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.ClerkActivity;
import com.cynetor.view.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Home tab and the home card's add. */
public class HomeTest extends ShopTest {

    /** The first goods card of the first home section. */
    private static View firstCard(MainActivity main) {
        // Goes two lists deep: section row 0 of home_rv, then card row 0 of that section's nested
        // list. Callers call it again after each change instead of keeping the view.
        View section = row(main.findViewById(R.id.home_rv), 0);
        return row(section.findViewById(R.id.home_child_rv), 0);
    }

    @Test
    public void homeShowsBannerTilesSeckillAndSectionsAndAPullReloads() {
        logIn(OWNER, 1);
        MainActivity main = open(MainActivity.class);

        XBanner banner = main.findViewById(R.id.xbanner);
        // XBanner's first child is its ViewPager, and the adapter count is the number of banner
        // pages.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        RecyclerView tiles = main.findViewById(R.id.home_class_rv);
        assertEquals(4, count(tiles));
        assertEquals("蔬菜", text(row(tiles, 0), R.id.class_name_tv));
        assertEquals("秒杀专区", text(row(tiles, 2), R.id.class_name_tv));
        assertEquals("常用菜单", text(row(tiles, 3), R.id.class_name_tv));
        assertEquals(2, count(main.findViewById(R.id.ms_rv)));

        RecyclerView sections = main.findViewById(R.id.home_rv);
        assertEquals(2, count(sections));
        View section = row(sections, 0);
        assertEquals("热销推荐", text(section, R.id.class_nameTv));
        assertEquals(4, count(section.findViewById(R.id.home_child_rv)));
        View card = firstCard(main);
        assertEquals("菠菜", text(card, R.id.name_Tv));
        assertEquals("3.00", text(card, R.id.price_tv));
        assertEquals(View.VISIBLE, card.findViewById(R.id.price_tv).getVisibility());
        // Loading home stores the salesman's phone under "phone"; ShopTest.logInBound sets the
        // same value for screens that skip home.
        assertEquals("13800000002", Tools.getSharedPreferencesValues(MyApp.applicationContext, "phone"));

        // The server row is renamed before the pull, so the new name can only come from the
        // reload; the same sections list shows it afterwards.
        server.state().byId("sections", 2).addProperty("name", "肉类特惠");
        ((SmartRefreshLayout) main.findViewById(R.id.refresh_find)).autoRefresh();
        settle();
        assertEquals("肉类特惠", text(row(sections, 1), R.id.class_nameTv));
    }

    @Test
    public void addOnAHomeCardPutsTheFirstSpecInTheCart() {
        logIn(OWNER, 1);
        MainActivity main = open(MainActivity.class);
        // The card's add uses the goods' first spec (101 for goods 101). A second tap raises that
        // line to 2 rather than adding another line.
        click(firstCard(main), R.id.add_iv);
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, line(OWNER_ID, 101, 101).get("num").getAsInt());
        click(firstCard(main), R.id.add_iv);
        assertEquals(2, line(OWNER_ID, 101, 101).get("num").getAsInt());
    }

    @Test
    public void thePhoneIconShowsTheSalesmanAndCallOpensTheDialer() {
        logIn(OWNER, 1);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.phone_iv);
        View card = popup().getContentView();
        assertEquals("李业务", text(card, R.id.callpopupwindows_name_tv));
        assertEquals("13800000002", text(card, R.id.callpopupwindows_phone_tv));

        click(card, R.id.callpopupwindows_call_tv);
        // The call button only opens the dialer with a tel: URI for the salesman's phone.
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
    }

    @Test
    public void withoutASalesmanPricesAreHiddenUntilOneIsBoundWithTheSmsCode() {
        logIn(UNBOUND, 1);
        MainActivity main = open(MainActivity.class);
        View card = firstCard(main);
        // Without a salesman the price view is GONE, the unit text is replaced by the bind prompt
        // and a popup appears at once.
        assertEquals(View.GONE, card.findViewById(R.id.price_tv).getVisibility());
        assertEquals("请先绑定业务员", text(card, R.id.unit_tv));
        assertTrue(popup().isShowing());
        popup().dismiss();

        // adding asks to bind instead
        click(card, R.id.add_iv);
        // No cart line is created for the unbound owner.
        assertNull(line(UNBOUND_ID, 101, 101));
        click(popup().getContentView(), R.id.truerepopwiondow_sure_tv);
        assertEquals(ClerkActivity.class.getName(), next(main).getComponent().getClassName());

        // Robolectric only records the started intent, so the test opens ClerkActivity itself.
        ClerkActivity clerk = open(ClerkActivity.class);
        click(clerk.findViewById(R.id.clerk_layout).getRootView(), R.id.login_tv);
        // An empty phone number is refused before any code is requested.
        assertEquals("电话不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) clerk.findViewById(R.id.phone_edt)).setText("13800000002");
        click(clerk.findViewById(R.id.phone_edt).getRootView(), R.id.code_tv);
        String code = StubServer.lastCode("13800000002");
        ((EditText) clerk.findViewById(R.id.codee_edt)).setText("111111".equals(code) ? "222222" : "111111");
        click(clerk.findViewById(R.id.phone_edt).getRootView(), R.id.login_tv);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the user row without salesman_id.
        assertFalse(server.state().byId("users", UNBOUND_ID).has("salesman_id"));

        ((EditText) clerk.findViewById(R.id.codee_edt)).setText(code);
        click(clerk.findViewById(R.id.phone_edt).getRootView(), R.id.login_tv);
        // The right code binds salesman 2, starts MainActivity and finishes the clerk screen.
        assertEquals(2, server.state().byId("users", UNBOUND_ID).get("salesman_id").getAsInt());
        assertEquals(MainActivity.class.getName(), next(clerk).getComponent().getClassName());
        assertTrue(clerk.isFinishing());

        // A fresh MainActivity now shows the price and the real unit.
        card = firstCard(open(MainActivity.class));
        assertEquals(View.VISIBLE, card.findViewById(R.id.price_tv).getVisibility());
        assertEquals("/斤", text(card, R.id.unit_tv));
    }
}
