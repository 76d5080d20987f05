package com.cynetor.view.activity.salesman;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.BackendTest;
import com.cynetor.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the salesman tests share: logging in, the main screen's tabs, reading lists, following Intents. */
abstract class SalesmanTest extends BackendTest {

    static final String SALESMAN = "13800000002";

    /** Logs the salesman in (permissions granted, as LoadActivity asks for them) and opens the main screen on a tab. */
    static SalesmanMainActivity openMain(int tab) {
        SalesmanMainActivity main = startMain(tab).get();
        settle();
        return main;
    }

    /** As openMain, keeping the screen's controller. */
    static ActivityController<SalesmanMainActivity> startMain(int tab) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE);
        logIn(SALESMAN, 2);
        SalesmanMainActivity.SchangNum = tab;
        return Robolectric.buildActivity(SalesmanMainActivity.class).setup();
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

    /** The list of the activity's or fragment's view. */
    static RecyclerView list(View root) {
        return root.findViewById(R.id.fragment_order);
    }
}
