/*
 * Robolectric tests for the notice list and the single-type notice list. Tapping a notice marks it
 * read on the server, checked through isRead() on the notices table. The unread badge on each row
 * follows that flag. An order notice also opens OrderDetailActivity, and a header entry passes its
 * type to OrderMessageActivity, which lists only that type.
 */
package com.cynetor.shop;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.cynetor.view.activity.home.MessageActivity;
import com.cynetor.view.activity.home.OrderMessageActivity;
import com.cynetor.view.activity.mine.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** MessageActivity and OrderMessageActivity. */
public class MessagesTest extends ShopTest {

    /**
     * Reads a notice's is_read flag straight from the server's table; 1 after the notice was
     * tapped.
     */
    private static int isRead(int id) {
        return server.state().byId("notices", id).get("is_read").getAsInt();
    }

    @Test
    public void noticesShowUnreadBadgesAndReadingAnOrderNoticeOpensTheOrder() {
        logIn(OWNER, 1);
        MessageActivity screen = open(MessageActivity.class);
        RecyclerView list = screen.findViewById(R.id.fragment_order);
        assertEquals(5, count(list));
        assertEquals("余额变动", text(row(list, 0), R.id.title_tv));
        // Row 0 is already read, so its badge is GONE; row 2 is unread and shows it.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.home_num_tv).getVisibility());
        View order = row(list, 2);
        assertEquals("订单已发货", text(order, R.id.title_tv));
        assertEquals("T20261120801", text(order, R.id.order_num_tv));
        assertEquals(View.VISIBLE, order.findViewById(R.id.home_num_tv).getVisibility());
        assertEquals("2.50元", text(row(list, 1), R.id.price_tv));

        // The tap both marks notice 101 read and opens the order with order_id "801" as a string.
        order.performClick();
        settle();
        assertEquals(1, isRead(101));
        Intent opened = next(screen);
        assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("801", opened.getStringExtra("order_id"));

        // a notice without an order is marked read and the list reloads
        idleFor(1000);
        row(list, 1).performClick();
        settle();
        assertEquals(1, isRead(102));
        // After the list reloads, row 1's badge is gone.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.home_num_tv).getVisibility());
    }

    @Test
    public void aHeaderEntryListsOneTypeOfNotice() {
        logIn(OWNER, 1);
        MessageActivity messages = open(MessageActivity.class);
        messages.findViewById(R.id.ywc_layout).performClick();
        Intent intent = next(messages);
        assertEquals("3", intent.getStringExtra("type"));

        // The recorded intent's extras are copied, so the screen gets type "3" exactly as the
        // header entry sent it.
        OrderMessageActivity screen = open(OrderMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderMessageActivity.class).putExtras(intent));
        RecyclerView list = screen.findViewById(R.id.fragment_order);
        assertEquals(1, count(list));
        assertEquals("退款2.50元已到账", text(row(list, 0), R.id.content_tv));
    }
}
