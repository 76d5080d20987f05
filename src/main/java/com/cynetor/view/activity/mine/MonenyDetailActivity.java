/*
 * Lists balance or settlement records in moneyRv inside refreshFind, with loading done by
 * MonenyDetailAcPresenter, which reads both views through the two getters. initData picks the
 * record type from the intent and the matching title, then passes the type to the presenter.
 */
package com.cynetor.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.MonenyDetailAcPresenter;
import com.cynetor.ui.ui.MonenyDetailAcView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MonenyDetailActivity extends BaseActivity<MonenyDetailAcView, MonenyDetailAcPresenter> implements MonenyDetailAcView {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.money_rv)
    RecyclerView moneyRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    /**
     * Stays 1 when the intent has no "type" extra; the title then keeps whatever the layout sets.
     */
    private int type = 1;

    @Override
    protected MonenyDetailAcPresenter createPresenter() {
        return new MonenyDetailAcPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        if (getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", -1);
            // With the extra present, 1 shows "余额明细" (balance details) and any other value shows
            // "结算明细" (settlement details).
            if (type == 1) {
                activityTitleIncludeCenterTv.setText("余额明细");
            } else {
                activityTitleIncludeCenterTv.setText("结算明细");
            }
        }
        // Runs after type is settled, so the presenter receives the same value that chose the
        // title.
        mPresenter.initData(type);
    }

    @Override
    public SmartRefreshLayout getRefreshFind() {
        return refreshFind;
    }

    @Override
    public RecyclerView getmoneyRv() {
        return moneyRv;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.monenydetailactivity;
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }
}
