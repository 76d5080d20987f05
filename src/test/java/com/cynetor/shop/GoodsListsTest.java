/*
 * Robolectric tests for the owner's goods screens: category pages, the categories tab, favourites,
 * seckill and the supplier card. Each test logs in through ShopTest, seeds or reads the stub
 * server's tables and opens a screen with open(). It reads list rows through count, row and text.
 * Cart changes are checked twice: on screen (spec quantity box, tab badge) and in the server's
 * cars table through line(). Started screens are not launched; next() returns their recorded
 * intent, whose extras are compared.
 */
package com.cynetor.shop;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.cynetor.stubserver.Json;
import com.cynetor.view.activity.MainActivity;
import com.cynetor.view.activity.StoreMessageActivity;
import com.cynetor.view.activity.home.ClassActivity;
import com.cynetor.view.activity.home.MsActivity;
import com.cynetor.view.activity.home.ShopDetailActivity;
import com.cynetor.view.activity.mine.UserListActivity;
import com.example.mytoollibrary.tabhost.XFragmentTabHost;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Category goods, the categories tab with quantities, favourites, seckill and the supplier card. */
public class GoodsListsTest extends ShopTest {

    /**
     * Builds a plain explicit intent for the screen; callers add the extras each screen reads.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void categoryGoodsPageUntilTheLastPageAndFilterByName() {
        logIn(OWNER, 1);
        // With cid 1 the first load shows 10 rows.
        ClassActivity screen = open(ClassActivity.class, intent(ClassActivity.class).putExtra("cid", "1"));
        RecyclerView list = screen.findViewById(R.id.class_rv);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_find);
        assertEquals(10, count(list));
        // The second load brings the count from 10 to 13, so this category has 13 goods. A further
        // load keeps 13, which shows the last page adds no duplicates.
        refresh.autoLoadMore();
        settle();
        assertEquals(13, count(list));
        assertEquals("苋菜", text(row(list, 12), R.id.name_tv));
        refresh.autoLoadMore();
        settle();
        assertEquals(13, count(list));

        ((EditText) screen.findViewById(R.id.search_edt)).setText("芥");
        // Lets a second of queued work run after the text change before the search icon is tapped.
        idleFor(1000);
        // The search icon sits outside the list, so it is found from the window's root view.
        click(screen.findViewById(R.id.class_rv).getRootView(), R.id.message_iv);
        assertEquals(1, count(list));
        assertEquals("芥兰", text(row(list, 0), R.id.name_tv));
        // goods with specs still show their name and picture above the spec rows
        assertTrue(row(list, 0).findViewById(R.id.name_tv).isShown());
        assertTrue(row(list, 0).findViewById(R.id.class_three_iv).isShown());
        // This row's spec list is visible as well as the name and picture.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.class_style_rv).getVisibility());

        // a filter with no match leaves no rows
        ((EditText) screen.findViewById(R.id.search_edt)).setText("榴莲");
        idleFor(1000);
        click(screen.findViewById(R.id.class_rv).getRootView(), R.id.message_iv);
        assertEquals(0, count(list));

        // a home section's "more"
        screen = open(ClassActivity.class, intent(ClassActivity.class).putExtra("class_id", "2"));
        list = screen.findViewById(R.id.class_rv);
        assertEquals(2, count(list));
        assertEquals("五花肉", text(row(list, 0), R.id.name_tv));
    }

    @Test
    public void categoriesTabChangesQuantitiesAndTheCartBadgeFollows() {
        logIn(OWNER, 1);
        MainActivity main = open(MainActivity.class);
        ((XFragmentTabHost) main.findViewById(R.id.main_tabHost)).setCurrentTab(1);
        settle();
        assertEquals(2, count(main.findViewById(R.id.one_class_rv)));
        RecyclerView chips = main.findViewById(R.id.two_class_rv);
        assertEquals(2, count(chips));
        RecyclerView goods = main.findViewById(R.id.three_class_rv);
        assertEquals(10, count(goods));
        assertEquals("上海青", text(row(goods, 0), R.id.name_tv));
        // For goods with several specs the price is shown as a range from the lowest to the
        // highest price.
        assertEquals("3.50-32.00", text(row(goods, 0), R.id.price_tv));
        // the supplier's name shows and opens its card
        assertEquals(View.VISIBLE, row(goods, 0).findViewById(R.id.gys_tv).getVisibility());
        assertEquals("赵供应", text(row(goods, 0), R.id.gys_tv));
        click(row(goods, 0), R.id.gys_tv);
        // The supplier id "4" is the one the supplier card test opens successfully.
        assertEquals("4", next(main).getStringExtra("sup_id"));

        // The spec rows must be opened before a spec can be added.
        click(row(goods, 0), R.id.change_style_tv);
        View spec = row(row(goods, 0).findViewById(R.id.class_style_rv), 0);
        assertEquals(View.VISIBLE, spec.getVisibility());
        click(spec, R.id.add_tv);
        // line(OWNER_ID, 1, 1) is the server's cart line for goods 1, spec 1.
        assertEquals(1, line(OWNER_ID, 1, 1).get("num").getAsInt());
        // The spec row is looked up again rather than reused, so each assertion reads the view
        // after the update.
        spec = row(row(goods, 0).findViewById(R.id.class_style_rv), 0);
        assertEquals("1", text(spec, R.id.num_edt));
        assertEquals("1", badge(main).getText().toString());
        assertEquals(View.VISIBLE, badge(main).getVisibility());

        click(spec, R.id.add_tv);
        assertEquals(2, line(OWNER_ID, 1, 1).get("num").getAsInt());
        click(row(row(goods, 0).findViewById(R.id.class_style_rv), 0), R.id.j_tv);
        assertEquals(1, line(OWNER_ID, 1, 1).get("num").getAsInt());
        // down to zero removes the line
        click(row(row(goods, 0).findViewById(R.id.class_style_rv), 0), R.id.j_tv);
        assertNull(line(OWNER_ID, 1, 1));
        assertEquals("0", text(row(row(goods, 0).findViewById(R.id.class_style_rv), 0), R.id.num_edt));
        // With the cart empty the badge becomes INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, badge(main).getVisibility());

        // goods without specs
        assertEquals("菜心", text(row(goods, 6), R.id.name_tv));
        // Goods without specs have their own add icon and create a cart line with spec id 0, as
        // line() expects.
        click(row(goods, 6), R.id.add_car_iv);
        assertEquals(1, line(OWNER_ID, 105, 0).get("num").getAsInt());

        // second-level chip
        row(chips, 1).performClick();
        settle();
        assertEquals(1, count(goods));
        assertEquals("土豆", text(row(goods, 0), R.id.name_tv));
    }

    @Test
    public void favouritesListTheStoresMenuGoodsOrSaysThereAreNone() {
        // Menus are seeded before login so the favourites screen sees goods 3 and 101 on its first
        // load.
        server.state().table("menus").add(Json.obj("id", 1, "user_id", OWNER_ID, "goods_id", 3));
        server.state().table("menus").add(Json.obj("id", 2, "user_id", OWNER_ID, "goods_id", 101));
        logIn(OWNER, 1);
        UserListActivity screen = open(UserListActivity.class);
        RecyclerView list = screen.findViewById(R.id.online_rv);
        assertEquals(2, count(list));
        assertEquals("土豆", text(row(list, 0), R.id.name_tv));
        assertEquals("菠菜", text(row(list, 1), R.id.name_tv));
        assertTrue(row(list, 0).findViewById(R.id.name_tv).isShown());
        assertTrue(row(list, 0).findViewById(R.id.class_three_iv).isShown());
        assertEquals(View.GONE, screen.findViewById(R.id.no_shangp_layout).getVisibility());

        // The cart icon opens MainActivity with changNum 2, the same tab index whose badge badge()
        // reads.
        click(screen.findViewById(R.id.online_rv).getRootView(), R.id.car_iv);
        assertEquals(MainActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals(2, MainActivity.changNum);

        // UNBOUND has no menu rows, so the empty layout shows.
        logIn(UNBOUND, 1);
        screen = open(UserListActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_shangp_layout).getVisibility());
    }

    @Test
    public void seckillListShowsStockLeftAndOpensTheGoods() {
        logIn(OWNER, 1);
        MsActivity screen = open(MsActivity.class);
        RecyclerView list = screen.findViewById(R.id.money_rv);
        assertEquals(2, count(list));
        View first = row(list, 0);
        assertEquals("生菜", text(first, R.id.name_tv));
        assertEquals("仅剩45件", text(first, R.id.num_tv));
        assertEquals("90.00%", text(first, R.id.b_tv));
        assertEquals("仅剩18件", text(row(list, 1), R.id.num_tv));

        // Row clicks open ShopDetailActivity with the goods id as a string extra.
        row(list, 1).performClick();
        Intent detail = next(screen);
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("id"));
    }

    @Test
    public void supplierCardShowsTheSupplierOrTheServersRefusal() {
        logIn(OWNER, 1);
        StoreMessageActivity card = open(StoreMessageActivity.class, intent(StoreMessageActivity.class).putExtra("sup_id", "4"));
        assertEquals("赵供应", text(card.findViewById(R.id.store_name_tv).getRootView(), R.id.store_name_tv));
        assertEquals("蔬菜、肉类批发", text(card.findViewById(R.id.store_name_tv).getRootView(), R.id.store_content_tv));

        // Supplier 1 does not exist, so the server's refusal message appears as a toast.
        open(StoreMessageActivity.class, intent(StoreMessageActivity.class).putExtra("sup_id", "1"));
        assertEquals("供应商不存在", ShadowToast.getTextOfLatestToast());
    }
}
