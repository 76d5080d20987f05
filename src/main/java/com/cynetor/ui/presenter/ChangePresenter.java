/*
 * Drives a password-reset screen. commite reads the phone, code and both password fields from the
 * view, stops with a toast at the first empty field or a password mismatch, and only then calls
 * changePsd. changePsd posts those fields and the caller's change value to resetPassword and
 * closes the activity on success. getCode requests a code for the entered phone and starts a
 * one-second countdown on the code label, which the runnable and the handler below run through the
 * shared count field. Requests run on the io scheduler and their results are handled on the main
 * thread.
 */
package com.cynetor.ui.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.base.BaseBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.ChangeAcview;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChangePresenter extends BasePresenter<ChangeAcview> {
    public ChangePresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Seconds left before another code may be requested. The runnable reads and decrements it, and
     * the handler sets it back to 60 when the countdown ends.
     */
    private int count = 60;

    /**
     * getCode and commite fill these from the view and changePsd reads them later, so changePsd
     * depends on commite having run first.
     */
    private String phone, code, psd, twopsd;

    /**
     * Fields are checked in the order phone, code, password, confirmation, and only the first
     * failing one is reported. The change argument goes into the request unchanged as cate.
     */
    public void commite(int change) {
        phone = getView().getphoneEdt().getText().toString().trim();
        if (Tools.isEmpty(phone)) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        code = getView().getcodeeEdt().getText().toString().trim();
        if (Tools.isEmpty(code)) {
            Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        psd = getView().getpsdEdt().getText().toString().trim();
        if (Tools.isEmpty(psd)) {
            Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        twopsd = getView().getpsdTwoEdt().getText().toString().trim();
        if (Tools.isEmpty(twopsd)) {
            Toast.makeText(mContext, "请确认密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!psd.equals(twopsd)) {
            Toast.makeText(mContext, "两次密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        changePsd(change);
    }


    /**
     * On success the activity finishes. On a failed response the server message is shown and the
     * screen stays open. Transport errors are passed to loginError from the base presenter.
     */
    public void changePsd(int change) {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("password", psd);
        map.put("code", code);
        map.put("phone", phone);
        map.put("cate", change);
        ApiRetrofit.getInstance().resetPassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean data) {
                        UIhelper.stopLoadingDialog();
                        if (data.isSuccess()) {
                            mContext.finish();
                        } else {
                            UIhelper.ToastMessage(data.getMessage());
                        }
                    }
                }, e -> loginError(e));
    }

    public void getCode() {
        phone = getView().getphoneEdt().getText().toString().trim();
        if (Tools.isEmpty(phone)) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The first tick is scheduled before the request is sent, so the countdown runs whatever
        // the request's outcome.
        mHander.postDelayed(runnable, 1000);
        UIhelper.showLoadingDialog(mContext);
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        ApiRetrofit.getInstance().getCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean data) {
                        UIhelper.stopLoadingDialog();
                        if (!data.isSuccess()) {
                            UIhelper.ToastMessage(data.getMessage());
                        }
                    }
                }, e -> loginError(e));

    }

    /**
     * Each run sends the current count and then decrements it. Starting from 60, the label shows
     * 60, 59 and so on down to 1, and the message carrying 0 ends the countdown.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            bundle.putInt("count", count--);
            message.setData(bundle);
            mHander.sendMessage(message);
        }
    };

    /**
     * A message with a non-zero count shows the remaining seconds and schedules the next tick one
     * second later through the label's own postDelayed. At 0 the label is re-enabled and count is
     * reset to 60, so the next request starts from the full value.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int count = msg.getData().getInt("count");
                // Returning here also ends the chain, because the next tick is only scheduled
                // further down.
                if (mContext.isFinishing())
                    return;
                if (count != 0) {
                    getView().getCodeTv().setText(count + " 秒后重发");
                    getView().getCodeTv().postDelayed(runnable, 1000);
                } else {
                    getView().getCodeTv().setSelected(false);
                    getView().getCodeTv().setText("重新发送");
                    getView().getCodeTv().setEnabled(true);
                    ChangePresenter.this.count = 60;
                }
            }
        }
    };
}
