/*
 * Binds a phone number, verified by SMS code, on the contact screen. getCode checks the phone
 * field, starts a one-second countdown on the code label and requests a code. startLogin checks
 * the phone and code, and then bind posts them together with an id of 1. On success the phone is
 * saved to shared preferences, Fragment_Home.FirstShow is set, MainActivity is opened and this
 * activity finishes. The runnable and handler share the countdown through count.
 */
package com.cynetor.ui.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cynetor.app.MyApp;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.base.BaseBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.ClerkAcView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.MainActivity;
import com.cynetor.view.fragment.Fragment_Home;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ClerkAcPresenter extends BasePresenter<ClerkAcView> {

    public ClerkAcPresenter(BaseActivity context) {
        super(context);
    }

    public void initData() {
        getView().getActivityTitleIncludeCenterTv().setText("联系业务员");
    }

    /**
     * startLogin or getCode sets these from the phone and code fields, and bind reads them, so
     * bind depends on startLogin having run first.
     */
    private String phone, code;

    public void finish() {
        mContext.finish();
    }

    public void startLogin() {
        // The field text is taken as is, without trimming.
        phone = getView().getPhoneEdt().getText().toString();
        if (Tools.isEmpty(phone)) {
            Toast.makeText(mContext, "电话不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        code = getView().getCodeeEdt().getText().toString();
        if (Tools.isEmpty(code)) {
            Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        bind();
    }

    public void bind() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("id", 1);
        map.put("phone", phone);
        map.put("code", code);
        ApiRetrofit.getInstance().bind(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean data) {
                        UIhelper.stopLoadingDialog();
                        if (data.isSuccess()) {
                            // The phone is stored under the key "phone" in the app context's
                            // preferences, and FirstShow is set before MainActivity is started.
                            Tools.setSharedPreferencesValues(MyApp.applicationContext, "phone", phone + "");
                            Fragment_Home.FirstShow = true;
                            mContext.startActivity(new Intent(mContext, MainActivity.class));
                            finish();
                        } else {
                            UIhelper.ToastMessage(data.getMessage());
                        }
                    }
                }, e -> loginError(e));
    }


    public void getCode() {
        phone = getView().getPhoneEdt().getText().toString();
        if (Tools.isEmpty(phone)) {
            Toast.makeText(mContext, "电话不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The countdown starts once the phone passes the check, before the request's result is
        // known.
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
     * Each run sends the current value and then decrements it, so a countdown from 60 shows 60 to
     * 1 and the message carrying 0 ends it.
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
     * A non-zero count updates the label and schedules the runnable again one second later through
     * the label. At 0 the label is re-enabled and count goes back to 60. Once the activity is
     * finishing, messages are ignored and no further tick is scheduled.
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
                    ClerkAcPresenter.this.count = 60;
                }
            }
        }
    };
}
