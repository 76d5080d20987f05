/*
 * Login screen: it restores and saves the agreement checkbox and a hidden-entry flag in shared
 * preferences. It sends taps on its image buttons and text links to the presenter, and gives that
 * presenter its input fields and image views through the view interface. initData wires this state
 * once the layout is bound. onViewClicked lets the two agreement links open web pages at any time
 * but blocks every other bound action until the checkbox is ticked. Static helpers let other
 * screens test for a stored token, and checkLogin also sends the user to MainActivity's tab at
 * index 2 when none is found.
 */
package com.cynetor.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.LoginAcPresenter;
import com.cynetor.ui.ui.LoginAcView;
import com.cynetor.util.MyAndroidKeyboardHeight;
import com.cynetor.util.Tools;

public class LoginActivity extends BaseActivity<LoginAcView, LoginAcPresenter> implements LoginAcView {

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

    @BindView(R.id.register_layout)
    LinearLayout registerLayout;
    @BindView(R.id.login_layout)
    RelativeLayout loginLayout;

    @BindView(R.id.logout_tv)
    TextView logout_tv;
    @BindView(R.id.check_box)
    CheckBox check_box;

    /**
     * Time of the previous tap on the app icon, in milliseconds; 0 means no tap yet, so the first
     * tap always falls outside the 500 ms window.
     */
    private long exitTime = 0;
    /**
     * Count of consecutive icon taps that each came within 500 ms of the one before; it is reset
     * to 0 on a longer gap or when the screen finishes.
     */
    private int check = 0;

    @Override
    protected LoginAcPresenter createPresenter() {
        return new LoginAcPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.loginactivity;
    }

    @Override
    public void initData() {
        super.initData();
        MyAndroidKeyboardHeight.assistActivity(this, loginLayout);

        darkImmerseFontColor();
        // Selects the same login choice as a tap on shIv does, so the screen opens with that one
        // active before any user input.
        mPresenter.changeLogin(1);

        // The emptiness test runs first so equals is only called on a non-empty stored value; only
        // the exact string "1" ticks the box.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "check_box")) &&
                Tools.getSharedPreferencesValues(MyApp.applicationContext, "check_box").equals("1")) {
            check_box.setChecked(true);
        }

        // The listener is attached after the restore above, so restoring the saved state does not
        // write it back; from here on every toggle stores "1" or "0" under the same key.
        check_box.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "check_box", "1");
            } else {
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "check_box", "0");
            }
        });
        // The flag written by the icon-tap sequence below makes loginTv visible on later openings
        // of this screen, while the tap sequence itself reveals logout_tv right away.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "loginLayout")) &&
                Tools.getSharedPreferencesValues(MyApp.applicationContext,
                        "loginLayout").equals("1")) {
            loginTv.setVisibility(View.VISIBLE);
        }

        // Ten quick taps on the icon unlock the alternative login entry
        appIconIv.setOnClickListener(v -> {
            // Trace: the first tap finds exitTime 0, takes the else branch and only records the
            // time. Each following tap within 500 ms adds one, so check reaches 10 and passes the
            // test on the eleventh quick tap. Any further quick taps repeat the reveal and the
            // write.
            if (System.currentTimeMillis() - exitTime <= 500) {
                ++check;
                if (check > 9) {
                    logout_tv.setVisibility(View.VISIBLE);
                    Tools.setSharedPreferencesValues(MyApp.applicationContext,
                            "loginLayout", "1");
                }
            } else {
                exitTime = 0;
                check = 0;
            }
            // Updated on every tap, so the 500 ms window is measured from the previous tap, not
            // from the first tap in the run.
            exitTime = System.currentTimeMillis();
        });
    }

    @Override
    public void finish() {
        // Clears the tap sequence so no partial count carries over.
        exitTime = 0;
        check = 0;
        super.finish();
    }

    /**
     * Returns true when a token is stored. Otherwise it sets MainActivity.changNum to 2, which
     * MainActivity.onResume reads to switch to the tab at index 2, then starts MainActivity and
     * returns false.
     */
    public static boolean checkLogin(Context context) {
        if (Tools.isEmpty(Tools.getSharedPreferencesValues(context, "token"))) {
            MainActivity.changNum = 2;
            context.startActivity(new Intent(context, MainActivity.class));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same token test as checkLogin, but with no navigation and no change to
     * MainActivity.changNum.
     */
    public static boolean isLogin(Context context) {
        if (Tools.isEmpty(Tools.getSharedPreferencesValues(context, "token"))) {
            return false;
        } else {
            return true;
        }
    }

    @OnClick({R.id.close_iv, R.id.forget_psd_tv, R.id.sh_iv,
            R.id.ywy_iv, R.id.cgy_iv, R.id.gys_iv, R.id.jss_iv,
            R.id.login_tv, R.id.yuangong_tv, R.id.register_layout, R.id.logout_tv
            , R.id.yh_tv, R.id.ys_tv})
    public void onViewClicked(View view) {
        // The two agreement links are handled before the checkbox gate so the terms can be read
        // before they are accepted; each opens WebViewActivity with a keywords extra naming the
        // page.
        if (view.getId() == R.id.yh_tv) {
            startActivity(new Intent(this, WebViewActivity.class).putExtra("keywords",
                    "about_us"));
            return;
        }
        if (view.getId() == R.id.ys_tv) {
            startActivity(new Intent(this, WebViewActivity.class).putExtra("keywords",
                    "privacy_agreement"));
            return;
        }
        // Every remaining action, including closing the screen, is refused with a toast until the
        // agreement checkbox is ticked.
        if (!check_box.isChecked()) {
            Toast.makeText(this, "请先同意《用户协议》和《隐私协议》", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.close_iv:
                mPresenter.closeAc();
                break;
            case R.id.forget_psd_tv:
                mPresenter.changePsd();
                break;
            case R.id.login_tv:
                mPresenter.startMain();
                break;
            // Each image button asks the presenter for a different login choice by a fixed number;
            // the numbers used here are 1, 2, 3, 4 and 7.
            case R.id.jss_iv:
                mPresenter.changeLogin(7);
                break;
            case R.id.gys_iv:
                mPresenter.changeLogin(4);
                break;
            case R.id.cgy_iv:
                mPresenter.changeLogin(3);
                break;
            case R.id.ywy_iv:
                mPresenter.changeLogin(2);
                break;
            case R.id.sh_iv:
                mPresenter.changeLogin(1);
                break;
            case R.id.register_layout:
                mPresenter.startRegister();
                break;
            case R.id.logout_tv:
                startActivity(new Intent(this, OtherLoginActivity.class));
                break;
            // Reveals idLayout and change_tv; nothing in this class hides them again.
            case R.id.yuangong_tv:
                idLayout.setVisibility(View.VISIBLE);
                change_tv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * These getters are how the presenter reaches the bound views; they return null before binding
     * and after the binding's unbind has cleared the fields.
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
