package com.cynetor.shop;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynetor.BackendTest;
import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.MainActivity;
import com.cynetor.view.fragment.Fragment_Home;
import com.example.mytoollibrary.tabhost.XFragmentTabHost;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** What the store-owner shop tests share: opening screens, reading lists, the server's cart lines. */
abstract class ShopTest extends BackendTest {

    static final String OWNER = "13800000001";
    static final int OWNER_ID = 1;
    /** A store owner with no salesman bound (seed-ShopApi.json). */
    static final String UNBOUND = "13800005001";
    static final int UNBOUND_ID = 5001;

    @Before
    public void resetScreens() {
        Fragment_Home.FirstShow = true;
        MainActivity.changNum = 0;
    }

    /** Screens stay registered on the default EventBus; leave a new one (and the tab choice reset) to the next test. */
    @After
    public void newEventBus() throws ReflectiveOperationException {
        resetScreens();
        Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Logs the bound owner in with the salesman's phone stored, as the home tab stores it on its first load. */
    static void logInBound() {
        logIn(OWNER, 1);
        Tools.setSharedPreferencesValues(MyApp.applicationContext, "phone", "13800000002");
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The cart-tab badge of MainActivity. */
    static TextView badge(MainActivity main) {
        return ((XFragmentTabHost) main.findViewById(R.id.main_tabHost)).getMsgNum(2);
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The server's cart line of user for goods + spec (0 = no spec), or null. */
    static JsonObject line(int userId, int goodsId, int specId) {
        for (JsonObject c : server.state().table("cars")) {
            if (c.get("user_id").getAsInt() == userId && c.get("goods_id").getAsInt() == goodsId
                    && c.get("spec_id").getAsInt() == specId) {
                return c;
            }
        }
        return null;
    }
}
