package com.cynetor.buyer;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.BackendTest;
import com.cynetor.R;
import com.cynetor.view.activity.buyer.BuyerMainActivity;
import com.cynetor.view.fragment.buyer.ProcurementFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** What the buyer tests share: the buyer's main screen and reading its lists. */
abstract class BuyerTest extends BackendTest {

    static final String BUYER = "13800000003";

    /** ButterKnife takes clicks again only once the main looper has run after the last one. */
    @After
    public void letClicksThrough() {
        shadowOf(getMainLooper()).idle();
    }

    /** Logs the buyer in and opens the main screen as the login does. */
    static ActivityController<BuyerMainActivity> openMain() {
        BuyerMainActivity.changNum = 0;
        ActivityController<BuyerMainActivity> main = Robolectric.buildActivity(BuyerMainActivity.class).setup();
        settle();
        return main;
    }

    /** The purchase-task list of one tab (its title), after showing that tab. */
    static RecyclerView tasks(BuyerMainActivity main, int tab, String title) {
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.first_vp)).setCurrentItem(tab);
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProcurementFragment && title.equals(f.getArguments().getString("from"))) {
                return f.getView().findViewById(R.id.fragment_order);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    static void type(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A picture file as a camera or the gallery leaves it. */
    static File picture(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        }
        return file;
    }
}
