/*
 * Shows two amounts taken from the launching intent and handles clicks on the title back icon and
 * two layouts. The back icon finishes the screen, and the two layouts call the presenter's
 * startDetail with 1 or 2. Fields are injected through @BindView before initData uses them.
 */
package com.cynetor.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.WalletAcpresenter;
import com.cynetor.ui.ui.WalletAView;

public class WalletActivity extends BaseActivity<WalletAView, WalletAcpresenter> implements WalletAView {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.ye_price_tv)
    TextView yePriceTv;
    @BindView(R.id.zq_price_tv)
    TextView zqPriceTv;
    @BindView(R.id.yue_layout)
    RelativeLayout yueLayout;
    @BindView(R.id.jiesuan_layout)
    RelativeLayout jiesuanLayout;

    @Override
    protected WalletAcpresenter createPresenter() {
        return new WalletAcpresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.walletactivity;
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("钱包");
        // One check on money controls both amounts; when money is absent, both TextViews keep
        // their layout text and zq_total is never read.
        if(getIntent().hasExtra("money"))
        {
            String price = getIntent().getStringExtra("money");
            String zq_total = getIntent().getStringExtra("zq_total");
            // Prepending an empty string turns the extra into text; a null extra becomes the
            // literal text null.
            yePriceTv.setText(""+price);
            zqPriceTv.setText(""+zq_total);
        }
    }

    /**
     * These three ids must match the ones WalletActivity_ViewBinding attaches listeners to,
     * because clicks reach this method only through those listeners.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.yue_layout, R.id.jiesuan_layout})
    public void onViewClicked(View view) {
        // An id outside these cases falls through the switch and nothing happens.
        switch (view.getId()) {
            case R.id.yue_layout:
                mPresenter.startDetail(1);
                break;
            case R.id.jiesuan_layout:  //结算

                mPresenter.startDetail(2);
                break;
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }
}
