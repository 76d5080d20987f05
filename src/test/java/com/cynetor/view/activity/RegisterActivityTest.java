/*
 * Drives the registration screen against the stub backend. Each test reaches RegisterActivity the
 * way the login screen does, fills the form with LoginActivityTest's type and click helpers, and
 * calls settle() before asserting on anything that waits for a backend reply. The first test
 * registers a store owner with the SMS code the stub server recorded, watches the resend countdown
 * run out, checks the stored user and logs in with the new account. The second test walks through
 * each refusal in turn and checks that the stored users are left as they were.
 */
package com.cynetor.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cynetor.BackendTest;
import com.cynetor.R;
import com.cynetor.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.cynetor.view.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends BackendTest {

    /** RegisterActivity as the login screen opens it (role 1 selected). */
    private static Activity openRegister() {
        // The intent comes from the login screen's own click handler, not from the test, so
        // RegisterActivity gets exactly the extras that production code puts there.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        LoginActivityTest.click(login, R.id.register_layout);
        Intent intent = shadowOf(login).getNextStartedActivity();
        // A missing "cate" extra would read as -1 and fail here, so this catches a login screen
        // that stops passing the role.
        assertEquals(1, intent.getIntExtra("cate", -1));
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    /**
     * Sets all five fields in one fixed order. Passing an empty string for the salesman phone
     * leaves that field blank, which the refusal test uses to register without a salesman.
     */
    private static void fill(Activity a, String phone, String code, String psd, String psdTwo, String salesman) {
        type(a, R.id.phone_edt, phone);
        type(a, R.id.codee_edt, code);
        type(a, R.id.psd_edt, psd);
        type(a, R.id.psd_two_edt, psdTwo);
        type(a, R.id.yw_phone_edt, salesman);
    }

    @Test
    public void aStoreOwnerRegistersWithTheSmsCodeAndCanLogIn() {
        Activity a = openRegister();
        assertEquals("您正在注册成商户", ((TextView) a.findViewById(R.id.jiaose_tv)).getText().toString());
        type(a, R.id.phone_edt, "13900000011");
        LoginActivityTest.click(a, R.id.code_tv);
        // The code request must reach the stub before StubServer.lastCode can return a code and
        // before the countdown starts.
        settle();
        TextView codeTv = a.findViewById(R.id.code_tv);
        assertFalse(codeTv.isEnabled());
        // One simulated second after the send, the label shows the 60-second countdown. Another 61
        // seconds carry it past zero, so the button is enabled again and shows the resend label.
        idleFor(1000);
        assertEquals("60 秒后重发", codeTv.getText().toString());
        idleFor(61000);
        assertEquals("重新发送", codeTv.getText().toString());
        assertTrue(codeTv.isEnabled());
        // The code is read back from the stub because the stub generates it. A hard-coded value
        // would not match.
        fill(a, "13900000011", StubServer.lastCode("13900000011"), "abc123", "abc123", "13800000002");
        LoginActivityTest.click(a, R.id.login_tv);
        settle();
        assertTrue(a.isFinishing());

        // Looks the account up by phone and role 1. A salesman_id of 2 shows that the salesman
        // phone typed in the form was resolved to the stored user with id 2.
        JsonObject u = server.state().user("13900000011", 1);
        assertEquals(2, u.get("salesman_id").getAsInt());
        assertEquals("13900000011", u.getAsJsonObject("extend").get("user_phone").getAsString());
        // the new account logs in through the login screen
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        type(login, R.id.name_edt, "13900000011");
        type(login, R.id.psd_edt, "abc123");
        LoginActivityTest.click(login, R.id.login_tv);
        settle();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeTakenPhoneUnknownSalesmanAndMismatchAreRefused() {
        Activity a = openRegister();
        LoginActivityTest.click(a, R.id.code_tv);
        // With no phone typed, the code request is refused on the device with a toast, and no
        // settle is needed.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.phone_edt, "13900000012");
        LoginActivityTest.click(a, R.id.code_tv);
        settle();
        String code = StubServer.lastCode("13900000012");

        fill(a, "13900000012", code, "abc123", "abc124", "");
        LoginActivityTest.click(a, R.id.login_tv);
        // The password mismatch is caught before any request is sent, so the toast is already
        // there without settle().
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // Picks a code that cannot equal the one sent: if the stub sent 000000 the test types
        // 111111, otherwise 000000.
        fill(a, "13900000012", code.equals("000000") ? "111111" : "000000", "abc123", "abc123", "");
        LoginActivityTest.click(a, R.id.login_tv);
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        fill(a, "13900000012", code, "abc123", "abc123", "13800000003");
        LoginActivityTest.click(a, R.id.login_tv);
        settle();
        assertEquals("业务员不存在", ShadowToast.getTextOfLatestToast());
        // None of the three refused attempts left a stored account for this phone.
        assertNull(server.state().user("13900000012", 1));

        // This phone already belongs to a seed account. It gets its own fresh code so that only
        // the taken-phone rule can refuse the request.
        type(a, R.id.phone_edt, "13800000001");
        LoginActivityTest.click(a, R.id.code_tv);
        settle();
        fill(a, "13800000001", StubServer.lastCode("13800000001"), "abc123", "abc123", "");
        LoginActivityTest.click(a, R.id.login_tv);
        settle();
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The seed password is still 123456, so the refused registration did not overwrite the
        // existing record.
        assertEquals("123456", server.state().user("13800000001", 1).get("password").getAsString());
    }
}
