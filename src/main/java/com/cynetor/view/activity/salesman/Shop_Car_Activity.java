/*
 * Shows the salesman's shopping-cart screen: it reads a "clientId" extra when data is initialised
 * and passes it to a Shop_Car_Acpresneter, which reaches the cart list, refresh layout, select
 * check box, price text and buttons through this class's getters. View fields are filled from the
 * @BindView ids, and taps on the back icon and bj_tv arrive at onViewClicked through the binding's
 * debounced listeners.
 */
package com.cynetor.view.activity.salesman;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.salesman.Shop_Car_Acpresneter;
import com.cynetor.ui.ui.salesman.Shop_Car_AcView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Shop_Car_Activity extends BaseActivity<Shop_Car_AcView, Shop_Car_Acpresneter> implements Shop_Car_AcView{
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.bj_tv)
    TextView bjTv;
    @BindView(R.id.car_check)
    CheckBox carCheck;
    @BindView(R.id.prce_tv)
    TextView prceTv;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.car_rv)
    RecyclerView carRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    /**
     * Taken from the launching intent; it is null when the caller did not put a "clientId" extra
     * and is handed to the presenter unchanged.
     */
    private String clientId;

    @Override
    protected int provideContentViewId() {
        return R.layout.shop_car_activity;
    }

    @Override
    protected Shop_Car_Acpresneter createPresenter() {
        return new Shop_Car_Acpresneter(this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        // Read here rather than in a field initialiser because the intent is only available once
        // the activity is running.
        clientId = getIntent().getStringExtra("clientId");
        mPresenter.initData(clientId);

    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.bj_tv, R.id.pay_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            // Editing is delegated to the presenter, which can switch the list and the bj_tv text
            // through the getters.
            case R.id.bj_tv:
                mPresenter.editor();
                break;
            case R.id.pay_tv:
                break;
        }
    }

    @Override
    public RecyclerView getCarRv() {
        return carRv;
    }

    /**
     * The odd capitalisation matches the method the view interface declares; renaming it here
     * alone would break the override.
     */
    @Override
    public TextView geTbjTv() {
        return bjTv;
    }

    @Override
    public TextView getPayTv() {
        return payTv;
    }

    @Override
    public SmartRefreshLayout getRefreshFind() {
        return refreshFind;
    }

    @Override
    public CheckBox getCarCheck() {
        return carCheck;
    }

    @Override
    public TextView getPrceTv() {
        return prceTv;
    }
}
