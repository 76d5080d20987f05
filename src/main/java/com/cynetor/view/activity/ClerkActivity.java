/*
 * Screen with phone, code and login inputs that hands almost all of its behaviour to
 * ClerkAcPresenter. initData leaves setup to the presenter, and every tap calls a presenter
 * method, including the back icon. Unlike the password screen, it never sets a title itself. It
 * exposes the center title view through ClerkAcView, so the title text is set elsewhere. The
 * getters give the interface holder the phone and code inputs, the code button and the login
 * button.
 */
package com.cynetor.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.ClerkAcPresenter;
import com.cynetor.ui.ui.ClerkAcView;

public class ClerkActivity extends BaseActivity<ClerkAcView, ClerkAcPresenter> implements ClerkAcView {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.phone_iv)
    ImageView phoneIv;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.phone_layout)
    RelativeLayout phoneLayout;
    @BindView(R.id.clerk_layout)
    LinearLayout clerkLayout;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.codee_edt)
    EditText codeeEdt;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.code_layout)
    RelativeLayout codeLayout;

    @Override
    protected ClerkAcPresenter createPresenter() {
        return new ClerkAcPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.clerkactivity;
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        // Presenter setup runs last, after the base setup and the status bar font change.
        mPresenter.initData();
    }

    /**
     * The back icon goes through mPresenter.finish rather than the activity's own finish, so the
     * presenter decides how the screen closes. Ids other than these three do nothing.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.login_tv,R.id.code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                mPresenter.finish();
                break;
            case R.id.login_tv:
                mPresenter.startLogin();
                break;
            case R.id.code_tv:
                mPresenter.getCode();
                break;
        }
    }

    /**
     * Provided so the title can be written from outside. This class only reads the reference.
     */
    @Override
    public TextView getActivityTitleIncludeCenterTv() {
        return activityTitleIncludeCenterTv;
    }

    @Override
    public EditText getPhoneEdt() {
        return phoneEdt;
    }

    @Override
    public TextView getLoginTv() {
        return loginTv;
    }

    @Override
    public TextView getCodeTv() {
        return codeTv;
    }
    @Override
    public EditText getCodeeEdt() {
        return codeeEdt;
    }
}
