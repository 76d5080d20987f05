package com.cynetor.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.cynetor.BackendTest;
import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.MainActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import pay.standin.PayStandIn;

import static org.robolectric.Shadows.shadowOf;

/** What the cart/order tests share (seed-OrderApi.json): the stores, opening screens, reading lists. */
abstract class OrderTest extends BackendTest {

    /** Store 601: balance 5.00, cart lines 601-603 (603 sold out), orders 601-612. */
    static final String STORE = "13800000601";
    static final int STORE_ID = 601;
    /** Store 602 with a 7-day credit term. */
    static final String CREDIT = "13800000602";
    /** Store 603 without shop details. */
    static final String NO_SHOP = "13800000603";
    /** Their salesman. */
    static final String SALESMAN_PHONE = "13800000604";

    @Before
    public void resetApp() {
        MainActivity.changNum = 0;
        PayStandIn.paid = false;
    }

    /** Screens of earlier tests stay registered on the default EventBus; start each test with a new one. */
    @After
    public void newEventBus() throws ReflectiveOperationException {
        Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Logs in and stores what the home tab stores once it found the bound salesman (pref "phone"). */
    static void logInStore(String phone) {
        logIn(phone, 1);
        Tools.setSharedPreferencesValues(MyApp.applicationContext, "phone", SALESMAN_PHONE);
    }

    /** Opens the screen that from started last (asserting its class). */
    static <T extends Activity> T openNext(Activity from, Class<T> screen) {
        return open(screen, started(from, screen));
    }

    static Intent started(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) { // the permission request
            next = shadowOf(from).getNextStartedActivity();
        }
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " started, got " + next);
        }
        return next;
    }

    /** A tap on a check box: pressed while it toggles, as the app's listeners check isPressed(). */
    static void tap(View box) {
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
        settle();
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static JsonObject order(int id) {
        return server.state().byId("orders", id);
    }

    /** The newest order of a store. */
    static JsonObject lastOrder(int userId) {
        JsonObject last = null;
        for (JsonObject o : server.state().table("orders")) {
            if (o.get("user_id").getAsInt() == userId && (last == null || o.get("id").getAsInt() > last.get("id").getAsInt())) {
                last = o;
            }
        }
        return last;
    }

    /** Makes a seeded order look as if it was just placed. */
    static void placedJustNow(int id) {
        order(id).addProperty("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() - 60_000)));
    }

    /**
     * Picks a small picture from the gallery in the picture popup a click just opened on host and waits for
     * its upload to the stand-in's receiver. Returns the URL it is served at.
     */
    static String pickPicture(Activity host) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picture = new File(MyApp.applicationContext.getCacheDir(), "pic" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        int before = server.state().table("uploads").size();
        popup().findViewById(R.id.popupwindows_photo_tv).performClick();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        for (int i = 0; i < 10 && server.state().table("uploads").size() == before; i++) {
            settle();
        }
        settle();
        return server.url() + "uploads/" + server.state().table("uploads").get(before).get("key").getAsString();
    }
}
