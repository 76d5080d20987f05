/*
 * Screen for changing a password. It binds the title bar and the phone, code and two password
 * fields, builds a ChangePresenter with itself as the view, and sends taps to that presenter. The
 * getters implement ChangeAcview, so whatever holds that interface can read or update these
 * widgets. The activity never reads their text itself. The int extra read in initData is stored
 * and passed unchanged to commite when the submit view is tapped.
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
import com.cynetor.ui.presenter.ChangePresenter;
import com.cynetor.ui.ui.ChangeAcview;

public class ChangePsdActivity extends BaseActivity<ChangeAcview, ChangePresenter> implements ChangeAcview {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.app_icon_iv)
    ImageView appIconIv;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;
    @BindView(R.id.code_iv)
    ImageView codeIv;
    @BindView(R.id.codee_edt)
    EditText codeeEdt;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.code_layout)
    RelativeLayout codeLayout;
    @BindView(R.id.psd_edt)
    EditText psdEdt;
    @BindView(R.id.psd_layout)
    LinearLayout psdLayout;
    @BindView(R.id.psd_two_edt)
    EditText psdTwoEdt;
    @BindView(R.id.psd_two_layout)
    LinearLayout psdTwoLayout;
    @BindView(R.id.logout_tv)
    TextView logoutTv;
    /**
     * Set from the launching intent in initData, and later passed to the presenter on submit.
     */
    private int cate;

    @Override
    protected ChangePresenter createPresenter() {
        return new ChangePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.changeactivity;
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("修改登陆密码");
        // getIntExtra uses the default only when the key is absent. An intent without "cate" gives
        // 2, while an intent that carries 0 gives 0.
        cate = getIntent().getIntExtra("cate", 2);
    }

    /**
     * Only these three ids get a listener from the binding, and the switch has no default. The
     * left title icon closes the screen directly, without going through the presenter.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.code_tv, R.id.logout_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.code_tv:
                mPresenter.getCode();
                break;
            case R.id.logout_tv:
                // cate is forwarded as it is. No input is checked here, so any validation of the
                // phone, code or passwords has to happen in commite.
                mPresenter.commite(cate);
                break;
        }
    }

    @Override
    public TextView getCodeTv() {
        return codeTv;
    }

    @Override
    public EditText getcodeeEdt() {
        return codeeEdt;
    }

    @Override
    public EditText getpsdEdt() {
        return psdEdt;
    }

    @Override
    public EditText getpsdTwoEdt() {
        return psdTwoEdt;
    }

    @Override
    public EditText getphoneEdt() {
        return phoneEdt;
    }
}
