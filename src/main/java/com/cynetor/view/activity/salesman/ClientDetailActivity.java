/*
 * Shows details for one customer, passed in as a serialized CustomersBean.ItemsBean. initData
 * reads that bean, sets the title and asks ClientDetailAcPresenter to load data for the customer's
 * id. The presenter then fills the store, contact, price and order views and the order list
 * through the ClientDetailAcView getters. Clicks close the screen, open SalesmanMapActivity with
 * the whole bean, open ClassActivity for this customer's id, or pass client_layout to the
 * presenter's showPOp.
 */
package com.cynetor.view.activity.salesman;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.app.bean.CustomersBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.salesman.ClientDetailAcPresenter;
import com.cynetor.ui.ui.salesman.ClientDetailAcView;
import com.cynetor.ui.widget.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientDetailActivity extends BaseActivity<ClientDetailAcView,ClientDetailAcPresenter> implements ClientDetailAcView {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.store_iv)
    RoundImageView storeIv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.zq_tv)
    TextView zqTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.ditu_iv)
    ImageView dituIv;
    @BindView(R.id.all_price_tv)
    TextView allPriceTv;
    @BindView(R.id.order_price_tv)
    TextView orderPriceTv;
    @BindView(R.id.zd_tv)
    TextView zdTv;
    @BindView(R.id.zd_layout)
    LinearLayout zdLayout;
    @BindView(R.id.pm_num_tv)
    TextView pmNumTv;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    @BindView(R.id.help_order_tv)
    TextView helpOrderTv;
    @BindView(R.id.fragment_order)
    RecyclerView fragmentOrder;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.logout_tv)
    TextView logoutTv;
    @BindView(R.id.no_shangp_layout)
    LinearLayout no_shangp_layout;
    @BindView(R.id.client_layout)
    RelativeLayout client_layout;
    /**
     * Customer taken from the "bean" extra. It is set once in initData and reused by the map and
     * order click handlers, which need it to be non-null.
     */
    CustomersBean.ItemsBean itemsBean;
    @Override
    protected ClientDetailAcPresenter createPresenter() {

        return new ClientDetailAcPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("详情页");
        // The Intent must carry an ItemsBean under "bean". If it does not, the cast yields null
        // and getId on the next line throws, so setup stops.
        itemsBean = (CustomersBean.ItemsBean) getIntent().getSerializableExtra("bean");
        mPresenter.initData(itemsBean.getId());
    }

    @Override
    public RecyclerView getFragmentOrder() {
        return fragmentOrder;
    }

    /**
     * These overrides keep the lowercase-after-get names declared in ClientDetailAcView; renaming
     * one here means renaming it in that interface too.
     */
    @Override
    public SmartRefreshLayout getrefreshFind() {
        return refreshFind;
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
    public TextView getnameTv() {
        return nameTv;
    }

    @Override
    public TextView getphoneTv() {
        return phoneTv;
    }

    @Override
    public TextView getaddressTv() {
        return addressTv;
    }

    @Override
    public TextView getallPriceTv() {
        return allPriceTv;
    }

    @Override
    public TextView getorderPriceTv() {
        return orderPriceTv;
    }

    @Override
    public TextView getpmNumTv() {
        return pmNumTv;
    }

    @Override
    public LinearLayout getno_shangp_layout() {
        return no_shangp_layout;
    }

    @Override
    public LinearLayout getorderLayout() {
        return orderLayout;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.clientdetailactivity;
    }


    /**
     * Dispatches on the clicked view's id. Only the four ids named in the annotation are wired to
     * this method.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.ditu_iv, R.id.help_order_tv,R.id.logout_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                hideSoftInput();
                finish();
                break;
            case R.id.ditu_iv:
                // The inner Intent already targets SalesmanMapActivity and carries the bean.
                // Wrapping it in new Intent(Intent) makes a copy, so the activity that starts is
                // the same.
                startActivity(new Intent(new Intent(ClientDetailActivity.this, SalesmanMapActivity.class).putExtra("bean", itemsBean)));
                break;
            case R.id.help_order_tv:
                // The id is turned into a String because ClassActivity reads "clientId" with
                // getStringExtra. For example, id 42 becomes "42". Had the number itself been put,
                // that read would return null.
                startActivity(new Intent(ClientDetailActivity.this, ClassActivity.class).putExtra("clientId", itemsBean.getId() + ""));
                break;
            case R.id.logout_tv:
                // Here logout_tv does not navigate. It hands client_layout and this activity to
                // the presenter's showPOp, then hides the soft input.
                mPresenter.showPOp(client_layout,this);
                hideSoftInput();
                break;
        }
    }
}
