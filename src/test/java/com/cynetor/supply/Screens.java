package com.cynetor.supply;

import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.cynetor.stubserver.State;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** What the supplier and driver tests read off the screens, and the server rows they put back. */
public final class Screens {

    private Screens() {
    }

    /** Every fragment of the activity, child fragments included. */
    public static List<Fragment> fragments(FragmentActivity a) {
        List<Fragment> out = new ArrayList<>();
        collect(a.getSupportFragmentManager(), out);
        return out;
    }

    private static void collect(FragmentManager fm, List<Fragment> out) {
        for (Fragment f : fm.getFragments()) {
            out.add(f);
            collect(f.getChildFragmentManager(), out);
        }
    }

    /** The fragment of that class whose "from" argument is from (any, when from is null). */
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type, String from) {
        for (Fragment f : fragments(a)) {
            if (type.isInstance(f) && (from == null || from.equals(f.getArguments().getString("from")))) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + from);
    }

    /** The text of view id in each shown row of the list. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Taps a view and lets the click debounce reset. */
    public static void tap(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps title i of the screen's sliding tab strip. */
    public static void slideTab(FragmentActivity a, int i) {
        SlidingTabLayout tabs = a.findViewById(R.id.fragment_slide_tl);
        tap((View) tabs.getTitleView(i).getParent());
    }

    /** Selects tab i of the main screen's bottom tab bar (Robolectric's TabHost keeps no clickable tab views). */
    public static void mainTab(FragmentActivity a, int i) {
        ((TabHost) a.findViewById(R.id.main_tabHost)).setCurrentTab(i);
        shadowOf(getMainLooper()).idle();
    }

    /** Deep copies of a table's rows, to put back with restore after a test changed them. */
    public static List<JsonObject> save(State state, String table) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject row : state.table(table)) {
            copy.add(row.deepCopy());
        }
        return copy;
    }

    public static void restore(State state, String table, List<JsonObject> rows) {
        synchronized (state) {
            state.table(table).clear();
            state.table(table).addAll(rows);
        }
    }
}
