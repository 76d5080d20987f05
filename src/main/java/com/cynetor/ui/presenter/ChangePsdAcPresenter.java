/*
 * Changes the user's password with an SMS code. initData stores the phone number passed in, and
 * getCode sends a code to it and starts a one-second countdown on the code label. commite
 * validates the code and both password fields before changePsd posts the password and code to
 * edit. On success the presenter opens the login screen, shows a toast and finishes the current
 * activity. The countdown state is the count field, which the runnable decrements and the handler
 * resets.
 */
package com.cynetor.ui.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.base.BaseBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.ChangePsdAcView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChangePsdAcPresenter extends BasePresenter<ChangePsdAcView> {
    public ChangePsdAcPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * phone is set only by initData. code, psd and twopsd are set by commite and then read by
     * changePsd.
     */
    private String phone, code, psd, twopsd;

    /**
     * Must run before getCode, otherwise phone is still null when getCode builds its request.
     */
    public void initData(String phones) {
        phone = phones;
    }

    public void commite() {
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
        changePsd();
    }


    /**
     * The request carries only the password and code, with no phone number. On success the login
     * screen is started before this activity finishes. A failed response shows the server message,
     * and transport errors go to loginError.
     */
    public void changePsd() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("password", psd);
        map.put("code", code);
        ApiRetrofit.getInstance().edit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean data) {
                        UIhelper.stopLoadingDialog();
                        if (data.isSuccess()) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            Toast.makeText(mContext, "为了安全请从新登录", Toast.LENGTH_SHORT).show();
                            mContext.finish();
                        } else {
                            UIhelper.ToastMessage(data.getMessage());
                        }
                    }
                }, e -> loginError(e));
    }

    public void getCode() {
        // The countdown starts as soon as this is called, before the request's outcome is known.
        // The phone is not checked here.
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

    private int count = 60;

    /**
     * Sends the current count and then decrements it, so a run from 60 shows 60 down to 1 and the
     * message carrying 0 resets the label.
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
     * A message with a non-zero count updates the label and schedules the next tick one second
     * later. A count of 0 re-enables the label and restores 60. Once the activity is finishing,
     * messages are ignored, which also ends the tick chain.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int count = msg.getData().getInt("count");
                if (mContext.isFinishing())
                    return;
                if (count != 0) {
                    getView().getCodeTv().setText(count + " 秒后重发");
                    getView().getCodeTv().postDelayed(runnable, 1000);
                } else {
                    getView().getCodeTv().setSelected(false);
                    getView().getCodeTv().setText("重新发送");
                    getView().getCodeTv().setEnabled(true);
                    ChangePsdAcPresenter.this.count = 60;
                }
            }
        }
    };
}
