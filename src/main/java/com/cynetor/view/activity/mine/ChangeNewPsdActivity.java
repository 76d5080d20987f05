/*
 * Runs the change-login-password screen. initData shows the phone number from the intent and hands
 * it to the presenter. A tap on the code text view asks the presenter for a code, and the submit
 * view calls commite. The four getters give the presenter, through ChangePsdAcView, access to the
 * code text view and the three input fields, so it can read and update them. The presenter methods
 * are called only on taps, after initData.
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
import com.cynetor.ui.presenter.ChangePsdAcPresenter;
import com.cynetor.ui.ui.ChangePsdAcView;

public class ChangeNewPsdActivity extends BaseActivity<ChangePsdAcView, ChangePsdAcPresenter> implements ChangePsdAcView {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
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
    @BindView(R.id.phone_tv)
    TextView phone_tv;

    @Override
    protected int provideContentViewId() {
        return R.layout.changepsdactivity;
    }

    @Override
    protected ChangePsdAcPresenter createPresenter() {
        return new ChangePsdAcPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("修改登陆密码");
        // Without a "phone" extra, the presenter's initData is not called and phone_tv keeps its
        // layout text.
        if (getIntent().hasExtra("phone")){
            mPresenter.initData(getIntent().getStringExtra("phone"));
            phone_tv.setText(getIntent().getStringExtra("phone"));
        }
    }

    /**
     * Three ids route here, and each has a case below. Any other id falls through and does
     * nothing.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.code_tv, R.id.logout_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.code_tv:
                // This only forwards to the presenter. It does not read the phone number itself,
                // so it relies on the number passed earlier in initData.
                mPresenter.getCode();
                break;
            case R.id.logout_tv:
                mPresenter.commite();
                break;
        }
    }

    /**
     * The getters return the bound fields directly; after the binding's unbind they return null.
     */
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


}
