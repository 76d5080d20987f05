/*
 * Checks the wallet and its two ledger screens. details builds the wallet from the same extras the
 * mine tab passes, checks that it shows those amounts as given, clicks one entry and builds
 * MonenyDetailActivity from the intent that click started. Balance details come ten rows to a
 * page, with the newest rows first; after the last page, loading more asks for nothing. Tapping a
 * row's order link opens that order. Settlement details list only the settlement rows.
 */
package com.cynetor.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.cynetor.view.activity.mine.MonenyDetailActivity;
import com.cynetor.view.activity.mine.OrderDetailActivity;
import com.cynetor.view.activity.mine.WalletActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** Wallet → balance and settlement details (v1/user/bill, paged); a row opens its order. */
public class WalletTest extends MineTest {

    /**
     * entry is yue_layout for the balance ledger or jiesuan_layout for the settlement ledger; both
     * open the same detail screen with a different title.
     */
    private static MonenyDetailActivity details(int entry) {
        // as the mine tab starts it (MineFgPresenter.wallet)
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, new Intent()
                .putExtra("money", "88.00").putExtra("zq_total", "200.50")).setup().get();
        // The wallet shows the extras' amounts unchanged.
        assertEquals("88.00", text(wallet.getWindow().getDecorView(), R.id.ye_price_tv));
        assertEquals("200.50", text(wallet.getWindow().getDecorView(), R.id.zq_price_tv));
        click(wallet.getWindow().getDecorView(), entry);
        MonenyDetailActivity details = Robolectric.buildActivity(MonenyDetailActivity.class,
                started(wallet, MonenyDetailActivity.class)).setup().get();
        settle();
        return details;
    }

    @Test
    public void balanceDetailsLoadPageByPageAndARowOpensItsOrder() {
        logIn(CREDIT_STORE, 1);
        MonenyDetailActivity details = details(R.id.yue_layout);
        View root = details.getWindow().getDecorView();
        assertEquals("余额明细", text(root, R.id.activity_title_include_center_tv));
        RecyclerView list = root.findViewById(R.id.money_rv);
        // The first page holds ten rows.
        assertEquals(10, list.getAdapter().getItemCount());

        // newest first: 12-11 order deduction, 12-10 top-up without an order
        View first = row(list, 0);
        assertEquals("订单抵扣", text(first, R.id.name_tv));
        assertEquals("-12.00", text(first, R.id.price_tv));
        assertEquals("订单号：7004", text(first, R.id.order_num_tv));
        View topUp = row(list, 1);
        assertEquals("+50.00", text(topUp, R.id.price_tv));
        // A row with no order hides its order link.
        assertEquals(View.GONE, topUp.findViewById(R.id.lock_tv).getVisibility());

        SmartRefreshLayout refresh = root.findViewById(R.id.refresh_find);
        idleFor(1000); // the refresh header closes after 1 s
        // Loading more appends the one row left: 10 + 1 = 11.
        refresh.autoLoadMore();
        settle();
        assertEquals(11, list.getAdapter().getItemCount());
        refresh.autoLoadMore(); // last page: nothing more is asked for
        settle();
        assertEquals(11, list.getAdapter().getItemCount());

        // A row's lock_tv opens that row's order, passing its number as order_id.
        row(list, 0).findViewById(R.id.lock_tv).performClick();
        assertEquals("7004", started(details, OrderDetailActivity.class).getStringExtra("order_id"));
    }

    @Test
    public void settlementDetailsHoldOnlyTheSettlementRows() {
        logIn(CREDIT_STORE, 1);
        MonenyDetailActivity details = details(R.id.jiesuan_layout);
        View root = details.getWindow().getDecorView();
        assertEquals("结算明细", text(root, R.id.activity_title_include_center_tv));
        RecyclerView list = root.findViewById(R.id.money_rv);
        // Only two rows are settlement rows; money returned carries a plus sign and money taken a
        // minus.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("返还余额", text(row(list, 0), R.id.name_tv));
        assertEquals("+4.20", text(row(list, 0), R.id.price_tv));
        assertEquals("-1.50", text(row(list, 1), R.id.price_tv));
    }
}
