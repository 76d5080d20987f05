/*
 * Covers password reset reached through the login screen's 忘记密码 link. openForgot ticks the
 * agreement, opens the staff role list, picks a role icon and builds ChangePsdActivity from the
 * intent the link started. submit fills the code and both password fields, taps the button whose
 * id is logout_tv, and settles. Outcomes are checked by calling the login API directly through
 * loginMessage. That shows on the server both that a new password works and that refused submits
 * changed nothing.
 */
package com.cynetor.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.cynetor.BackendTest;
import com.cynetor.R;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.cynetor.view.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChangePsdActivityTest extends BackendTest {

    /** "忘记密码" on the login screen with the role picked there. */
    private static Activity openForgot(int roleIcon) {
        // The agreement box has to be ticked first; without it, LoginActivity stops clicks at its
        // agreement toast.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        LoginActivityTest.click(login, R.id.yuangong_tv);
        LoginActivityTest.click(login, roleIcon);
        LoginActivityTest.click(login, R.id.forget_psd_tv);
        // The reset screen is built from whatever intent the link started, so it carries what the
        // login screen put in it.
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(ChangePsdActivity.class, intent).setup().get();
    }

    private static String loginMessage(String phone, String password, int cate) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("cate", cate);
        // Blocks on the first emission of the login observable and keeps only the server's
        // message. "登录成功" means the password was accepted.
        return ApiRetrofit.getInstance().login(map).toBlocking().first().getMessage();
    }

    private static void submit(Activity a, String code, String psd, String psdTwo) {
        type(a, R.id.codee_edt, code);
        type(a, R.id.psd_edt, psd);
        type(a, R.id.psd_two_edt, psdTwo);
        // On this screen the id logout_tv belongs to the submit button.
        LoginActivityTest.click(a, R.id.logout_tv);
        settle();
    }

    @Test
    public void aNewPasswordReplacesTheOldOne() {
        Activity a = openForgot(R.id.cgy_iv);
        type(a, R.id.phone_edt, "13800000003");
        LoginActivityTest.click(a, R.id.code_tv);
        settle();
        // lastCode returns the code the stub server issued for that phone when code_tv was tapped.
        submit(a, StubServer.lastCode("13800000003"), "newpass1", "newpass1");
        assertTrue(a.isFinishing());
        assertEquals("登录成功", loginMessage("13800000003", "newpass1", 3));
        assertEquals("密码错误", loginMessage("13800000003", "123456", 3));
    }

    @Test
    public void wrongCodeOtherRoleAndMismatchChangeNothing() {
        Activity a = openForgot(R.id.gys_iv);
        // Each empty field is caught in turn (phone, code, password, confirmation) before any
        // reset request is made.
        submit(a, "", "", "");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.phone_edt, "13800000004");
        submit(a, "", "", "");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        LoginActivityTest.click(a, R.id.code_tv);
        settle();
        String code = StubServer.lastCode("13800000004");
        submit(a, code, "", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        submit(a, code, "newpass1", "");
        assertEquals("请确认密码", ShadowToast.getTextOfLatestToast());
        submit(a, code, "newpass1", "newpass2");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // Picks a code that surely differs from the issued one: 111111 if the issued code is
        // 000000, else 000000.
        submit(a, code.equals("000000") ? "111111" : "000000", "newpass1", "newpass1");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // the supplier's screen cannot reset the store owner's account
        type(a, R.id.phone_edt, "13800000001");
        LoginActivityTest.click(a, R.id.code_tv);
        settle();
        submit(a, StubServer.lastCode("13800000001"), "newpass1", "newpass1");
        // The screen was opened with the supplier icon, so the cate 1 phone is unknown to it.
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Both accounts still log in with the old password, so no refused submit changed anything.
        assertEquals("登录成功", loginMessage("13800000004", "123456", 4));
        assertEquals("登录成功", loginMessage("13800000001", "123456", 1));
    }
}
