/*
 * Shows a refreshable list whose loading is left to MsAcPresenter. initData starts the presenter,
 * and the presenter reaches the list and refresh layout through getrefreshFind and getmoneyRv. The
 * back icon only closes the screen.
 */
package com.cynetor.view.activity.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.MsAcPresenter;
import com.cynetor.ui.ui.MsAcView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsActivity extends BaseActivity<MsAcView, MsAcPresenter> implements MsAcView {

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.money_rv)
    RecyclerView moneyRv;
    @Override
    protected MsAcPresenter createPresenter() {
        return new MsAcPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.msactivity;
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after super.initData, so the presenter starts only once the base class's setup has
        // run.
        mPresenter.initData();
    }
    @OnClick({R.id.back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * Return the bound views, or null once MsActivity_ViewBinding.unbind has run.
     */
    @Override
    public SmartRefreshLayout getrefreshFind() {
        return refreshFind;
    }

    @Override
    public RecyclerView getmoneyRv() {
        return moneyRv;
    }
}
