/*
 * Runs the system settings screen: it sets the title, shows the phone number passed in the
 * launching intent and shows the app's total cache size. It also handles taps on the rows named in
 * the @OnClick list. The change-phone and change-password rows forward the same phone extra to
 * their screens, and the clean row empties the cache and refreshes the size label. The logout row
 * blanks the stored session values and opens the login screen.
 */
package com.cynetor.view.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.SettingAcpresenter;
import com.cynetor.ui.ui.SettingAcView;
import com.cynetor.util.DataCleanManager;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.LoginActivity;
import com.cynetor.view.activity.WebViewActivity;
import com.cynetor.view.fragment.Fragment_Home;

public class SettingActivity extends BaseActivity<SettingAcView, SettingAcpresenter> implements SettingAcView {
    @Override
    protected SettingAcpresenter createPresenter() {
        // Passes this activity, which also implements SettingAcView, to the presenter.
        return new SettingAcpresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The title text is set here in code, so the shared title include gets its text per
        // screen.
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("系统设置");
        // The phone extra is optional; without it phoneTv keeps the text the layout gives it.
        if (getIntent().hasExtra("phone")){
            phoneTv.setText(getIntent().getStringExtra("phone"));
        }
        // Any exception while measuring the cache is swallowed, so cache_tv keeps its layout text
        // and the screen still opens.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(MyApp.applicationContext);
            cache_tv.setText(totalCacheSize);
        } catch (Exception e) {
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.settingactivity;
    }

    /**
     * Every id in this list reaches the switch below. An id added here without a matching case is
     * accepted and does nothing.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.change_phone_layout, R.id.change_psd_layout, R.id.about_layout, R.id.new_v_layout, R.id.clean_layout, R.id.xie_layout, R.id.logout_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.change_phone_layout:
                // Both change screens receive the current phone number, so without the extra these
                // taps do nothing.
                if (getIntent().hasExtra("phone")){
                    startActivity(new Intent(SettingActivity.this,ChangeOldPhoneActivity.class).putExtra("phone",getIntent().getStringExtra("phone")));
                }
                break;
            case R.id.change_psd_layout:
                if (getIntent().hasExtra("phone")){
                    startActivity(new Intent(SettingActivity.this,ChangeNewPsdActivity.class).putExtra("phone",getIntent().getStringExtra("phone")));
                }
                break;
            case R.id.about_layout:
                startActivity(new Intent(SettingActivity.this,About_Activity.class));
                break;
            case R.id.new_v_layout:
                break;
            case R.id.clean_layout:
                // The size is read again after clearing so the label shows what remains; a failure
                // is swallowed here as in initData.
                DataCleanManager.clearAllCache(MyApp.applicationContext);
                try {
                    String totalCacheSize = DataCleanManager.getTotalCacheSize(MyApp.applicationContext);
                    cache_tv.setText(totalCacheSize);
                } catch (Exception e) {
                }
                break;
            case R.id.xie_layout:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("keywords","privacy_agreement"));
                break;
            case R.id.logout_tv:
                //退出登录
                Fragment_Home.FirstShow=true;
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "token","");
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "phone","");
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "expires_in","");
                // Finishing after starting LoginActivity takes this screen off the back stack, so
                // pressing back on the login screen does not return here.
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                finish();
                break;
        }
    }

    /**
     * These fields are package-private so SettingActivity_ViewBinding, in the same package, can
     * assign and clear them directly. Each id must exist in the settingactivity layout, or binding
     * throws.
     */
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
    @BindView(R.id.change_phone_layout)
    RelativeLayout changePhoneLayout;
    @BindView(R.id.change_psd_layout)
    RelativeLayout changePsdLayout;
    @BindView(R.id.about_layout)
    RelativeLayout aboutLayout;
    @BindView(R.id.v_tv)
    TextView vTv;
    @BindView(R.id.new_v_layout)
    RelativeLayout newVLayout;
    @BindView(R.id.clean_layout)
    RelativeLayout cleanLayout;
    @BindView(R.id.xie_layout)
    RelativeLayout xieLayout;
    @BindView(R.id.logout_tv)
    TextView logoutTv;
    @BindView(R.id.cache_tv)
    TextView cache_tv;
}
