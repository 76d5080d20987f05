/*
 * Shows the payment checkout page. initData reads an OrderViewBean and an ids string from the
 * starting Intent and passes both to PayListPresenter.initData. The presenter fills the address,
 * item list, price and delivery views through the PayListView getters, which return the bound
 * fields. A tap on the commit view asks the presenter to create the order, and the left title icon
 * closes the page.
 */
package com.cynetor.view.activity.car;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.app.bean.OrderViewBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.PayListPresenter;
import com.cynetor.ui.ui.PayListView;

public class PayListActivity extends BaseActivity<PayListView, PayListPresenter> implements PayListView {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_detail_tv)
    TextView addressDetailTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.pay_rv)
    RecyclerView payRv;
    @BindView(R.id.car_child_check)
    CheckBox carChildCheck;
    @BindView(R.id.shop_price_tv)
    TextView shopPriceTv;
    @BindView(R.id.yue_price_tv)
    TextView yuePriceTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.time_layout)
    RelativeLayout time_layout;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.dk_tv)
    TextView dkTv;
    @BindView(R.id.ps_tv)
    TextView psTv;
    @BindView(R.id.sh_tv)
    TextView sh_tv;
    /**
     * Both fields stay null when the Intent has no "orderViewBean" extra, and they are then passed
     * to the presenter as null.
     */
    OrderViewBean orderViewBean;
    private String ids;
    @Override
    protected PayListPresenter createPresenter() {
        return new PayListPresenter(this);
    }


    @Override
    public void initData() {
        super.initData();
        activityTitleIncludeCenterTv.setText("支付结算页");

        darkImmerseFontColor();
        // Only the "orderViewBean" extra is checked. ids is read in the same branch, and
        // getStringExtra gives null if "ids" itself is absent.
        if (getIntent().hasExtra("orderViewBean")) {
            ids = getIntent().getStringExtra("ids");
            orderViewBean = (OrderViewBean) getIntent().getSerializableExtra("orderViewBean");
        }
        // Runs whether or not the extras were present, so the presenter has to accept null
        // arguments.
        mPresenter.initData(orderViewBean,ids);
    }

    /**
     * The ids listed here are the three views that PayListActivity_ViewBinding gives click
     * listeners routed to this method.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.commit_tv,R.id.time_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.time_layout:
                break;
            case R.id.commit_tv:
                // Order creation is delegated to the presenter. The activity passes nothing here
                // beyond what it already handed over in initData.
                mPresenter.creatOrder();
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.paylistactivity;
    }



    /**
     * The presenter reaches the views only through these getters. Each returns the bound field,
     * which is null after unbind.
     */
    @Override
    public CheckBox getCarChildCheck() {
        return carChildCheck;
    }

    @Override
    public RecyclerView getPayRv() {
        return payRv;
    }

    @Override
    public TextView getaddressTv() {
        return addressTv;
    }

    @Override
    public TextView getaddressDetailTv() {
        return addressDetailTv;
    }

    @Override
    public TextView getnameTv() {
        return nameTv;
    }

    @Override
    public TextView gettimeTv() {
        return timeTv;
    }

    @Override
    public TextView getdkTv() {
        return dkTv;
    }

    @Override
    public TextView getpsTv() {
        return psTv;
    }

    @Override
    public TextView getsh_tv() {
        return sh_tv;
    }

    @Override
    public TextView getshopPriceTv() {
        return shopPriceTv;
    }

    @Override
    public TextView getyuePriceTv() {
        return yuePriceTv;
    }

    @Override
    public TextView getpriceTv() {
        return priceTv;
    }

}
