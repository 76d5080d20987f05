/*
 * Handles the verification-code step of changing the bound phone number. initData reads the new
 * number and a code from the intent extras, shows the number, and passes it to the presenter. On
 * submit, the code typed into the PasswordView is checked for emptiness and sent to getChangePhone
 * along with the new number and the earlier code.
 */
package com.cynetor.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.arron.passwordview.PasswordView;
import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.ChangeNewPhoneAcPresenter;
import com.cynetor.ui.ui.ChangeNewPhoneAcView;
import com.cynetor.util.Tools;

public class ChangeNewPhoneActivity extends BaseActivity<ChangeNewPhoneAcView, ChangeNewPhoneAcPresenter> implements ChangeNewPhoneAcView, PasswordView.PasswordListener {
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
    @BindView(R.id.passwordView)
    PasswordView passwordView;
    @BindView(R.id.logout_tv)
    TextView logoutTv;
    /**
     * code is refreshed on every submit tap. oldcode and newphone are set once in initData and
     * remain null when the intent has no "newphone" extra.
     */
    private String code,oldcode,newphone;
    @Override
    protected int provideContentViewId() {
        return R.layout.changenewphoneactivity;
    }

    @Override
    protected ChangeNewPhoneAcPresenter createPresenter() {
        return new ChangeNewPhoneAcPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("换绑手机号");
        // Only the "newphone" extra is tested; the "code" extra is read whenever "newphone" is
        // present. Without "newphone", the presenter's initData is not called and phoneTv keeps
        // its layout text.
        if (getIntent().hasExtra("newphone")){
            oldcode=getIntent().getStringExtra("code");
            newphone=getIntent().getStringExtra("newphone");
            phoneTv.setText(getIntent().getStringExtra("newphone"));
            mPresenter.initData(getIntent().getStringExtra("newphone"));
        }
        passwordView.setPasswordListener(this);
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.logout_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.logout_tv:
                // The code is read at tap time. The PasswordView callbacks below do nothing, so
                // this is the only point where input is collected.
                code=passwordView.getPassword();
                // When Tools.isEmpty reports the code empty, a toast is shown and the presenter is
                // not called.
                if (Tools.isEmpty(code)){
                    Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();
                }else {
                    mPresenter.getChangePhone(newphone,code,oldcode);
                }
                break;
        }
    }

    /**
     * This callback and the two below have empty bodies. Typing or completing the code does not
     * trigger anything by itself.
     */
    @Override
    public void passwordChange(String s) {

    }

    @Override
    public void keyEnterPress(String s, boolean b) {

    }

    @Override
    public void passwordComplete() {

    }
}
