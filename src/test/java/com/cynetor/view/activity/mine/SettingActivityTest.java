/*
 * Exercises the store owner's settings screen and the screens it opens against the stub backend.
 * It covers the shown phone and cache size, clearing the cache, the about and privacy pages, and
 * logging out. It also covers the password change, the two-step phone change that needs a code for
 * the old phone and then one for the new phone, and wrong codes at either step. next() ties the
 * steps together: it asserts which activity a click started and builds that activity from the very
 * intent, so extras pass from screen to screen as in the app.
 */
package com.cynetor.view.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cynetor.BackendTest;
import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.stubserver.StubServer;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.LoginActivity;
import com.cynetor.view.activity.LoginActivityTest;
import com.cynetor.view.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.cynetor.view.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends BackendTest {

    /** Settings as the store owner's Mine tab opens it. */
    private static Activity openSettings(String phone) {
        return Robolectric.buildActivity(SettingActivity.class,
                new Intent(MyApp.applicationContext, SettingActivity.class).putExtra("phone", phone)).setup().get();
    }

    /** The screen the click started, built from the intent it was started with. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the recorded intent, so a second call for the same click
        // would see nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void settingsShowPhoneAndCacheClearItOpenPagesAndLogOut() throws IOException {
        // A known token is stored first so that the empty value after logout proves logout cleared
        // it.
        Tools.setSharedPreferencesValues(MyApp.applicationContext, "token", "t1");
        // A 2048-byte file makes the cache 2048 / 1024 = 2.00 KB, which is the "2.00KB" expected
        // below.
        try (FileOutputStream out = new FileOutputStream(new File(MyApp.applicationContext.getCacheDir(), "img.cache"))) {
            out.write(new byte[2048]);
        }
        Activity a = openSettings("13800000001");
        assertEquals("13800000001", text(a, R.id.phone_tv));
        assertEquals("2.00KB", text(a, R.id.cache_tv));
        LoginActivityTest.click(a, R.id.clean_layout);
        // After clearing, the label reads "0K" and the cache directory holds no files at all.
        assertEquals("0K", text(a, R.id.cache_tv));
        assertEquals(0, MyApp.applicationContext.getCacheDir().list().length);

        LoginActivityTest.click(a, R.id.about_layout);
        assertEquals("V1.0", text(next(a, About_Activity.class), R.id.v_tv));
        LoginActivityTest.click(a, R.id.xie_layout);
        // Only the extra is checked here. The WebView screen itself is covered by its own test.
        assertEquals("privacy_agreement", shadowOf(a).getNextStartedActivity().getStringExtra("keywords"));

        LoginActivityTest.click(a, R.id.logout_tv);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("", Tools.getSharedPreferencesValues(MyApp.applicationContext, "token"));
    }

    @Test
    public void changePasswordWithTheCodeSentToTheBoundPhone() {
        logIn("13800000001", 1);
        // The settings screen passes the phone on to the password screen, which shows it below.
        Activity a = next(openSettingsClicked(R.id.change_psd_layout), ChangeNewPsdActivity.class);
        assertEquals("13800000001", text(a, R.id.phone_tv));
        LoginActivityTest.click(a, R.id.code_tv);
        settle();
        type(a, R.id.psd_edt, "newpass1");
        type(a, R.id.psd_two_edt, "newpass1");
        // Same trick as wrong(): a code that is sure to differ from the one the stub sent.
        type(a, R.id.codee_edt, "000000".equals(StubServer.lastCode("13800000001")) ? "111111" : "000000");
        // On this screen the view with id logout_tv is the submit button.
        LoginActivityTest.click(a, R.id.logout_tv);
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(a, R.id.codee_edt, StubServer.lastCode("13800000001"));
        LoginActivityTest.click(a, R.id.logout_tv);
        settle();
        assertEquals("为了安全请从新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The stored password now holds the new value, so the change reached the backend only
        // after a correct code.
        assertEquals("newpass1", server.state().user("13800000001", 1).get("password").getAsString());
    }

    /**
     * Opens settings for the seed owner and clicks one row. It returns the settings activity, not
     * the new screen, so that next() can read the intent the click started.
     */
    private static Activity openSettingsClicked(int row) {
        Activity s = openSettings("13800000001");
        LoginActivityTest.click(s, row);
        return s;
    }

    @Test
    public void changeTheBoundPhoneWithBothCodes() {
        logIn("13800000001", 1);
        Activity old = next(openSettingsClicked(R.id.change_phone_layout), ChangeOldPhoneActivity.class);
        assertEquals("13800000001", text(old, R.id.phone_tv));
        // The new phone is checked before the code, and both checks happen on the device with no
        // request.
        LoginActivityTest.click(old, R.id.logout_tv);
        assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast());
        type(old, R.id.phone_edt, "13900000021");
        LoginActivityTest.click(old, R.id.logout_tv);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        LoginActivityTest.click(old, R.id.code_tv);
        settle();
        // This is the code sent to the old, bound phone.
        type(old, R.id.codee_edt, StubServer.lastCode("13800000001"));
        LoginActivityTest.click(old, R.id.logout_tv);

        // The second screen gets the new phone from the intent. Its code is read below without any
        // click on a send button, so opening the screen and settling is what requests it.
        Activity a = next(old, ChangeNewPhoneActivity.class);
        settle();
        assertEquals("13900000021", text(a, R.id.phone_tv));
        LoginActivityTest.click(a, R.id.logout_tv);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.passwordView)).setText(StubServer.lastCode("13900000021"));
        LoginActivityTest.click(a, R.id.logout_tv);
        settle();
        assertTrue(a.isFinishing());
        // User 1 now has the new phone. Logging in with it confirms that the account was really
        // moved.
        assertEquals("13900000021", server.state().byId("users", 1).get("phone").getAsString());
        logIn("13900000021", 1);
    }

    @Test
    public void aWrongCodeForEitherPhoneKeepsTheOldOne() {
        logIn("13800000001", 1);
        // Each row pairs the new phone with the step whose code is typed wrong, and messages[i] is
        // the toast expected for row i. The first screen passes its code on without checking it,
        // so both rows reach the second screen and fail only at the final submit.
        String[][] cases = {{"13900000022", "old"}, {"13900000022", "new"}};
        String[] messages = {"原手机号验证码错误", "验证码错误"};
        for (int i = 0; i < cases.length; i++) {
            Activity old = openChangeOld();
            LoginActivityTest.click(old, R.id.code_tv);
            settle();
            String oldCode = StubServer.lastCode("13800000001");
            type(old, R.id.phone_edt, cases[i][0]);
            type(old, R.id.codee_edt, "old".equals(cases[i][1]) ? wrong(oldCode) : oldCode);
            LoginActivityTest.click(old, R.id.logout_tv);
            Activity a = next(old, ChangeNewPhoneActivity.class);
            settle();
            String newCode = StubServer.lastCode(cases[i][0]);
            ((EditText) a.findViewById(R.id.passwordView)).setText("new".equals(cases[i][1]) ? wrong(newCode) : newCode);
            LoginActivityTest.click(a, R.id.logout_tv);
            settle();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
        }
        // Neither failed attempt changed the stored phone of user 1.
        assertEquals("13800000001", server.state().byId("users", 1).get("phone").getAsString());
    }

    private static Activity openChangeOld() {
        return Robolectric.buildActivity(ChangeOldPhoneActivity.class,
                new Intent(MyApp.applicationContext, ChangeOldPhoneActivity.class).putExtra("phone", "13800000001")).setup().get();
    }

    /**
     * Returns 111111 when the given code is 000000 and 000000 otherwise, so the result never
     * matches the code.
     */
    private static String wrong(String code) {
        return "000000".equals(code) ? "111111" : "000000";
    }
}
