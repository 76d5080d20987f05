/*
 * Covers the launch screen: the first-run banner with its join button, the permission request, the
 * version check with its update popup, and the countdown on later runs. The countdown runs on a
 * Timer, so nextStarted polls in real time. It idles the looper and sleeps until an activity other
 * than the permission request is started, or it gives up. laterRun clears the first-run flag
 * before the screen is built. Tests pair it with a buyer login and expect the buyer's main screen.
 * server.setVersion decides what the version check answers and whether the popup may be dismissed.
 */
package com.cynetor.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynetor.BackendTest;
import com.cynetor.R;
import com.cynetor.view.activity.buyer.BuyerMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoadActivityTest extends BackendTest {

    /**
     * The seven permissions the join button is expected to request. They are granted together
     * before the result is delivered.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE};

    /**
     * Action of the intent Robolectric records for a permission request, which nextStarted skips.
     */
    private static final String PERMISSION_REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";

    /**
     * Shadow of the application, used to grant permissions and to reach the latest popup window.
     */
    private ShadowApplication app;

    @Before
    public void setUp() {
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    private static void laterRun() {
        // Stores false under "is" in the "frist" preferences so the screen acts as on a later run.
        // commit writes synchronously, so the value is in place before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("frist", Context.MODE_PRIVATE)
                .edit().putBoolean("is", false).commit();
    }

    /** Waits (real time: the countdown runs on a Timer) until the screen starts another one. */
    private static Intent nextStarted(Activity activity, long ms) {
        // Each pass advances the looper 50 ms and takes the next started intent, then sleeps 50 ms
        // so the Timer thread gets real time. Returns null when ms runs out, and a skipped
        // permission intent is consumed.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idleFor(50);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && !PERMISSION_REQUEST.equals(next.getAction())) {
                return next;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    @Test
    public void firstRunShowsTheBannerAndJoinAsksPermissionsThenOpensLogin() {
        Activity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.xbanner).getVisibility());
        assertNotNull(activity.findViewById(R.id.banner_iv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.join_tv).getVisibility());

        activity.findViewById(R.id.join_tv).performClick();
        settle();
        // One tap on join requests all seven permissions at once.
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        // Without grants, nothing is started within 300 ms.
        assertNull(nextStarted(activity, 300));

        app.grantPermissions(PERMISSIONS);
        // The result is handed to the activity directly, after the shadow has granted the
        // permissions.
        activity.onRequestPermissionsResult(0, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent next = nextStarted(activity, 2000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterRunCountsDownToTheStoredRolesMainScreen() {
        laterRun();
        app.grantPermissions(PERMISSIONS);
        logIn("13800000003", 3);
        Activity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.xbanner).getVisibility());

        // 8000 ms covers the countdown. The buyer's main screen opens because cate 3 was logged
        // in.
        Intent next = nextStarted(activity, 8000);
        assertEquals(BuyerMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantingPermissionsKeepsTheStoredRole() {
        laterRun();
        logIn("13800000003", 3);
        ActivityController<LoadActivity> controller = Robolectric.buildActivity(LoadActivity.class).setup();
        LoadActivity activity = controller.get();
        activity.findViewById(R.id.join_tv).performClick();
        settle();
        app.grantPermissions(PERMISSIONS);
        activity.onRequestPermissionsResult(0, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent next = nextStarted(activity, 2000);
        assertEquals(BuyerMainActivity.class.getName(), next.getComponent().getClassName());
        // the tap stopped the countdown, which opens no second main screen when its time is up
        assertNull(nextStarted(activity, 4500));
        // This controller is shut down here, after the second wait has found no extra start.
        controller.pause().stop().destroy();
    }

    @Test
    public void newerVersionOffersTheUpdateAndLaterGoesOn() {
        // With flag 0 the popup keeps its cancel button, which the flag 1 test finds GONE.
        server.setVersion("2", "修复了已知问题", 0);
        app.grantPermissions(PERMISSIONS);
        Activity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        activity.findViewById(R.id.join_tv).performClick();
        settle();
        PopupWindow popup = app.getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TextView msg = popup.getContentView().findViewById(R.id.mainpopwindows_msg_tv);
        assertEquals("修复了已知问题", msg.getText().toString());

        // Cancel goes on to login straight away; no settle is needed before the intent is read.
        popup.getContentView().findViewById(R.id.mainpopwindows_cancel_tv).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAVersionJoinStillOpensLogin() {
        // With no version at all, join opens login without any popup.
        server.setVersion(null, null, 0);
        app.grantPermissions(PERMISSIONS);
        Activity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        activity.findViewById(R.id.join_tv).performClick();
        settle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateDownloadsTheApkAndHandsItToTheInstaller() {
        server.setVersion("2", "必须更新", 1);
        app.grantPermissions(PERMISSIONS);
        Activity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        activity.findViewById(R.id.join_tv).performClick();
        settle();
        View content = app.getLatestPopupWindow().getContentView();
        assertEquals(View.GONE, content.findViewById(R.id.mainpopwindows_cancel_tv).getVisibility());

        // Confirming starts the download. The wait allows 5 s of real time for it to finish and
        // for the installer intent to be started.
        content.findViewById(R.id.mainpopwindows_sure_tv).performClick();
        Intent install = nextStarted(activity, 5000);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over through a content URI of the app's FileProvider authority.
        assertTrue(install.getData().toString().startsWith("content://com.cynetor.FileProvider/"));
    }
}
