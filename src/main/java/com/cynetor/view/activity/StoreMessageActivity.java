/*
 * Shows one supplier's name, description and header image, fetched by a supplier id passed in the
 * starting intent. initData sets the title and calls addShop only when the intent carries a sup_id
 * extra. addShop shows a loading dialog and sends the id to supplierInfo on an IO thread. The
 * result comes back on the main thread and either fills the views or shows the server message, and
 * errors go to loginError. onDestroy cancels the request if it is still pending.
 */
package com.cynetor.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.StoreMessageBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.StoreMessageAcPresenter;
import com.cynetor.ui.ui.StoreMessageAcView;
import com.cynetor.util.LogUtils;
import com.cynetor.util.UIUtils;
import com.cynetor.util.UIhelper;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreMessageActivity extends BaseActivity<StoreMessageAcView, StoreMessageAcPresenter> implements StoreMessageAcView {

    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.store_name_tv)
    TextView store_name_tv;
    @BindView(R.id.store_iv)
    ImageView store_iv;
    @BindView(R.id.store_content_tv)
    TextView store_content_tv;
    private String Spu_id;//供应商id
    StoreMessageBean storeMessageBean;
    /**
     * Set by addShop and checked in onDestroy, where unsubscribing keeps a late response from
     * reaching the views.
     */
    private Subscription subscription;

    @Override
    protected int provideContentViewId() {
        return R.layout.storemessageactivity;
    }

    @Override
    protected StoreMessageAcPresenter createPresenter() {
        return new StoreMessageAcPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        activityTitleIncludeCenterTv.setText("供货商");
        darkImmerseFontColor();
        // Without the extra no request is made, and the views keep whatever the layout gives them.
        if (getIntent().hasExtra("sup_id")) {
            Spu_id = getIntent().getStringExtra("sup_id");
            addShop();
        }
    }
    //显示错误信息
    protected void loginError(Throwable throwable) {
        // Runs as the subscription's error callback on the main thread, so it can show a toast and
        // close the dialog directly.
        LogUtils.e(throwable.getLocalizedMessage());
        UIUtils.showToast(throwable.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }

    public void addShop(){
        // The dialog is closed by the success callback, by loginError, or by onDestroy if the
        // request is still running.
        UIhelper.showLoadingDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("id",Spu_id);//供应商ID
        subscription = ApiRetrofit.getInstance().supplierInfo(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(result -> {
                    UIhelper.stopLoadingDialog();
                    // isSuccess chooses between filling the views from getData and showing
                    // result.getMessage as a toast.
                    if(result.isSuccess()){
                        storeMessageBean = result.getData();
                        store_name_tv.setText(storeMessageBean.getName());
                        store_content_tv.setText(storeMessageBean.getExtra());
                        Glide.with(this).load(storeMessageBean.getHeader_img()).into(store_iv);
                    }else{
                        UIhelper.ToastMessage(result.getMessage());
                    }
                }, this::loginError);
    }

    @Override
    protected void onDestroy() {
        // Only a request that is still active is cancelled, and only then is the dialog closed
        // here, since a finished request has already closed it.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            UIhelper.stopLoadingDialog();
        }
        super.onDestroy();
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }
}
