/*
 * Shows the user's order list screen: it sets the title, then hands the "type" intent extra to
 * OrderAcPresenter, which is given this activity as its view. The tab strip and pager are exposed
 * through the two OrderAcView getters.
 */
package com.cynetor.view.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.OrderAcPresenter;
import com.cynetor.ui.ui.OrderAcView;
import com.cynetor.ui.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderActivity extends BaseActivity<OrderAcView, OrderAcPresenter> implements OrderAcView {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.fragment_slide_tl)
    SlidingTabLayout fragmentSlideTl;
    @BindView(R.id.first_vp)
    CustomViewPager firstVp;

    /**
     * The presenter is given this activity as the OrderAcView it calls back into.
     */
    @Override
    protected OrderAcPresenter createPresenter() {
        return new OrderAcPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("我的订单");

        // An intent without a "type" extra yields -2, and that value is passed on as it is.
        mPresenter.InitDatView(getIntent().getIntExtra("type", -2));

    }

    /**
     * The back arrow closes the screen. user_layout has no field in this class, but a click on it
     * still opens UserListActivity.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.user_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.user_layout:
                startActivity(new Intent(this, UserListActivity.class));
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.orderactivity;
    }
    /**
     * These getters hand the bound views to whoever holds this activity as an OrderAcView.
     */
    @Override
    public SlidingTabLayout getFragmentSlideTl() {
        return fragmentSlideTl;
    }

    @Override
    public CustomViewPager getFirstVp() {
        return firstVp;
    }
}
