/*
 * Robolectric tests that drive PayOrderActivity against the stub server and PayStandIn.
 * PayStandIn's static fields carry state between the screen and the test: lastChannel and
 * lastOrder record what went to a payment SDK, and paid decides the answer that comes back. Each
 * test opens the screen through payOrder() and clicks the pay button. It then checks the toast,
 * whether the button is enabled again, whether the activity finishes, and the server's row for
 * order 603. The server side is changed mid-test through order(603) to make it refuse.
 */
package com.cynetor.order;

import android.content.Intent;
import android.widget.CheckBox;

import com.cynetor.R;
import com.cynetor.app.bean.AliPayBean;
import com.cynetor.app.bean.WXPayDemo;
import com.cynetor.view.activity.MainActivity;
import com.cynetor.view.activity.car.PayOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pay.standin.PayStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Paying an order: the services answer unpaid here, the server may refuse; only a paid answer leads home. */
public class PayTest extends OrderTest {

    /** PayOrderActivity as the order list opens it for unpaid order 603 (17.50). */
    private static PayOrderActivity payOrder() {
        // The store login happens before the screen opens, so the activity starts for that
        // account.
        logInStore(STORE);
        // All three extras are strings. Order 603's id is also what order(603) reads back on the
        // server.
        return open(PayOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class)
                .putExtra("trade_no", "T202612010603").putExtra("total", "17.50").putExtra("id", "603"));
    }

    @Test
    public void anUnpaidAnswerIsShownAndThePaymentCanBeTriedAgain() {
        PayOrderActivity pay = payOrder();
        // No checkbox is tapped first, so the wechat channel can only come from the screen's
        // preselection.
        click(pay, R.id.pay_tv); // WeChat is the preselected way
        assertEquals("wechat", PayStandIn.lastChannel);
        // the SDK gets the signed order the server returned
        assertTrue(((WXPayDemo) PayStandIn.lastOrder).getPrepayid().startsWith("wx"));
        assertEquals("Sign=WXPay", ((WXPayDemo) PayStandIn.lastOrder).getPackageValue());
        // An unpaid answer leaves the order unpaid on the server (status stays 0), keeps the
        // screen open and re-enables the button, so the user can pay again.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.findViewById(R.id.pay_tv).isEnabled());
        assertFalse(pay.isFinishing());
        assertEquals(0, order(603).get("status").getAsInt());

        // Checking Alipay unchecks WeChat, so at most one channel is chosen.
        tap(pay.findViewById(R.id.aly_check));
        assertFalse(((CheckBox) pay.findViewById(R.id.wechat_check)).isChecked());
        click(pay, R.id.pay_tv);
        assertEquals("alipay", PayStandIn.lastChannel);
        assertTrue(((AliPayBean) PayStandIn.lastOrder).getOrder_string().startsWith("out_trade_no=T202612010603&"));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.findViewById(R.id.pay_tv).isEnabled());

        // A second tap unchecks Alipay, leaving no channel, so paying stops at the choose-a-method
        // toast.
        tap(pay.findViewById(R.id.aly_check));
        click(pay, R.id.pay_tv);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedPaymentShowsTheServersReasonAndCanBeTriedAgain() {
        PayOrderActivity pay = payOrder();
        // lastOrder is cleared first so that the assertNull below proves nothing was sent in this
        // test, rather than seeing a leftover value.
        PayStandIn.lastOrder = null;
        order(603).addProperty("status", 1); // paid meanwhile, e.g. from another phone
        click(pay, R.id.pay_tv);
        assertEquals("订单已支付", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.findViewById(R.id.pay_tv).isEnabled());
        assertNull(PayStandIn.lastOrder); // nothing goes to the payment services

        // Status 0 is restored so that only the cancellation (deal_status -1) causes the next
        // refusal.
        order(603).addProperty("status", 0);
        order(603).addProperty("deal_status", -1); // cancelled meanwhile
        // The refusal is also checked on the Alipay path.
        tap(pay.findViewById(R.id.aly_check));
        click(pay, R.id.pay_tv);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.findViewById(R.id.pay_tv).isEnabled());
        assertNull(PayStandIn.lastOrder);
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aPaidAnswerLeadsToTheHomeTab() {
        PayOrderActivity pay = payOrder();
        // With a paid answer the screen starts MainActivity and finishes; a changNum of 0 means
        // MainActivity opens on its first (home) tab.
        PayStandIn.paid = true;
        click(pay, R.id.pay_tv);
        started(pay, MainActivity.class);
        assertEquals(0, MainActivity.changNum);
        assertTrue(pay.isFinishing());
    }
}
