/*
 * Pays with the method chosen in the view: builds the request map, disables the pay button, shows
 * loading, fetches a signature, and hands it to PayStandIn with payResult as the callback. Results
 * are broadcast as EventBus strings, and each failure after the button is disabled posts pay.
 */
package com.cynetor.ui.presenter;

import android.widget.Toast;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.PayOrderAcView;
import com.cynetor.util.UIhelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pay.standin.PayStandIn;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 支付: 按选中的方式取签名 (微信 getSign / 支付宝 getAlipaySign), 交给支付服务.
 * 支付成功发 "Main" (回首页), 未支付或被拒绝发 "pay" (支付按钮重新可点).
 */
public class PayOrderAcpresenter extends BasePresenter<PayOrderAcView> {

    public PayOrderAcpresenter(BaseActivity context) {
        super(context);
    }

    /**
     * order_id 为空时支付账期欠款
     */
    public void pay(String order_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        // WeChat is checked first, so if both boxes are checked WeChat wins; with neither checked,
        // nothing is disabled and only a toast shows.
        if (getView().getwechatCheck().isChecked()) {
            map.put("pay_type", 1);
            // Disabled before the request so a second tap cannot start a second payment while this
            // one runs.
            getView().getpayTv().setEnabled(false);
            UIhelper.showLoadingDialog(mContext);
            ApiRetrofit.getInstance().getSign(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        // Loading is stopped before checking the code so it also closes on
                        // refusal.
                        UIhelper.stopLoadingDialog();
                        if (!refused(bean.getCode(), bean.getMessage())) {
                            PayStandIn.wechatPay(mContext, bean, this::payResult);
                        }
                    }, this::payError);
        } else if (getView().getalyCheck().isChecked()) {
            map.put("pay_type", 2);
            getView().getpayTv().setEnabled(false);
            UIhelper.showLoadingDialog(mContext);
            ApiRetrofit.getInstance().getAlipaySign(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        UIhelper.stopLoadingDialog();
                        if (!refused(bean.getCode(), bean.getMessage())) {
                            PayStandIn.aliPay(mContext, bean, this::payResult);
                        }
                    }, this::payError);
        } else {
            Toast.makeText(mContext, "请选择支付方式", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 签名被拒绝 (如订单已支付 / 已取消) 时提示服务端的原因, 支付按钮重新可点
     */
    private boolean refused(int code, String message) {
        // Both 0 and 200 count as accepted; any other code, for example 400, shows the server
        // message, posts pay and returns true.
        if (code == 0 || code == 200) {
            return false;
        }
        UIhelper.ToastMessage(message);
        EventBus.getDefault().post("pay");
        return true;
    }

    /**
     * paid comes from PayStandIn; false toasts and posts pay so another attempt is possible.
     */
    private void payResult(boolean paid) {
        if (paid) {
            EventBus.getDefault().post("Main");
        } else {
            UIhelper.ToastMessage("支付未完成");
            EventBus.getDefault().post("pay");
        }
    }

    private void payError(Throwable e) {
        loginError(e);
        EventBus.getDefault().post("pay");
    }
}
