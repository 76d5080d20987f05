/*
 * Loads the user's profile and a contact phone record from the API, fills the view's text fields
 * and avatar from the profile, and opens the screens reached from this page. getInfo starts both
 * requests at once on the io scheduler. The profile result is stored in userInfoBean, and a
 * Handler message then updates the view. The phone result is stored in phoneBeam and feeds search,
 * whose rows back the popup in showPOp. The navigation methods return quietly until their data has
 * arrived, and startZQActivity depends on the "zq_id" preference that the Handler writes.
 */
package com.cynetor.ui.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.cynetor.app.MyApp;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.PhoneBeam;
import com.cynetor.app.bean.SearchBean;
import com.cynetor.app.bean.UserInfoBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.MineFgView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.ZQActivity;
import com.cynetor.view.activity.mine.OrderActivity;
import com.cynetor.view.activity.mine.SettingActivity;
import com.cynetor.view.activity.mine.StoreActivity;
import com.cynetor.view.activity.mine.WalletActivity;
import com.cynetor.view.windows.CallPopupWindows;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineFgPresenter extends BasePresenter<MineFgView> {
    /**
     * Rows from the most recent successful search. Each success replaces the whole list rather
     * than appending, and showPOp reads only its first entry.
     */
    private List<SearchBean> searchBeans = new ArrayList<>();


    public MineFgPresenter(BaseActivity mContext) {
        super(mContext);
    }


    /**
     * The caller's type is passed unchanged as the "type" extra, and OrderActivity decides how to
     * use it.
     */
    public void startOrder(int type) {
        mContext.startActivity(new Intent(mContext, OrderActivity.class).putExtra("type", type));
    }

    /**
     * Set only by a successful getInfo response and null before that, so wallet,
     * startSerttingActivity and startStoreActivity do nothing until the profile has loaded.
     */
    UserInfoBean userInfoBean;

    public void wallet() {
        if (userInfoBean == null) {
            return;
        }
        // Both the balance and zq_total come from the cached profile, so they reflect the last
        // getInfo call rather than the current server state.
        mContext.startActivity(new Intent(mContext, WalletActivity.class).putExtra("money", userInfoBean.getMoney()).putExtra("zq_total", userInfoBean.getExtend().getZq_total()));
    }

    /**
     * The category is always sent as "2" along with the phone number. Error responses show their
     * message as a toast, and thrown errors go to loginError.
     */
    public void search(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("cate", "2");
        map.put("phone", phone);
        ApiRetrofit.getInstance().search(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(searchBeanBaseListBean -> {
            // The loading dialog is closed on any response, whether or not the request succeeded.
            UIhelper.stopLoadingDialog();
            if (searchBeanBaseListBean.isSuccess()) {
                searchBeans = searchBeanBaseListBean.getRows();

            } else {
                UIhelper.ToastMessage(searchBeanBaseListBean.getMessage());
            }
        }, throwable -> loginError(throwable));
    }

    public void initData() {
        getInfo();
    }

    public void showPOp(View tvNetlessCenter, Activity context) {
        // With no search rows there is nothing for the popup to show, so the call is ignored.
        if (searchBeans.size() == 0) {
            return;
        }
        CallPopupWindows callPopupWindows = new CallPopupWindows(tvNetlessCenter, context, searchBeans.get(0));
        // The popup's callback dials the number from phoneBeam, not the phone held in the search
        // row.
        callPopupWindows.setShowPhoto(() -> {
            callPhone();
        });

    }

    public void callPhone() {
        if (phoneBeam == null) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in. It does not place the call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);//用intent启动拨打电话
        intent.setData(Uri.parse("tel:" + phoneBeam.getPhone()));
        mContext.startActivity(intent);
    }

    public void startSerttingActivity() {
        if (userInfoBean == null) {
            return;
        }
        mContext.startActivity(new Intent(mContext, SettingActivity.class).putExtra("phone", userInfoBean.getPhone()));
    }

    public void startStoreActivity() {
        if (userInfoBean == null) {
            return;
        }
        mContext.startActivity(new Intent(mContext, StoreActivity.class).putExtra("userInfo", userInfoBean));
    }

    public void startZQActivity() {

        // The preference is empty until the Handler has stored a profile, and "0" is treated the
        // same as empty: in both cases nothing is opened.
        if (Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "zq_id")))
            return;
        if (Tools.getSharedPreferencesValues(MyApp.applicationContext, "zq_id").equals("0"))
            return;
        mContext.startActivity(new Intent(mContext, ZQActivity.class));
    }

    /**
     * Set only by a successful getPhone response, and callPhone does nothing while it is null.
     */
    PhoneBeam phoneBeam;

    /**
     * The two requests run independently and can finish in either order. Each callback closes the
     * loading dialog, so the dialog can disappear before the other request has returned.
     */
    public void getInfo() {
        UIhelper.showLoadingDialog(mContext);
        HashMap<String, Object> map = new HashMap<>();
        ApiRetrofit.getInstance().getInfo(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(userInfoBeanBaseBean -> {
            UIhelper.stopLoadingDialog();
            if (userInfoBeanBaseBean.isSuccess()) {
                userInfoBean = userInfoBeanBaseBean.getData();
                // The profile is stored first, because handleMessage reads the field rather than
                // the message.
                handler.obtainMessage(231).sendToTarget();
            } else {
                UIhelper.ToastMessage(userInfoBeanBaseBean.getMessage());
            }
        }, throwable -> loginError(throwable));

        HashMap<String, Object> map2 = new HashMap<>();
        ApiRetrofit.getInstance().getPhone(map2).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(phoneBeanBaseBean -> {
            UIhelper.stopLoadingDialog();
            if (phoneBeanBaseBean.isSuccess()) {
                phoneBeam = phoneBeanBaseBean.getData();
                // A search is started only when a phone number is present. The preference is still
                // written; a null phone is stored as the text "null" because of the string
                // concatenation.
                if (!Tools.isEmpty(phoneBeam.getPhone()))
                    search(phoneBeam.getPhone());
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "phone", "" + phoneBeam.getPhone());
            } else {
                UIhelper.ToastMessage(phoneBeanBaseBean.getMessage());
            }
        }, throwable -> loginError(throwable));
    }

    // 用户信息加载完成后刷新界面
    Handler handler = new Handler() {
        // A Handler built with no Looper argument runs handleMessage on the thread that created
        // the presenter.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 231 is the only code sent, and it is posted only after userInfoBean has been
            // assigned.
            if (msg.what == 231) {
                if (userInfoBean == null) {
                    return;
                }
                // Numeric ids are stored as strings, so an id of 5 is saved as "5". This write
                // must come before the zq_id checks below and before any startZQActivity call.
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "zq_id", userInfoBean.getExtend().getZq_id() + "");
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "user_id", userInfoBean.getId() + "");
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "is_qzfk", userInfoBean.getExtend().getIs_qzfk() + "");
                getView().getyueTv().setText(userInfoBean.getMoney());
                getView().getpriceTv().setText(userInfoBean.getMoney() + "元");
                // An empty sold count is shown as "0" instead of a blank field.
                if (!(Tools.isEmpty(userInfoBean.getExtend().getSaled()))) {
                    getView().getorderNumTv().setText(userInfoBean.getExtend().getSaled());
                } else {
                    getView().getorderNumTv().setText("0");
                }
                getView().getnameTv().setText(userInfoBean.getName());
                if (Tools.isEmpty(userInfoBean.getExtend().getShop_name())) {
                    getView().getzlTv().setText("未完善");
                    getView().getziliaoTv().setText("未完善资料");
                    // Only in the incomplete-profile case does tapping the text open StoreActivity
                    // with the current profile.
                    getView().getziliaoTv().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(new Intent(mContext, StoreActivity.class).putExtra("userInfo", userInfoBean));
                        }
                    });
                } else {
                    getView().getzlTv().setText("已完善");
                    getView().getziliaoTv().setText("已完善资料");
                }
                // The zq total is shown only when zq_id is non-empty and not "0". For example,
                // zq_id "0" shows "0.00", while zq_id "12" shows getZq_total().
                if (!Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "zq_id"))) {
                    if (!Tools.getSharedPreferencesValues(MyApp.applicationContext, "zq_id").equals("0"))
                        getView().getnear_zd_tv().setText(userInfoBean.getExtend().getZq_total());
                    else
                        getView().getnear_zd_tv().setText("0.00");
                } else {
                    getView().getnear_zd_tv().setText("0.00");
                }
                // Skips the avatar load when the activity is already finishing, so Glide is not
                // given an activity that is being torn down.
                if (mContext.isFinishing()) {
                    return;
                }
                Glide.with(mContext)
                        .load(userInfoBean.getHeader_img())
                        .into(getView().getmineHeadIv());
            }
        }
    };
}
