/*
 * Shows a registration form for a role chosen by the caller and passes its actions to
 * RegisterAcPresenter. initData reads the role code from the launching intent and shows a matching
 * prompt. Clicks are routed by view id to the presenter. The presenter reads the phone, code,
 * password and second phone inputs back through the RegisterAcView getters, and it receives the
 * same role code when registering.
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
import com.cynetor.ui.presenter.RegisterAcPresenter;
import com.cynetor.ui.ui.RegisterAcView;

public class RegisterActivity extends BaseActivity<RegisterAcView, RegisterAcPresenter> implements RegisterAcView {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;
    @BindView(R.id.codee_edt)
    EditText codeeEdt;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.code_iv)
    ImageView codeIv;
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
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.register_layout)
    LinearLayout registerLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.yw_phone_edt)
    EditText yw_phone_edt;
    @BindView(R.id.jiaose_tv)
    TextView jiaose_tv;

    /**
     * Role code from the "cate" intent extra, or -1 when the extra is absent. It is read in
     * initData and handed unchanged to register.
     */
    private int cate;

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        cate = getIntent().getIntExtra("cate",-1);
        // Codes 1 to 5 each pick their own prompt text. Any other value, including the -1 default,
        // matches no case and leaves jiaose_tv with its layout text.
        switch (cate){
            case 5:
                jiaose_tv.setText("您正在注册成酒水商");
                break;
            case 4:
                jiaose_tv.setText("您正在注册成供应商");
                break;
            case 3:
                jiaose_tv.setText("您正在注册成采购员");
                break;
            case 2:
                jiaose_tv.setText("您正在注册成业务员");
                break;
            case 1:
                jiaose_tv.setText("您正在注册成商户");
                break;
        }
    }

    @Override
    protected RegisterAcPresenter createPresenter() {
        return new RegisterAcPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.registeractivity;
    }

    /**
     * The back arrow and register_layout share one case, so both return to login. code_tv requests
     * a code, and login_tv submits with the current cate, for example 3 when the activity was
     * started with cate=3.
     */
    @OnClick({R.id.activity_title_include_left_iv,R.id.code_tv,R.id.login_tv,R.id.register_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
            case R.id.register_layout:
                mPresenter.goLogin();
                break;
            case R.id.code_tv:
                mPresenter.getCode();
                break;
            case R.id.login_tv:
                mPresenter.register(cate);
                break;

        }
    }
    /**
     * These getters hand the bound views to the presenter: codeTv plus the five input fields. They
     * return null after unbind.
     */
    @Override
    public TextView getCodeTv() {
        return codeTv;
    }
    @Override
    public EditText getPhoneEdt() {
        return phoneEdt;
    }

    @Override
    public EditText getCodeeEdt() {
        return codeeEdt;
    }

    @Override
    public EditText getPsdEdt() {
        return psdEdt;
    }

    @Override
    public EditText getpsdTwoEdt() {
        return psdTwoEdt;
    }

    @Override
    public EditText getyw_phone_edt() {
        return yw_phone_edt;
    }
}
