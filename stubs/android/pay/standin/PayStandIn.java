package pay.standin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the WeChat Pay SDK (IWXAPI.sendReq(PayReq), result back in WXPayEntryActivity) and
 * the Alipay SDK (new PayTask(activity).payV2(orderInfo, true)). Both are billing services that
 * cannot be reached here. It takes the signed order the server returned and reports the outcome
 * later on the main thread, as the SDKs do. It always answers "unpaid"; only test code may set
 * {@link #paid} to true.
 */
public final class PayStandIn {

    /** Outcome reported for the next payments; false = unpaid. Switched only by tests. */
    public static volatile boolean paid = false;

    /** The last signed order handed over, and by which SDK ("wechat" / "alipay"). */
    public static volatile Object lastOrder;
    public static volatile String lastChannel;

    public interface PayCallback {
        void onPayResult(boolean paid);
    }

    private PayStandIn() {
    }

    /** Stands in for IWXAPI.sendReq(PayReq) built from the WeChat sign reply. */
    public static void wechatPay(Activity activity, Object signReply, PayCallback callback) {
        answer("wechat", signReply, callback);
    }

    /** Stands in for PayTask.payV2(orderInfo) with the Alipay sign reply. */
    public static void aliPay(Activity activity, Object signReply, PayCallback callback) {
        answer("alipay", signReply, callback);
    }

    private static void answer(String channel, Object signReply, PayCallback callback) {
        lastChannel = channel;
        lastOrder = signReply;
        final boolean result = paid;
        new Handler(Looper.getMainLooper()).post(() -> callback.onPayResult(result));
    }
}
