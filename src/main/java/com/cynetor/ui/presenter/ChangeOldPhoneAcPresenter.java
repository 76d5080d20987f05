/*
 * Drives the first step of a phone change: getCode sends a code to the phone stored by initData
 * and starts a 60-second resend countdown on the code button, and commite checks that a new phone
 * and a code were typed before opening the next screen with them. The countdown is a chain:
 * runnable posts the current count to mHander and decrements it, and the handler updates the label
 * and reposts runnable one second later until the count reaches zero.
 */
package com.cynetor.ui.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.ChangeOldPhoneView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.mine.ChangeNewPhoneActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeOldPhoneAcPresenter extends BasePresenter<ChangeOldPhoneView>
{

    public ChangeOldPhoneAcPresenter(BaseActivity context) {
        super(context);
    }
    private int count = 60;
    private String phone;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            // Post-decrement: the first tick carries 60 and leaves the field at 59, so labels run
            // from 60 down to 1 and the tick carrying 0 resets; the field is then -1 until the
            // reset sets it back to 60.
            bundle.putInt("count", count--);
            message.setData(bundle);
            mHander.sendMessage(message);
        }
    };
    /**
     * A Handler built with no looper argument binds to the thread that creates the presenter.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int count = msg.getData().getInt("count");
                // Once the activity is finishing, nothing is reposted, so the chain ends.
                if (mContext.isFinishing()) {
                    return;
                }
                // Zero re-enables the button and restores the count for the next request.
                if (count == 0) {

                    getView().getCodeTv().setSelected(false);
                    getView().getCodeTv().setText("重新发送");
                    getView().getCodeTv().setEnabled(true);
                    ChangeOldPhoneAcPresenter.this.count = 60;
                } else {
                    getView().getCodeTv().setText(count + " 秒后重发");
                    getView().getCodeTv().postDelayed(runnable, 1000);

                }
            }
        }
    };

    public void initData(String phone)
    {
        this.phone=phone;
    }

    public void commite()
    {
        String newphone=getView().getphoneEdt().getText().toString();

        // Both fields must be filled; the first empty one is reported and the method returns.
        if (Tools.isEmpty(newphone))
        {
            Toast.makeText(mContext,"请输入新手机号",Toast.LENGTH_SHORT).show();
            return;
        }
        String code=getView().getcodeeEdt().getText().toString();

        if (Tools.isEmpty(code))
        {
            Toast.makeText(mContext,"请输入验证码",Toast.LENGTH_SHORT).show();
            return;
        }
        mContext.startActivity(new Intent(mContext, ChangeNewPhoneActivity.class)
        .putExtra("newphone",newphone)
        .putExtra("code",code)
        );
    }

    public void getCode()
    {
        // The countdown starts before the request and runs whatever the reply.
        mHander.postDelayed(runnable, 1000);
        UIhelper.showLoadingDialog(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("phone",phone);
        ApiRetrofit.getInstance().getCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            UIhelper.stopLoadingDialog();
                            if (!bean.isSuccess() ){

                                UIhelper.ToastMessage(bean.getMessage());
                            }
                        },
                        e -> loginError(e)
                );
    }

}
