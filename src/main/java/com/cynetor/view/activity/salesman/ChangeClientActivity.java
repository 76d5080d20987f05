/*
 * Screen for choosing a merchant: it sets the title, hands list loading to ChangeClientAcPresenter
 * and exposes its list through getcarRv. The back icon simply closes it.
 */
package com.cynetor.view.activity.salesman;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.salesman.ChangeClientAcPresenter;
import com.cynetor.ui.ui.salesman.ChangeClientAcView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChangeClientActivity extends BaseActivity<ChangeClientAcView, ChangeClientAcPresenter> implements ChangeClientAcView {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.search_edt)
    EditText searchEdt;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.message_iv)
    TextView messageIv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.car_rv)
    RecyclerView carRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    @Override
    protected ChangeClientAcPresenter createPresenter() {
        return new ChangeClientAcPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        activityTitleIncludeCenterTv.setText("选择商户");
        darkImmerseFontColor();
        // Filling the list is left to the presenter, which reaches the RecyclerView through
        // getcarRv.
        mPresenter.initData();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.changeclientactivity;
    }

    /**
     * Only the back icon is wired, so the switch has one case; the search, close and refresh views
     * are bound but get no handler here.
     */
    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    @Override
    public RecyclerView getcarRv() {
        return carRv;
    }
}
