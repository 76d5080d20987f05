/*
 * Drives the register screen: getCode validates the phone, starts a countdown on the code button
 * and requests a code; register checks each field in order and submits. The countdown loops
 * between runnable and mHander: each run sends the current count and decrements it, and the
 * handler shows it and schedules the next run until it gets 0, then resets count to 60 and
 * re-enables the button.
 */
package com.cynetor.ui.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.RegisterAcView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册: 验证码 (60秒倒计时), 校验后注册, 成功回到登录页.
 */
public class RegisterAcPresenter extends BasePresenter<RegisterAcView> {
    public RegisterAcPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * runnable reads and decrements this; the handler resets it to 60 when the countdown ends.
     */
    private int count = 60;

    /**
     * Copies of the last inputs; register and getCode overwrite them on each call.
     */
    private String phone, code, psd, twopsd, yw_phone;

    /**
     * 登录页在下面, 关闭本页即回到登录
     */
    public void goLogin() {
        mContext.finish();
    }

    public void register(int cate) {
        // Checks run in order: phone, code, password, confirm, match; the first failure toasts and
        // returns before any request.
        phone = getView().getPhoneEdt().getText().toString().trim();
        if (Tools.isEmpty(phone)) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        code = getView().getCodeeEdt().getText().toString().trim();
        if (Tools.isEmpty(code)) {
            Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        psd = getView().getPsdEdt().getText().toString().trim();
        if (Tools.isEmpty(psd)) {
            Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        twopsd = getView().getpsdTwoEdt().getText().toString().trim();
        if (Tools.isEmpty(twopsd)) {
            Toast.makeText(mContext, "请确认密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Compared after trimming, so spaces at either end never cause a mismatch.
        if (!psd.equals(twopsd)) {
            Toast.makeText(mContext, "两次密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        yw_phone = getView().getyw_phone_edt().getText().toString().trim();
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", psd);
        map.put("cate", cate);
        //业务员手机号
        if (!Tools.isEmpty(yw_phone)) {
            // An empty salesman phone skips this key instead of sending an empty value.
            map.put("superior_phone", yw_phone);
        }
        ApiRetrofit.getInstance().register(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    UIhelper.stopLoadingDialog();
                    if (data.isSuccess()) {
                        // On success the page closes; on failure the server message is shown and
                        // the form stays filled.
                        goLogin();
                    } else {
                        UIhelper.ToastMessage(data.getMessage());
                    }
                }, e -> loginError(e));
    }

    public void getCode() {
        phone = getView().getPhoneEdt().getText().toString().trim();
        if (Tools.isEmpty(phone)) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // 倒计时期间按钮不可点, 结束时恢复
        getView().getCodeTv().setEnabled(false);
        getView().getCodeTv().setSelected(true);
        // The countdown starts before the request and is not cancelled if the request fails, so
        // the button stays locked for the full countdown.
        mHander.postDelayed(runnable, 1000);
        UIhelper.showLoadingDialog(mContext);
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        ApiRetrofit.getInstance().getCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    UIhelper.stopLoadingDialog();
                    if (!data.isSuccess()) {
                        UIhelper.ToastMessage(data.getMessage());
                    }
                }, e -> loginError(e));
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            // Post-decrement: the first message carries 60, then 59, and so on, so 0 arrives on
            // the 61st run.
            bundle.putInt("count", count--);
            message.setData(bundle);
            mHander.sendMessage(message);
        }
    };

    /**
     * A no-argument Handler binds to the looper of the thread that creates the presenter; each
     * message carries the count in a Bundle under the key count.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int count = msg.getData().getInt("count");
                // Stops the loop once the activity is finishing, so no views of a closing page are
                // touched and no further run is scheduled.
                if (mContext.isFinishing())
                    return;
                if (count != 0) {
                    getView().getCodeTv().setText(count + " 秒后重发");
                    // The next tick goes through the code button's own postDelayed, which runs on
                    // the UI thread.
                    getView().getCodeTv().postDelayed(runnable, 1000);
                } else {
                    getView().getCodeTv().setSelected(false);
                    getView().getCodeTv().setText("重新发送");
                    getView().getCodeTv().setEnabled(true);
                    // Resets the outer field; the local count shadows it, hence the qualified
                    // name.
                    RegisterAcPresenter.this.count = 60;
                }
            }
        }
    };
}
