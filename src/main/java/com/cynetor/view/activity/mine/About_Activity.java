/*
 * Shows a screen with a title bar and the app's version, and closes when the title's left icon is
 * tapped. The layout id comes from provideContentViewId and the presenter from createPresenter.
 * initData fills the title and version text.
 */
package com.cynetor.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.About_AcPresenter;
import com.cynetor.ui.ui.About_ActView;
import com.cynetor.util.Tools;

public class About_Activity extends BaseActivity<About_ActView, About_AcPresenter> implements About_ActView {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.v_tv)
    TextView vTv;

    @Override
    protected int provideContentViewId() {
        return R.layout.about_activity;
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("关于我们");
        // The version name is prefixed with "V". For example, a version name of 2.3.1 is shown as
        // V2.3.1.
        vTv.setText("V"+Tools.getAppVersionName(this));
    }

    @Override
    protected About_AcPresenter createPresenter() {
        return new About_AcPresenter(this);
    }
    @OnClick({ R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        // Only the left icon is registered in @OnClick, so this switch has a single case, and it
        // finishes the activity.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }
}
