/*
 * Shows a bill list screen. It fills in its title bar, then starts loading through a
 * ZQAcPresenter, which reaches the list, refresh layout and summary text views only through the
 * ZQAcView getters below. A click on the back icon closes the screen, and a click on logout_tv
 * calls the presenter's pay.
 */
package com.cynetor.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.ZQAcPresenter;
import com.cynetor.ui.ui.ZQAcView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZQActivity extends BaseActivity<ZQAcView, ZQAcPresenter> implements ZQAcView{
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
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
    @BindView(R.id.fragment_order)
    RecyclerView fragmentOrder;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.no_shangp_layout)
    LinearLayout noShangpLayout;
    @BindView(R.id.logout_tv)
    TextView logoutTv;

    @Override
    protected ZQAcPresenter createPresenter() {
        // Receives this activity, which implements ZQAcView, so the presenter can call the getters
        // below.
        return new ZQAcPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("最近账单");
        // Runs after super.initData and after the title is set; the activity does no loading of
        // its own.
        mPresenter.initData();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.logout_tv})
    public void onViewClicked(View view) {
        // Only the two ids named in @OnClick arrive here; any other id falls through the switch
        // with no effect.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                // The keyboard is hidden before finish so it is not left showing once this screen
                // closes.
                hideSoftInput();
                finish();
                break;
            case R.id.logout_tv:
                mPresenter.pay();
                break;
        }
    }


    @Override
    protected int provideContentViewId() {
        // Layout resource for this screen. It must hold every id that ZQActivity_ViewBinding looks
        // up, because each of those lookups is required.
        return R.layout.zqactivity;
    }

    @Override
    public RecyclerView getFragmentOrder() {
        return fragmentOrder;
    }

    @Override
    public SmartRefreshLayout getrefreshFind() {
        return refreshFind;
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
        return noShangpLayout;
    }
}
