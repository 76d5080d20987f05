/*
 * Shows a login screen whose views are bound by Butter Knife and whose actions are handed to
 * OtherLoginAcPresenter. initData sets which sections are visible at start. Each bound click lands
 * in onViewClicked and is routed by view id to a presenter call. The presenter reads the role
 * icons, the name and password inputs and the register layout back through the OtherLoginAcView
 * getters. createPresenter passes this activity to the presenter, which is how it reaches those
 * getters.
 */
package com.cynetor.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.OtherLoginAcPresenter;
import com.cynetor.ui.ui.OtherLoginAcView;
import com.cynetor.util.MyAndroidKeyboardHeight;

public class OtherLoginActivity  extends BaseActivity<OtherLoginAcView, OtherLoginAcPresenter> implements OtherLoginAcView {

    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.app_icon_iv)
    ImageView appIconIv;
    @BindView(R.id.sh_iv)
    ImageView shIv;
    @BindView(R.id.ywy_iv)
    ImageView ywyIv;
    @BindView(R.id.cgy_iv)
    ImageView cgyIv;
    @BindView(R.id.gys_iv)
    ImageView gysIv;
    @BindView(R.id.jss_iv)
    ImageView jssIv;
    @BindView(R.id.id_layout)
    LinearLayout idLayout;
    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.psd_edt)
    EditText psdEdt;
    @BindView(R.id.psd_layout)
    LinearLayout psdLayout;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.yuangong_tv)
    TextView yuangong_tv;
    @BindView(R.id.change_tv)
    TextView change_tv;
    @BindView(R.id.logout_tv)
    TextView logout_tv;
    @BindView(R.id.register_layout)
    LinearLayout registerLayout;
    @BindView(R.id.login_layout)
    RelativeLayout loginLayout;
    @BindView(R.id.check_box)
    CheckBox check_box;
    @BindView(R.id.forget_psd_tv)
    TextView forget_psd_tv;

    @Override
    public void initData() {
        super.initData();
        // Hands this activity and the outer loginLayout to the keyboard-height helper, so the
        // views must be bound before this call.
        MyAndroidKeyboardHeight.assistActivity(this,loginLayout);
        darkImmerseFontColor();
        // Starting state: the id section and logout_tv are shown, while loginTv, the register
        // entry and the forget-password link are hidden. The check box starts checked.
        idLayout.setVisibility(View.VISIBLE);
        loginTv.setVisibility(View.GONE);
        registerLayout.setVisibility(View.GONE);
        logout_tv.setVisibility(View.VISIBLE);
        forget_psd_tv.setVisibility(View.GONE);
        check_box.setChecked(true);
    }
    @Override
    protected OtherLoginAcPresenter createPresenter() {
        return new OtherLoginAcPresenter(this);
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.loginactivity;
    }


    /**
     * Clicks arrive here through the binding's debouncing listeners. Each of the five role icons
     * passes its own code to changeLogin: sh 1, ywy 2, cgy 3, gys 4, jss 7. For example, tapping
     * jss_iv calls changeLogin(7).
     */
    @OnClick({R.id.close_iv,R.id.sh_iv,R.id.ywy_iv,R.id.cgy_iv,
            R.id.gys_iv,R.id.jss_iv,R.id.yuangong_tv,R.id.register_layout,R.id.logout_tv,R.id.forget_psd_tv,
            R.id.bottom_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                finish();
                break;
            case R.id.sh_iv:
                mPresenter.changeLogin(1);
                break;
            case R.id.ywy_iv:
                mPresenter.changeLogin(2);
                break;
            case R.id.cgy_iv:
                mPresenter.changeLogin(3);
                break;
            case R.id.gys_iv:
                mPresenter.changeLogin(4);
                break;
            case R.id.jss_iv:
                mPresenter.changeLogin(7);
                break;
            // Reveals the id section and change_tv. Neither is hidden again anywhere in this
            // class.
            case R.id.yuangong_tv:
                idLayout.setVisibility(View.VISIBLE);
                change_tv.setVisibility(View.VISIBLE);
                break;
            // logout_tv, which initData makes visible, leads to startMain.
            case R.id.logout_tv:
                mPresenter.startMain();
                break;
            // registerLayout starts hidden, so this case is reached only after something makes it
            // visible again, for example through getregister_layout.
            case R.id.register_layout:
                mPresenter.startRegister();
                break;
            case R.id.forget_psd_tv:
                mPresenter.changePsd();
                break;
        }
    }
    /**
     * These getters return the bound views themselves, so the presenter works on live widgets and
     * gets null after unbind.
     */
    @Override
    public ImageView getShIv() {
        return shIv;
    }
    @Override
    public ImageView getywyIv() {
        return ywyIv;
    }
    @Override
    public ImageView getcgyIv() {
        return cgyIv;
    }
    @Override
    public ImageView getgysIv() {
        return gysIv;
    }
    @Override
    public ImageView getjssIv() {
        return jssIv;
    }
    @Override
    public EditText getNameEdt() {
        return nameEdt;
    }
    @Override
    public EditText getPsdEdt() {
        return psdEdt;
    }
    @Override
    public LinearLayout getregister_layout() {
        return registerLayout;
    }
}
