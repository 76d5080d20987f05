/*
 * Exercises the buyer's inquiry tab, where each goods row shows its last market price and takes a
 * new one. inquiryTab logs the buyer in, switches the main tab host to its second tab, checks the
 * title and returns that tab's list. The tests type into a row's price field, press its confirm
 * button, then read both the row and the inquiries table on the server.
 */
package com.cynetor.buyer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.cynetor.view.activity.buyer.BuyerMainActivity;
import com.example.mytoollibrary.tabhost.XFragmentTabHost;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class BuyerInquiryTest extends BuyerTest {

    static RecyclerView inquiryTab() {
        logIn(BUYER, 3);
        BuyerMainActivity main = openMain().get();
        ((XFragmentTabHost) main.findViewById(R.id.main_tabHost)).setCurrentTab(1);
        settle();
        assertEquals("询价", text(main.findViewById(R.id.main_tab_content), R.id.activity_title_include_center_tv));
        return main.findViewById(R.id.main_tab_content).findViewById(R.id.fragment_order);
    }

    @Test
    public void aQuotedPriceBecomesTheLastMarketPriceAndMarksTheGoodsQuoted() {
        RecyclerView goods = inquiryTab();
        // Five seeded goods are listed, with 上海青 first.
        assertEquals(5, goods.getAdapter().getItemCount());
        View greens = row(goods, 0);
        assertEquals("上海青", text(greens, R.id.name_tv));
        assertEquals("上次市场价格：3.20 元/斤", text(greens, R.id.price_tv));
        // Row 0 is not quoted yet, so its head layout is hidden, while row 3 already shows it.
        // After quoting, row 0 shows it too.
        assertEquals(View.GONE, greens.findViewById(R.id.head_layout).getVisibility());
        assertEquals(View.VISIBLE, row(goods, 3).findViewById(R.id.head_layout).getVisibility());

        idleFor(1000); // the list's first refresh ends
        // The spaces around the price show the input is trimmed. The server keeps it with two
        // decimals, so " 3.6 " becomes "3.60".
        type(greens, R.id.price_edt, " 3.6 ");
        greens.findViewById(R.id.ok_tv).performClick();
        settle();

        JsonObject quote = server.state().byId("inquiries", 1);
        assertEquals("3.60", quote.get("market_price").getAsString());
        assertEquals(1, quote.get("is_inquiry").getAsInt());
        // The row is looked up again because the list rebinds its rows after the quote.
        greens = row(goods, 0);
        assertEquals("上次市场价格：3.60 元/斤", text(greens, R.id.price_tv));
        assertEquals(View.VISIBLE, greens.findViewById(R.id.head_layout).getVisibility());
        assertEquals("", text(greens, R.id.price_edt));
    }

    @Test
    public void anEmptyPriceIsAskedForAndNothingIsSent() {
        RecyclerView goods = inquiryTab();
        View lettuce = row(goods, 1);
        type(lettuce, R.id.price_edt, "  ");
        lettuce.findViewById(R.id.ok_tv).performClick();
        settle();
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        // Inquiry 2 still has is_inquiry 0, so the blank price never reached the server.
        assertEquals(0, server.state().byId("inquiries", 2).get("is_inquiry").getAsInt());
    }
}
