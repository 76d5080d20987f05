/*
 * Shows a checkout page for an order passed in through the intent and lets the user submit it.
 * initData reads the order bean, ids and user_id and hands them to the presenter. The presenter
 * fills the screen through the getters this class implements from SalesmanPayListAcView; the
 * activity itself sets no text beyond the title. The back arrow closes the page, and the commit
 * button asks the presenter to create the order.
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
import com.cynetor.app.bean.OrderViewBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.salesman.SalesmanPayListAcPresenter;
import com.cynetor.ui.ui.salesman.SalesmanPayListAcView;
import com.cynetor.ui.widget.RoundImageView;

public class SalesmanPayListActivity extends BaseActivity<SalesmanPayListAcView, SalesmanPayListAcPresenter> implements SalesmanPayListAcView {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.store_detail_layout)
    RelativeLayout storeDetailLayout;
    @BindView(R.id.store_iv)
    RoundImageView storeIv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.car_child_check)
    CheckBox carChildCheck;
    @BindView(R.id.zq_tv)
    TextView zqTv;
    @BindView(R.id.pay_rv)
    RecyclerView payRv;
    @BindView(R.id.dk_tv)
    TextView dkTv;
    @BindView(R.id.ps_tv)
    TextView psTv;
    @BindView(R.id.sh_tv)
    TextView shTv;
    @BindView(R.id.yue_price_tv)
    TextView yuePriceTv;
    @BindView(R.id.shop_price_tv)
    TextView shopPriceTv;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.address1_layout)
    RelativeLayout address1Layout;
    @BindView(R.id.name1_tv)
    TextView name1Tv;
    @BindView(R.id.address1_tv)
    TextView address1Tv;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.address_detail_tv)
    TextView addressDetailTv;
    /**
     * Order data for the page. It stays null when the intent has no "orderViewBean" extra.
     */
    OrderViewBean orderViewBean;
    private String user_id;
    /**
     * Returns the bound checkbox so code holding only the view interface can reach it.
     */
    @Override
    public CheckBox getCarChildCheck() {
        return carChildCheck;
    }

    @Override
    protected SalesmanPayListAcPresenter createPresenter() {
        return new SalesmanPayListAcPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.salesmanpaylistactivity;
    }

    /**
     * ids and user_id are read only when "orderViewBean" is present. Otherwise all three stay
     * null, and the presenter is still called and receives null for each.
     */
    @Override
    public void initData() {
        super.initData();
        activityTitleIncludeCenterTv.setText("支付结算页");
        darkImmerseFontColor();
        if (getIntent().hasExtra("orderViewBean")) {
            ids = getIntent().getStringExtra("ids");
            user_id = getIntent().getStringExtra("user_id");
            orderViewBean = (OrderViewBean) getIntent().getSerializableExtra("orderViewBean");
        }
        mPresenter.initData(orderViewBean,ids,user_id);
    }
    /**
     * Declared after initData but still an ordinary instance field, set there from the "ids"
     * extra.
     */
    private String ids;


    /**
     * address_layout is listed, so a tap on it is routed here, but its case takes no action.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.commit_tv, R.id.address_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;

            case R.id.address_layout:
                break;
            case R.id.commit_tv:
                // Submission goes through the presenter, which was given the order data in
                // initData.
                mPresenter.creatOrder();
                break;
        }
    }

    /**
     * Each getter below returns the bound view as it is, giving the presenter, which is built with
     * this activity, access to single widgets.
     */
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
    /**
     * Named getsh_tv to match the view interface; it returns shTv.
     */
    @Override
    public TextView getsh_tv() {
        return shTv;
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

    @Override
    public RoundImageView getstoreIv() {
        return storeIv;
    }

    @Override
    public TextView getstoreNameTv() {
        return storeNameTv;
    }

    @Override
    public TextView getzqTv() {
        return zqTv;
    }

    @Override
    public TextView getphoneTv() {
        return phoneTv;
    }

    @Override
    public TextView getaddress1Tv() {
        return address1Tv;
    }

    @Override
    public TextView getname1Tv() {
        return name1Tv;
    }
}
