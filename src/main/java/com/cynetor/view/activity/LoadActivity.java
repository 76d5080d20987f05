/*
 * Entry screen with a banner, a join button and a round progress view. Its presenter handles
 * setup, starting login and banner playback. Banner autoplay follows visibility: it starts in
 * onResume and stops in onStop. A permission result for request code 0 also leads to startLogin,
 * so login can begin from a join tap or from a granted permission.
 */
package com.cynetor.view.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.LoadAcPresenter;
import com.cynetor.ui.ui.LoadAcView;
import com.cynetor.ui.widget.RoundProgressBar;
import com.stx.xhb.xbanner.XBanner;

public class LoadActivity extends BaseActivity<LoadAcView, LoadAcPresenter> implements LoadAcView {

    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.join_tv)
    TextView joinTv;
    @BindView(R.id.load_goto_gg)
    RoundProgressBar load_goto_gg;

    @Override
    protected LoadAcPresenter createPresenter() {
        return new LoadAcPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_load;
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        // The presenter's init runs after the base setup and the status bar font change.
        mPresenter.init();
    }

    @OnClick({R.id.join_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.join_tv:
                mPresenter.startLogin();
                break;
        }
    }

    @Override
    public XBanner getXbanner() {
        return xbanner;
    }

    @Override
    public TextView getJoinTv() {
        return joinTv;
    }

    @Override
    public RoundProgressBar getLoadGotoGg() {
        return load_goto_gg;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, paired with the stop in onStop. Playback therefore goes on while
        // the screen is paused but still visible.
        mPresenter.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.stopAutoPlay();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled. Results for any other code are ignored.
        switch (requestCode) {
            case 0:  //  权限申请的requestCode
                // Only the first result is checked. {GRANTED, DENIED} still starts login, while an
                // empty array or a first denial does nothing and leaves the user on this screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //申请权限成功，检查版本
                    mPresenter.startLogin();
                }
                break;
        }
    }

}
