package com.cynetor.view.activity.salesman;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.BackendTest;
import com.cynetor.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the salesman tests share: logging in, the main screen's tabs, reading lists, following Intents. */
abstract class SalesmanTest extends BackendTest {

    static final String SALESMAN = "13800000002";

    /** Logs the salesman in (permissions granted, as LoadActivity asks for them) and opens the main screen on a tab. */
    static SalesmanMainActivity openMain(int tab) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE);
        logIn(SALESMAN, 2);
        SalesmanMainActivity.SchangNum = tab;
        SalesmanMainActivity main = Robolectric.buildActivity(SalesmanMainActivity.class).setup().get();
        settle();
        return main;
    }

    /** The screen's fragment of that type (and "from" argument, when given), nested ones included. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(Activity main, Class<F> type, String... from) {
        List<Fragment> all = new ArrayList<>(((FragmentActivity) main).getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (type.isInstance(f) && (from.length == 0 || from[0].equals(f.getArguments().getString("from")))) {
                return (F) f;
            }
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lays the list out tall enough for every row and returns row position's view. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of view id in every row of the list. */
    static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        if (list.getAdapter().getItemCount() > 0) {
            row(list, 0);
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(list.findViewHolderForAdapterPosition(i).itemView, id));
        }
        return texts;
    }

    /** The next screen the activity (or the application) started, built with that Intent. */
    static <A extends Activity> A follow(Activity from, Class<A> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing started", next);
        if (!type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName());
        }
        ActivityController<A> c = Robolectric.buildActivity(type, next).setup();
        settle();
        return c.get();
    }

    /**
     * Picks a picture from the album in the picture popup that is showing, as the gallery would answer
     * the activity's request: a small JPEG file on the external storage.
     */
    static void pickPicture(Activity host) throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.popupwindows_photo_tv).performClick();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        File picture = new File(Environment.getExternalStorageDirectory(), System.nanoTime() + ".jpg");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Settles until the condition holds (uploads go through Qiniu's own threads), at most 20 s. */
    static void settleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            settle();
        }
    }

    /** The list of the activity's or fragment's view. */
    static RecyclerView list(View root) {
        return root.findViewById(R.id.fragment_order);
    }
}
