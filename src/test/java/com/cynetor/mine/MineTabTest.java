/*
 * Checks the store's mine tab: its name, balance, order count, whether its details are complete
 * and what it shows as due. It also checks the extras each entry passes to the screen it opens.
 * Each test logs in as a store and opens the tab through openMineTab, which returns the main
 * activity in a one-element array for started to read. The avatar tests compare user 701's
 * header_img on the server with what the tab shows, including after a reload and after the screen
 * closes mid-upload.
 */
package com.cynetor.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.cynetor.R;
import com.cynetor.app.bean.UserInfoBean;
import com.cynetor.view.activity.MainActivity;
import com.cynetor.view.activity.ZQActivity;
import com.cynetor.view.activity.mine.OrderActivity;
import com.cynetor.view.activity.mine.SettingActivity;
import com.cynetor.view.activity.mine.StoreActivity;
import com.cynetor.view.activity.mine.WalletActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab (Fragment_Mine, MineFgPresenter): the store's figures and the entries it opens. */
public class MineTabTest extends MineTest {

    @Test
    public void mineTabShowsTheStoreAndOpensItsEntries() {
        logIn(CREDIT_STORE, 1);
        // the store paid its credit order 7002 (80.00): what is due and the order count come from the orders
        server.state().byId("orders", 7002).addProperty("status", 1);
        // The expected order count is counted from the orders table for user 701, not written as a
        // fixed number.
        int placed = 0;
        for (JsonObject o : server.state().table("orders")) {
            placed += o.get("user_id").getAsInt() == 701 ? 1 : 0;
        }
        MainActivity[] main = new MainActivity[1];
        View tab = openMineTab(main);
        assertEquals("刘老板", text(tab, R.id.name_tv));
        assertEquals("88.00", text(tab, R.id.yue_tv));
        assertEquals("88.00元", text(tab, R.id.price_tv));
        assertEquals(String.valueOf(placed), text(tab, R.id.order_num_tv));
        assertEquals("已完善", text(tab, R.id.zl_tv));
        // With 7002 paid, only 120.50 remains due, and the wallet receives it as zq_total.
        assertEquals("120.50", text(tab, R.id.near_zd_tv));

        click(tab, R.id.qianbao_layout);
        Intent wallet = started(main[0], WalletActivity.class);
        assertEquals("88.00", wallet.getStringExtra("money"));
        assertEquals("120.50", wallet.getStringExtra("zq_total"));
        click(tab, R.id.zd_layout);
        // the credit bill shows the same amount due as the tab
        ZQActivity zq = Robolectric.buildActivity(ZQActivity.class, started(main[0], ZQActivity.class)).setup().get();
        settle();
        assertEquals(text(tab, R.id.near_zd_tv), text(zq, R.id.order_price_tv));
        click(tab, R.id.dp_layout);
        // The store screen receives the whole user info as a serializable extra, including the
        // shop name.
        UserInfoBean info = (UserInfoBean) started(main[0], StoreActivity.class).getSerializableExtra("userInfo");
        assertEquals("老刘火锅", info.getExtend().getShop_name());
        click(tab, R.id.dsh_layout);
        // dsh_layout opens OrderActivity with type 2.
        assertEquals(2, started(main[0], OrderActivity.class).getIntExtra("type", 0));
        click(tab, R.id.xitong_layout);
        assertEquals(CREDIT_STORE, started(main[0], SettingActivity.class).getStringExtra("phone"));
    }

    @Test
    public void aStoreWithoutDetailsIsAskedForThemAndHasNoCreditBill() {
        logIn(NEW_STORE, 1);
        MainActivity[] main = new MainActivity[1];
        View tab = openMineTab(main);
        assertEquals("未完善", text(tab, R.id.zl_tv));
        assertEquals("0.00", text(tab, R.id.near_zd_tv));
        assertEquals("0", text(tab, R.id.order_num_tv));
        click(tab, R.id.zd_layout);
        // No started activity means zd_layout does nothing for a store without details.
        assertNull(shadowOf(main[0]).getNextStartedActivity());
        click(tab, R.id.ziliao_tv);
        started(main[0], StoreActivity.class);
    }

    @Test
    public void aNewAvatarShowsAlsoAfterAReload() {
        logIn(CREDIT_STORE, 1);
        MainActivity[] main = new MainActivity[1];
        View tab = openMineTab(main);
        ImageView head = tab.findViewById(R.id.mine_head_iv);
        assertNull(head.getDrawable()); // the seed's picture cannot be had here
        click(tab, R.id.mine_head_iv);
        // pickPicture returns the address of the uploaded picture, which must become header_img.
        String url = pickPicture(main[0]);
        settle();
        assertEquals(url, user(701).get("header_img").getAsString());
        assertNotNull(head.getDrawable());

        // Opening the tab again reloads the profile, and the new avatar still shows.
        View again = openMineTab(main);
        assertNotNull(((ImageView) again.findViewById(R.id.mine_head_iv)).getDrawable());
    }

    @Test
    public void anAvatarUploadedAfterTheScreenClosedIsStillSaved() {
        logIn(CREDIT_STORE, 1);
        // changNum is set to 3 before the build, so mine_head_iv can be clicked on the screen
        // directly, without openMineTab.
        MainActivity.changNum = 3;
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        click(screen.get(), R.id.mine_head_iv);
        String before = user(701).get("header_img").getAsString();
        // The gallery pick happens as the screen closes, before the upload replies. The header_img
        // change shows the save still reaches the server.
        closeBeforeTheReply(screen, () -> pickFromGallery(screen.get()));
        settleUntil(() -> !before.equals(user(701).get("header_img").getAsString()));
    }
}
