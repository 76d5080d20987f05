/*
 * Screen for re-binding the account's phone number. It shows the current number passed in the
 * launching intent and hands that number to the presenter. Clicks on the back icon close the
 * screen; clicks on the get-code and next-step texts go to the presenter. The presenter reaches
 * the code text, the phone input and the code input through this view's three getters, so it works
 * on these bound views rather than keeping its own.
 */
package com.cynetor.view.activity.mine;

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
import com.cynetor.ui.presenter.ChangeOldPhoneAcPresenter;
import com.cynetor.ui.ui.ChangeOldPhoneView;

public class ChangeOldPhoneActivity extends BaseActivity<ChangeOldPhoneView, ChangeOldPhoneAcPresenter> implements ChangeOldPhoneView {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.code_iv)
    ImageView codeIv;
    @BindView(R.id.codee_edt)
    EditText codeeEdt;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.code_layout)
    RelativeLayout codeLayout;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;
    @BindView(R.id.logout_tv)
    TextView logoutTv;

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("换绑手机号");
        // Without the "phone" extra the current-number text stays empty and presenter.initData is
        // never called, so the presenter gets no old number.
        if (getIntent().hasExtra("phone")) {
            phoneTv.setText(getIntent().getStringExtra("phone"));
            mPresenter.initData(getIntent().getStringExtra("phone"));

        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.changeoldphoneactivity;
    }

    @Override
    protected ChangeOldPhoneAcPresenter createPresenter() {
        return new ChangeOldPhoneAcPresenter(this);
    }

    /**
     * One handler serves all three clickable views and tells them apart by view id.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.code_tv, R.id.logout_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                this.finish();
                break;
            case R.id.code_tv:   //获取验证码
                mPresenter.getCode();
                break;
            case R.id.logout_tv:   //下一步 提交验证码

                mPresenter.commite();
                break;
        }
    }

    /**
     * These getters implement ChangeOldPhoneView so the presenter can read the inputs and update
     * the code text without touching the layout itself.
     */
    @Override
    public TextView getCodeTv() {
        return codeTv;
    }

    @Override
    public EditText getphoneEdt() {
        return phoneEdt;
    }

    @Override
    public EditText getcodeeEdt() {
        return codeeEdt;
    }
}
