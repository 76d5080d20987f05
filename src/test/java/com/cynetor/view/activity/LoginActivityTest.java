/*
 * Covers the login screen and the hidden staff login. Each role's phone, cate and expected main
 * screen are checked, along with server refusals and the agreement and empty-field checks made
 * before any call. The public click and type helpers are reused by ChangePsdActivityTest. click
 * idles the main looper after each tap so the next tap is not dropped. The @Before method empties
 * the stored token so every test starts logged out. Results are read from toasts, started intents,
 * the stored "cate" and "token" values, and the stub server's user for that token.
 */
package com.cynetor.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynetor.BackendTest;
import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.buyer.BuyerMainActivity;
import com.cynetor.view.activity.motorman.MotormanActivity;
import com.cynetor.view.activity.salesman.SalesmanMainActivity;
import com.cynetor.view.activity.supply.SupplyMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends BackendTest {

    @Before
    public void loggedOut() {
        // An empty token counts as logged out. The refusal test reads it back through
        // Tools.isEmpty.
        Tools.setSharedPreferencesValues(MyApp.applicationContext, "token", "");
    }

    /** A click as the user makes it (ButterKnife drops the next click until the main looper idles). */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Returns a login screen with the agreement box ticked, which every login path needs first.
     */
    private static Activity agreedLogin() {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) a.findViewById(R.id.check_box)).setChecked(true);
        return a;
    }

    private static String token() {
        return Tools.getSharedPreferencesValues(MyApp.applicationContext, "token");
    }

    @Test
    public void eachRoleLogsInAndOpensItsMainScreen() {
        // Each row holds the role icon id, phone, cate and expected main screen class.
        Object[][] roles = {{R.id.sh_iv, "13800000001", 1, MainActivity.class},
                {R.id.ywy_iv, "13800000002", 2, SalesmanMainActivity.class},
                {R.id.cgy_iv, "13800000003", 3, BuyerMainActivity.class},
                {R.id.gys_iv, "13800000004", 4, SupplyMainActivity.class},
                {R.id.jss_iv, "13800000007", 7, MotormanActivity.class}};
        for (Object[] role : roles) {
            // A fresh screen is built per role because a successful login finishes the screen.
            Activity a = agreedLogin();
            click(a, R.id.yuangong_tv);
            // Tapping yuangong_tv shows the role picker id_layout.
            assertEquals(View.VISIBLE, a.findViewById(R.id.id_layout).getVisibility());
            click(a, (Integer) role[0]);
            // only the store owner may register
            assertEquals((Integer) role[2] == 1 ? View.VISIBLE : View.GONE, a.findViewById(R.id.register_layout).getVisibility());
            type(a, R.id.name_edt, (String) role[1]);
            type(a, R.id.psd_edt, "123456");
            click(a, R.id.login_tv);
            settle();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(((Class<?>) role[3]).getName(), next.getComponent().getClassName());
            assertTrue(a.isFinishing());
            // The stored cate is read with default 0, so a missing value fails the check. The
            // token must resolve on the server to the user with that phone.
            assertEquals(role[2], Tools.getSharedPreferencesValues(MyApp.applicationContext, "cate", 0));
            assertTrue(server.state().userOfToken(token()).get("phone").getAsString().equals(role[1]));
        }
    }

    @Test
    public void refusalsShowTheServersMessageAndKeepTheScreen() {
        Activity a = agreedLogin();
        // A wrong password brings the server's refusal message up as a toast.
        type(a, R.id.name_edt, "13800000001");
        type(a, R.id.psd_edt, "654321");
        click(a, R.id.login_tv);
        settle();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // a store owner's phone is no salesman account
        type(a, R.id.psd_edt, "123456");
        click(a, R.id.yuangong_tv);
        click(a, R.id.ywy_iv);
        click(a, R.id.login_tv);
        settle();
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
        // No screen is started, the login screen stays open, and no token is stored.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        assertTrue(Tools.isEmpty(token()));
    }

    @Test
    public void agreementAndEmptyFieldsStopTheLoginBeforeAnyCall() {
        // Built without agreedLogin, so the agreement box starts unticked.
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.login_tv);
        assertEquals("请先同意《用户协议》和《隐私协议》", ShadowToast.getTextOfLatestToast());
        // the agreement pages open without the box
        click(a, R.id.yh_tv);
        // Both agreement links open their page with the keywords extra, even while the box is
        // unticked.
        assertEquals("about_us", shadowOf(a).getNextStartedActivity().getStringExtra("keywords"));
        click(a, R.id.ys_tv);
        assertEquals("privacy_agreement", shadowOf(a).getNextStartedActivity().getStringExtra("keywords"));

        ((CheckBox) a.findViewById(R.id.check_box)).setChecked(true);
        // Ticking the box stores "1" under check_box.
        assertEquals("1", Tools.getSharedPreferencesValues(MyApp.applicationContext, "check_box"));
        click(a, R.id.login_tv);
        assertEquals("请输入账户", ShadowToast.getTextOfLatestToast());
        type(a, R.id.name_edt, "13800000001");
        // A password of spaces only is rejected as empty.
        type(a, R.id.psd_edt, "  ");
        click(a, R.id.login_tv);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        settle();
        // Nothing is started even after settling, so neither empty field led to a login.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void elevenQuickTapsRevealTheStaffLoginWhichNeedsARole() {
        Activity a = agreedLogin();
        // The taps come back to back without idling the looper, as quick taps. Ten leave the staff
        // button hidden and the eleventh shows it.
        for (int i = 0; i < 10; i++) {
            a.findViewById(R.id.app_icon_iv).performClick();
        }
        assertEquals(View.GONE, a.findViewById(R.id.logout_tv).getVisibility());
        a.findViewById(R.id.app_icon_iv).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.logout_tv).getVisibility());
        click(a, R.id.logout_tv);
        Intent staff = shadowOf(a).getNextStartedActivity();
        assertEquals(OtherLoginActivity.class.getName(), staff.getComponent().getClassName());

        Activity o = Robolectric.buildActivity(OtherLoginActivity.class, staff).setup().get();
        // no role is ticked yet: the store owner's icon is the plain one
        ImageView sh = o.findViewById(R.id.sh_iv);
        // getCreatedFromResId tells which drawable resource the icon holds. It is still the plain
        // sh_icon, since no role is picked.
        assertEquals(R.mipmap.sh_icon, shadowOf(sh.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, o.findViewById(R.id.id_layout).getVisibility());
        // Here login_tv is hidden, and logout_tv acts as the login button.
        assertEquals(View.GONE, o.findViewById(R.id.login_tv).getVisibility());
        type(o, R.id.name_edt, "13800000003");
        type(o, R.id.psd_edt, "123456");
        click(o, R.id.logout_tv);
        // Without a role the login is refused with a toast, before any server call.
        assertEquals("请选择登录角色", ShadowToast.getTextOfLatestToast());
        click(o, R.id.cgy_iv);
        click(o, R.id.logout_tv);
        settle();
        assertEquals(BuyerMainActivity.class.getName(), shadowOf(o).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, Tools.getSharedPreferencesValues(MyApp.applicationContext, "cate", 0));
        // The cate 3 choice is stored locally and belongs to the token's user on the server.
        assertEquals(3, server.state().userOfToken(token()).get("cate").getAsInt());
    }
}
