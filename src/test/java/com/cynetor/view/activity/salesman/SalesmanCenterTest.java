/*
 * Tests the salesman's personal centre. Sales totals, counts, rankings and after-sale counts are
 * checked against figures fetched before the test adds one order and one after-sale request dated
 * now. It also covers the cache size and clearing, avatar upload, the password screen and logout.
 * A second test closes the screen before the upload reply arrives and checks that the avatar is
 * still stored.
 */
package com.cynetor.view.activity.salesman;

import android.view.View;

import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.ClientBean;
import com.cynetor.stubserver.Json;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.LoginActivity;
import com.cynetor.view.activity.mine.ChangeNewPsdActivity;
import com.cynetor.view.fragment.salesman.CenterFragment;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The personal centre's figures and rankings; avatar, password, cache, log out. */
public class SalesmanCenterTest extends SalesmanTest {

    /**
     * Adds two decimal strings exactly and prints them with two places, for example "133.80" plus
     * "10" gives "143.80". setScale(2) with no rounding mode throws if an input has more than two
     * decimals.
     */
    private static String plus(String a, String b) {
        return new BigDecimal(a).add(new BigDecimal(b)).setScale(2).toPlainString();
    }

    @Test
    public void centreShowsThisMonthsSalesAndRankingsAndItsActionsWork() throws Exception {
        logIn(SALESMAN, 2);
        // Fetching the figures through the API first makes the expected values relative, so they
        // do not depend on the seed data or on today's date.
        ClientBean before = ApiRetrofit.getInstance().saleMan(new HashMap<>()).toBlocking().first().getData();
        // 本月客户王记粥铺又付了一单, 又申请了一次售后
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // An order dated now, with status 1 and 10.00, counts in both this month's and the overall
        // sums. The request added to applies adds one to the year and month after-sale counts.
        server.state().table("orders").add(Json.obj("id", 8901, "user_id", 801, "trade_no", "T8901", "total", "10.00",
                "created_at", now, "status", 1, "deal_status", 7, "zq_num", 0, "details", new JsonArray()));
        server.state().table("applies").add(Json.obj("id", 8901, "order_id", 8901, "user_id", 801, "status", 2,
                "reason", "少了", "created_at", now));
        File cached = new File(MyApp.applicationContext.getCacheDir(), "pic.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 bytes is enough for the cache label to be shown in KB.
            out.write(new byte[4096]);
        }

        SalesmanMainActivity main = openMain(2);
        View fr = fragment(main, CenterFragment.class).getView();
        assertEquals("李业务", text(fr, R.id.name_tv));
        assertEquals("天河仓", text(fr, R.id.ziliao_tv));
        assertEquals(plus(before.getSale_sum(), "10"), text(fr, R.id.all_price_tv));
        assertEquals(plus(before.getMonth_sale_sum(), "10"), text(fr, R.id.order_price_tv));
        // The pm_num_tv label is expected to read the previous sale count plus one.
        assertEquals(Integer.parseInt(before.getSale_count()) + 1 + "", text(fr, R.id.pm_num_tv));
        // 周业务(同仓)卖得更多
        assertEquals("2", text(fr, R.id.num_tv));
        assertEquals("2", text(fr, R.id.order_num_tv));
        assertEquals(Integer.parseInt(before.getAfter_sale_year_count()) + 1 + "", text(fr, R.id.nsh_num_tv));
        assertEquals(Integer.parseInt(before.getAfter_sale_month_count()) + 1 + "", text(fr, R.id.ysh_num_tv));
        // The labels use the current year and month, so they are computed here rather than fixed.
        assertEquals(LocalDate.now().getYear() + "年售后", text(fr, R.id.n_time_tv));
        assertEquals(LocalDate.now().getMonthValue() + "月售后", text(fr, R.id.y_time_tv));
        assertTrue(text(fr, R.id.cache_tv).endsWith("KB"));

        click(fr, R.id.clean_layout);
        assertEquals("0K", text(fr, R.id.cache_tv));
        assertTrue(!cached.exists());

        click(fr, R.id.mine_head_iv);
        pickFromGallery(main);
        // Polls until header_img holds a new .jpg path and no longer points at the seed image
        // host.
        settleUntil(() -> server.state().byId("users", 2).get("header_img").getAsString().endsWith(".jpg")
                && !server.state().byId("users", 2).get("header_img").getAsString().contains("img.shop.example"));

        click(fr, R.id.psd_layout);
        ChangeNewPsdActivity psd = follow(main, ChangeNewPsdActivity.class);
        assertEquals(SALESMAN, psd.getIntent().getStringExtra("phone"));

        click(fr, R.id.logout_tv);
        assertEquals("", Tools.getSharedPreferencesValues(MyApp.applicationContext, "token"));
        follow(main, LoginActivity.class);
    }

    @Test
    public void anAvatarUploadedAfterTheCentreClosedIsStillSaved() {
        // startMain keeps the controller so that closeBeforeTheReply can tear the screen down
        // while the upload is still pending.
        ActivityController<SalesmanMainActivity> screen = startMain(2);
        settle();
        click(fragment(screen.get(), CenterFragment.class).getView(), R.id.mine_head_iv);
        closeBeforeTheReply(screen, () -> pickFromGallery(screen.get()));
        settleUntil(() -> server.state().byId("users", 2).get("header_img").getAsString().endsWith(".jpg")
                && !server.state().byId("users", 2).get("header_img").getAsString().contains("img.shop.example"));
    }
}
