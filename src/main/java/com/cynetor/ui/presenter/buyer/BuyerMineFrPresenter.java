/*
 * Loads the current user's profile once and shows the avatar, name and bound phone number. It also
 * opens the password-change screen with that phone number. getInfo stores the response in
 * userInfoBean and posts to handler, which writes the views. changePsd depends on that same field.
 */
package com.cynetor.ui.presenter.buyer;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.UserInfoBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.buyer.BuyerMineFrView;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.mine.ChangeNewPsdActivity;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyerMineFrPresenter extends BasePresenter<BuyerMineFrView> {
    public BuyerMineFrPresenter(BaseActivity context) {
        super(context);
    }
    public void initData(){
        getInfo();
    }
    /**
     * Null until getInfo succeeds. Both the handler and changePsd check it before use.
     */
    UserInfoBean userInfoBean;
    /**
     * Sends an empty parameter map. A failed response shows the server message and keeps any
     * earlier userInfoBean.
     */
    public void getInfo(){
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        ApiRetrofit.getInstance().getInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfoBeanBaseBean -> {
                            UIhelper.stopLoadingDialog();
                        if (userInfoBeanBaseBean.isSuccess()) {
                            userInfoBean = userInfoBeanBaseBean.getData();
                            // The message code 231 is not checked by handleMessage, which handles
                            // every message the same way.
                            handler.obtainMessage(231).sendToTarget();
                        } else {
                            UIhelper.ToastMessage( userInfoBeanBaseBean.getMessage());
                        }
                },this::loginError);
    }
    /**
     * The handler was created with the no-argument constructor, so it runs on the looper of the
     * thread that built the presenter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (userInfoBean!=null){
                Glide.with(mContext).load(userInfoBean.getHeader_img()).into(getView().getmineHeadIv());
                getView().getnameTv().setText(userInfoBean.getName());
                // The ziliao text shows the "绑定手机号：" label followed by the phone number.
                getView().getziliaoTv().setText("绑定手机号："+userInfoBean.getPhone());
            }
        }
    };
    /**
     * Does nothing until the profile has loaded. After that, the phone number is passed to
     * ChangeNewPsdActivity as the "phone" extra.
     */
    public void changePsd() {
        if (userInfoBean==null)return;
        mContext.startActivity(new Intent(mContext, ChangeNewPsdActivity.class).putExtra("phone", userInfoBean.getPhone()));
    }
}
