/*
 * Opens the credit bill from the mine tab of a store that buys on credit. It checks the balance,
 * the amount due and its due date, and that only credit orders are listed. It then checks that
 * paying opens the payment screen with that total. openMineTab hands back the main activity in a
 * one-element array, and started reads the intent it launched.
 */
package com.cynetor.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.cynetor.view.activity.MainActivity;
import com.cynetor.view.activity.ZQActivity;
import com.cynetor.view.activity.car.PayOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The credit-term bill (ZQActivity, v1/user/shopDetail). */
public class CreditBillTest extends MineTest {

    @Test
    public void creditBillShowsWhatIsDueAndPayingOpensThePayment() {
        logIn(CREDIT_STORE, 1);
        MainActivity[] main = new MainActivity[1];
        click(openMineTab(main), R.id.zd_layout); // "最近账单"
        // started returns the intent the main screen launched for ZQActivity, and the bill screen
        // is built from it.
        ZQActivity zq = Robolectric.buildActivity(ZQActivity.class, started(main[0], ZQActivity.class)).setup().get();
        settle();
        View root = zq.getWindow().getDecorView();
        assertEquals("88.00", text(root, R.id.all_price_tv));
        // unpaid credit orders 120.50 + 80.00, the oldest (01-10) due 15 days later
        assertEquals("200.50", text(root, R.id.order_price_tv));
        // 2024-01-10 plus 15 days gives 2024-01-25.
        assertEquals("2024-01-25", text(root, R.id.pm_num_tv));
        RecyclerView orders = root.findViewById(R.id.fragment_order);
        assertEquals(3, orders.getAdapter().getItemCount()); // the orders on credit only
        assertEquals("订单号：T202401120002", text(row(orders, 0), R.id.order_id_tv));
        // The newest credit order is still unpaid, while the last row was paid on credit.
        assertEquals("未支付", text(row(orders, 0), R.id.pay_type_tv));
        assertEquals("账期支付", text(row(orders, 2), R.id.pay_type_tv));
        assertEquals(View.GONE, root.findViewById(R.id.no_shangp_layout).getVisibility());

        click(root, R.id.logout_tv);
        Intent pay = started(zq, PayOrderActivity.class);
        assertEquals("200.50", pay.getStringExtra("total"));
        // Paying the whole bill passes an empty trade number along with the 200.50 total.
        assertEquals("", pay.getStringExtra("trade_no"));
    }
}
