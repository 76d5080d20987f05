/*
 * Drives the change-password screen with a stored token the backend does not know, and checks that
 * the app logs out. It first asks for a code so StubServer records one for the phone, then types
 * that code and the new password twice and submits. Afterwards the stored token must be empty, the
 * login screen must have been started, and the user's password on the server must still be the
 * seeded one.
 */
package com.cynetor.app.api;

import android.app.Activity;
import android.content.Intent;

import com.cynetor.BackendTest;
import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.stubserver.StubServer;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.LoginActivity;
import com.cynetor.view.activity.LoginActivityTest;
import com.cynetor.view.activity.mine.ChangeNewPsdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.cynetor.view.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SessionExpiryTest extends BackendTest {

    @Test
    public void aTokenTheServerDoesNotKnowLogsOutToTheLoginScreen() {
        // The token is written before the activity is built, so the screen starts with this
        // unknown value already in the shared preferences.
        Tools.setSharedPreferencesValues(MyApp.applicationContext, "token", "0123456789abcdef");
        Activity a = Robolectric.buildActivity(ChangeNewPsdActivity.class,
                new Intent(MyApp.applicationContext, ChangeNewPsdActivity.class).putExtra("phone", "13800000001")).setup().get();
        LoginActivityTest.click(a, R.id.code_tv);
        settle();
        // lastCode reads the code the server just issued for this phone, so the form is complete
        // apart from the token.
        type(a, R.id.codee_edt, StubServer.lastCode("13800000001"));
        type(a, R.id.psd_edt, "newpass1");
        type(a, R.id.psd_two_edt, "newpass1");
        LoginActivityTest.click(a, R.id.logout_tv);
        settle();
        // An empty string here means the logout cleared the token, not just that none was ever
        // set.
        assertEquals("", Tools.getSharedPreferencesValues(MyApp.applicationContext, "token"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The password stays "123456", so the server never applied the change that came with the
        // unknown token.
        assertEquals("123456", server.state().user("13800000001", 1).get("password").getAsString());
    }
}
