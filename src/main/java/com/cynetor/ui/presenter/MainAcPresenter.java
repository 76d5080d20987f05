/*
 * Loads the current user's profile for the main screen and saves three of its fields to shared
 * preferences as strings.
 */
package com.cynetor.ui.presenter;

import com.cynetor.app.MyApp;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.UserInfoBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.MainAcView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainAcPresenter extends BasePresenter<MainAcView> {
    public MainAcPresenter(BaseActivity aty) {
        super(aty);
    }

    private UserInfoBean userInfoBean;

    /**
     * Requests user info with an empty map. On success it stores zq_id, user_id and is_qzfk, each
     * turned into text by appending an empty string. A failed reply shows the server message, and
     * a request error goes to loginError.
     */
    public void getInfo(){
        Map<String, Object> map = new HashMap<>();
        ApiRetrofit.getInstance().getInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(retrofitInfoBean -> {
                    if (retrofitInfoBean.isSuccess()) {
                        userInfoBean=retrofitInfoBean.getData();

                        Tools.setSharedPreferencesValues(MyApp.applicationContext,"zq_id",userInfoBean.getExtend().getZq_id()+"");
                        Tools.setSharedPreferencesValues(MyApp.applicationContext,"user_id",userInfoBean.getId()+"");
                        Tools.setSharedPreferencesValues(MyApp.applicationContext,"is_qzfk",userInfoBean.getExtend().getIs_qzfk()+"");
                    } else {
                        UIhelper.ToastMessage(retrofitInfoBean.getMessage());
                    }
                }, this::loginError);
    }
}
