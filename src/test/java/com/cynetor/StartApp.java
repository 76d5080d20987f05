/*
 * Drives the app's first screen under Robolectric and prints its visible view tree, then the tree
 * of the screen it starts next. run taps join_tv and then alternates real sleeps with looper time
 * until an explicit intent appears or the rounds run out. The two print methods walk the views
 * depth first, printing texts and resource names.
 */
package com.cynetor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynetor.view.activity.LoadActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from LoadActivity under Robolectric against the stand-in backend that runs on
 * 127.0.0.1:${stub.port}, taps "join" as a user would and prints what each screen shows
 * (see README: not part of the test run).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void pointAtBackend() {
        System.setProperty("cynetor.host", "http://127.0.0.1:" + System.getProperty("stub.port", "8765"));
    }

    @Test
    public void run() throws Exception {
        // the user accepts the permission dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE);
        Activity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        print(activity);
        activity.findViewById(R.id.join_tv).performClick();
        // Up to 100 rounds, about five seconds in all. The real sleep lets network threads answer,
        // and idling the looper runs their posted results and any delayed messages.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            // Each call removes the next queued intent; an intent without a component is consumed
            // and skipped.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // Only this one hop is followed.
                print(Robolectric.buildActivity(screen, next).setup().get());
                return;
            }
        }
        System.out.println("No next screen: is the stand-in backend running on the port above?");
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app's own resources, get a name. NO_ID, framework
        // ids and ids made at runtime print without one.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : null;
        // A TextView with text prints that text, tagged with its id if it has one; any other view
        // prints only when it has an id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + (id == null ? "" : "[" + id + "] ") + ((TextView) view).getText());
        } else if (id != null) {
            System.out.println(indent + "[" + id + "] " + view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are indented one step deeper only under a named view, so unnamed
                // containers add no depth.
                print(group.getChildAt(i), id == null ? indent : indent + "  ");
            }
        }
    }
}
