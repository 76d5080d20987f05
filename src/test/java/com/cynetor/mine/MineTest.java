package com.cynetor.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.cynetor.BackendTest;
import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.view.activity.MainActivity;
import com.cynetor.view.fragment.Fragment_Mine;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/** What the "mine" tests share: the seed's stores and reading screens. */
abstract class MineTest extends BackendTest {

    /** Credit customer (15-day term) of salesman 2, with orders and ledger rows (seed-MineApi.json). */
    static final String CREDIT_STORE = "13800000701";
    /** A new store whose details are not filled in. */
    static final String NEW_STORE = "13800000702";

    /** The user allowed what the app asks for (location, storage). */
    @Before
    public void grantPermissions() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE);
    }

    /** A device fix at 天河路, Guangzhou, as AMap's location client hands it to its listener. */
    static AMapLocation fix() {
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLatitude(23.1320);
        fix.setLongitude(113.3240);
        fix.setProvince("广东省");
        fix.setCity("广州市");
        fix.setDistrict("天河区");
        fix.setStreet("天河路");
        return fix;
    }

    /**
     * Picks a small real picture from the gallery in the picture popup that a click just opened on host,
     * and waits for its upload to the stand-in's receiver. Returns the URL the picture is served at.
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
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popupwindows_photo_tv).performClick();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        if (!Intent.ACTION_PICK.equals(pick.getAction())) {
            throw new AssertionError("no gallery opened: " + pick);
        }
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        for (int i = 0; i < 10 && server.state().table("uploads").size() == before; i++) {
            settle();
        }
        settle();
        JsonObject up = server.state().table("uploads").get(before);
        return server.url() + "uploads/" + up.get("key").getAsString();
    }

    /** Opens the main screen on the mine tab; returns the tab's view. */
    static View openMineTab(MainActivity[] main) {
        MainActivity.changNum = 3;
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        while (shadowOf(main[0]).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        for (Fragment f : main[0].getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_Mine) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    static JsonObject user(int id) {
        return server.state().byId("users", id);
    }

    /** The activity the given one started last (asserting its class). */
    static Intent started(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " started, got " + next);
        }
        return next;
    }
}
