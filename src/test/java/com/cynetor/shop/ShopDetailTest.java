/*
 * Robolectric tests for ShopDetailActivity, opened the way a list row opens it through detail().
 * Plus and minus on a spec row update both the quantity box and the server's cart line. A quantity
 * typed into a box is committed only when the page is left, by the back key or the title's back
 * icon. The favourite button adds or removes a row in the menus table, and going to the cart opens
 * MainActivity on tab 2. spec() looks up a spec row again each time it is called, so assertions
 * read the current view.
 */
package com.cynetor.shop;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynetor.R;
import com.cynetor.view.activity.MainActivity;
import com.cynetor.view.activity.home.ShopDetailActivity;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** ShopDetailActivity. */
public class ShopDetailTest extends ShopTest {

    /** Opened as a list row opens it (no customer: user_id is the text "null"). */
    private static ShopDetailActivity detail(String id) {
        return open(ShopDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class)
                .putExtra("id", id).putExtra("user_id", "null"));
    }

    /**
     * Spec row at the given position of the page's spec list.
     */
    private static View spec(ShopDetailActivity screen, int position) {
        return row(screen.findViewById(R.id.style_rv), position);
    }

    @Test
    public void detailShowsTheGoodsChangesQuantitiesTogglesFavouriteAndGoesToTheCart() {
        logInBound();
        ShopDetailActivity screen = detail("101");
        View root = screen.findViewById(R.id.name_tv).getRootView();
        // XBanner's first child is its ViewPager; goods 101 has two banner pages.
        assertEquals(2, ((ViewPager) ((XBanner) screen.findViewById(R.id.xbanner)).getChildAt(0)).getAdapter().getCount());
        assertEquals("菠菜", text(root, R.id.name_tv));
        assertEquals(View.GONE, screen.findViewById(R.id.in_tv).getVisibility());
        RecyclerView alias = screen.findViewById(R.id.shop_rv);
        assertEquals(2, count(alias));
        assertEquals("菠薐菜", text(row(alias, 0), R.id.class_tv));
        assertEquals("当日采摘的新鲜菠菜", text(root, R.id.shop_content_tv));
        assertEquals(2, count(screen.findViewById(R.id.style_rv)));
        assertEquals("整箱", text(spec(screen, 1), R.id.three_h_tv));
        // The label flips between add and remove, and the menus table grows to 1 and shrinks back
        // to 0 with it.
        assertEquals("加常用", text(root, R.id.add_user_tv));

        click(spec(screen, 0), R.id.add_tv);
        assertEquals(1, line(OWNER_ID, 101, 101).get("num").getAsInt());
        click(spec(screen, 0), R.id.add_tv);
        assertEquals(2, line(OWNER_ID, 101, 101).get("num").getAsInt());
        assertEquals("2", text(spec(screen, 0), R.id.num_edt));

        click(root, R.id.add_user_tv);
        assertEquals("删除常用", text(root, R.id.add_user_tv));
        assertEquals(1, server.state().table("menus").size());
        click(root, R.id.add_user_tv);
        assertEquals("加常用", text(root, R.id.add_user_tv));
        assertEquals(0, server.state().table("menus").size());

        click(root, R.id.go_shop_car_tv);
        assertEquals(MainActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals(2, MainActivity.changNum);
    }

    @Test
    public void goingToTheCartFromAnUnchangedQuantityOpensTheCart() {
        logInBound();
        ShopDetailActivity screen = detail("101");
        // Spec 1's box only gets focus and keeps its value; going to the cart must still open it.
        spec(screen, 1).findViewById(R.id.num_edt).requestFocus();
        click(screen.findViewById(R.id.name_tv).getRootView(), R.id.go_shop_car_tv);
        assertEquals(MainActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals(2, MainActivity.changNum);
    }

    @Test
    public void plusOnAnEmptyBoxAddsOneAndMinusOnASpecNotInTheCartAddsNothing() {
        logInBound();
        ShopDetailActivity screen = detail("101");
        EditText num = spec(screen, 0).findViewById(R.id.num_edt);
        // An empty box counts as 0, so plus shows "1" at once, and the server line reaches 1 after
        // settle.
        num.setText("");
        spec(screen, 0).findViewById(R.id.add_tv).performClick();
        assertEquals("1", num.getText().toString());
        settle();
        assertEquals(1, line(OWNER_ID, 101, 101).get("num").getAsInt());

        EditText other = spec(screen, 1).findViewById(R.id.num_edt);
        // Minus on an empty box for a spec that has no cart line shows "0" and creates no line.
        other.setText("");
        click(spec(screen, 1), R.id.j_tv);
        assertEquals("0", other.getText().toString());
        assertNull(line(OWNER_ID, 101, 102));
    }

    @Test
    public void aSecondDetailPageLeavesTheFirstOnesTypedQuantityAlone() {
        logInBound();
        ShopDetailActivity first = detail("101");
        EditText num = spec(first, 0).findViewById(R.id.num_edt);
        // The first page's typed 3 is still committed when it is left by the back key, although a
        // second detail page opened in between.
        num.requestFocus();
        num.setText("3");
        detail("102");
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertEquals(3, line(OWNER_ID, 101, 101).get("num").getAsInt());
    }

    @Test
    public void leavingCommitsTheTypedQuantityAndZeroRemovesTheLine() {
        logInBound();
        ShopDetailActivity screen = detail("102");
        EditText num = spec(screen, 0).findViewById(R.id.num_edt);
        num.requestFocus();
        num.setText("3");
        // Back commits the typed 3 to goods 102, spec 103, and the page finishes; reopening reads
        // "3" back from the cart.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertEquals(3, line(OWNER_ID, 102, 103).get("num").getAsInt());
        assertTrue(screen.isFinishing());

        screen = detail("102");
        num = spec(screen, 0).findViewById(R.id.num_edt);
        assertEquals("3", num.getText().toString());
        num.requestFocus();
        // Typing 0 and leaving through the title's back icon removes the cart line, while goods
        // 102 stays on the server.
        num.setText("0");
        click(screen.findViewById(R.id.name_tv).getRootView(), R.id.activity_title_include_left_iv);
        assertNull(line(OWNER_ID, 102, 103));
        assertTrue(screen.isFinishing());
        assertNotNull(server.state().byId("goods", 102));
    }
}
