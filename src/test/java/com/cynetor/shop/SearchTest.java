/*
 * Robolectric tests for SearchActivity. Before any search it shows hot goods and the cart count. A
 * search replaces the hot list with results whose spec rows change cart quantities, or shows an
 * empty layout. Every search term is kept in shared preferences under "search", which a later
 * visit lists as chips that can be tapped or cleared. The search() helper types, taps, then waits,
 * so each result is read after the request completes.
 */
package com.cynetor.shop;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.stubserver.Json;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.home.SearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** SearchActivity. */
public class SearchTest extends ShopTest {

    /**
     * Types the term and taps the search icon. settle lets the request finish; idleFor then runs a
     * further second of delayed work.
     */
    private static void search(SearchActivity screen, String name) {
        ((EditText) screen.findViewById(R.id.search_edt)).setText(name);
        screen.findViewById(R.id.message_iv).performClick();
        settle();
        idleFor(1000);
    }

    @Test
    public void searchShowsHotGoodsResultsWithQuantitiesTheBadgeAndKeepsHistory() {
        // One seeded line with num 2 shows as "1" on open, so this count is per cart line, not per
        // item.
        server.state().table("cars").add(Json.obj("id", 1, "user_id", OWNER_ID, "goods_id", 3, "spec_id", 4, "num", 2));
        logInBound();
        SearchActivity screen = open(SearchActivity.class);
        View root = screen.findViewById(R.id.search_edt).getRootView();
        RecyclerView hot = screen.findViewById(R.id.hot_rv);
        assertEquals(4, count(hot));
        assertEquals("菠菜", text(row(hot, 0), R.id.name_Tv));
        assertEquals("1", text(root, R.id.num_tv));
        // With no history yet the no-search view is visible and the history block is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_search).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.history_layout).getVisibility());

        click(row(hot, 1), R.id.add_iv);
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // Adding hot card 1 (goods 102) puts its first spec, 103, in the cart.
        assertEquals(1, line(OWNER_ID, 102, 103).get("num").getAsInt());

        // An empty box only gives a prompt toast; nothing is searched.
        click(root, R.id.message_iv);
        assertEquals("请输入搜索的商品名称", ShadowToast.getTextOfLatestToast());

        search(screen, "菠");
        RecyclerView results = screen.findViewById(R.id.online_rv);
        assertEquals(1, count(results));
        // Once results show, the hot goods block is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.hot_layout).getVisibility());
        // goods with specs still show their name and picture above the spec rows
        assertTrue(row(results, 0).findViewById(R.id.name_tv).isShown());
        assertEquals("菠菜", text(row(results, 0), R.id.name_tv));
        assertTrue(row(results, 0).findViewById(R.id.class_three_iv).isShown());
        View spec = row(row(results, 0).findViewById(R.id.class_style_rv), 0);
        click(spec, R.id.add_tv);
        assertEquals(1, line(OWNER_ID, 101, 101).get("num").getAsInt());
        assertEquals("1", text(row(row(results, 0).findViewById(R.id.class_style_rv), 0), R.id.num_edt));

        search(screen, "榴莲");
        // With no match the empty layout replaces the results list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_shangp_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.refresh_find).getVisibility());
        // Terms are stored oldest first, joined by a comma: "菠" then "榴莲" gives "菠,榴莲".
        assertEquals("菠,榴莲", Tools.getSharedPreferencesValues(MyApp.applicationContext, "search"));

        // the next visit lists the history; a chip searches again, the bin clears it
        screen = open(SearchActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.history_layout).getVisibility());
        RecyclerView history = screen.findViewById(R.id.history_rv);
        assertEquals(2, count(history));
        // The first chip is "菠", so it reruns that search and finds the one spinach row.
        row(history, 0).performClick();
        settle();
        assertEquals(1, count(screen.findViewById(R.id.online_rv)));
        assertEquals("菠菜", text(row(screen.findViewById(R.id.online_rv), 0), R.id.name_tv));

        screen = open(SearchActivity.class);
        // The bin clears the stored history to an empty string and hides the history block.
        screen.findViewById(R.id.delete_iv).performClick();
        assertEquals("", Tools.getSharedPreferencesValues(MyApp.applicationContext, "search"));
        assertEquals(View.GONE, screen.findViewById(R.id.history_layout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_search).getVisibility());
    }
}
