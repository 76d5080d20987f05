/*
 * Salesman home screen with three fragment tabs, which also asks for runtime permissions and runs
 * continuous AMap location updates. initData builds the tab host from three parallel arrays of
 * titles, icons and fragment classes. Each onResume applies a pending tab switch from the static
 * SchangNum, hides the tab badges and calls requestPermission, which acts once per instance and,
 * once location is allowed, starts a location client whose callbacks store latitude, longitude and
 * address in shared preferences. Activity results are passed to every fragment and its child
 * fragments, and the back key needs two presses within 2 seconds to exit the process.
 */
package com.cynetor.view.activity.salesman;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.salesman.SalesmanMainAcpresenter;
import com.cynetor.ui.ui.salesman.SalesmanMainAcView;
import com.cynetor.util.Tools;
import com.cynetor.view.fragment.salesman.AfterSaleFragment;
import com.cynetor.view.fragment.salesman.CenterFragment;
import com.cynetor.view.fragment.salesman.MyClientFragment;
import com.example.mytoollibrary.tabhost.TabItem;
import com.example.mytoollibrary.tabhost.XFragmentTabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务员首页: 客户 / 售后 / 我的 三个tab. 定位结果存到 "lat" "log" "address" (附近客户用).
 */
public class SalesmanMainActivity extends BaseActivity<SalesmanMainAcView, SalesmanMainAcpresenter> implements SalesmanMainAcView, AMapLocationListener {

    @BindView(R.id.main_tab_content)
    FrameLayout mainTabContent;
    @BindView(R.id.main_tabHost)
    XFragmentTabHost mTabHost;
    @BindView(R.id.main_content)
    LinearLayout mainContent;

    /**
     * Time of the last back press that showed the exit toast; 0 until then.
     */
    private long mExitTime;

    /**
     * The three arrays are parallel: index i gives tab i its title, icon and fragment class, and
     * initTabHost indexes all of them by mFragClass.length.
     */
    private String[] mTabTitle = new String[]{"客户", "售后", "我的"};

    private int[] mImageResId = new int[]{R.drawable.sel_client_home, R.drawable.sel_after_sale, R.drawable.sel_tab_mine};

    /**
     * Each entry builds a fragment only to read its class; the tab host is handed the class, not
     * this instance.
     */
    private Class[] mFragClass = new Class[]{
            MyClientFragment.newInstance(mTabTitle[0]).getClass(),
            AfterSaleFragment.newInstance(mTabTitle[1]).getClass(),
            CenterFragment.newInstance(mTabTitle[2]).getClass()
    };

    /**
     * 下次onResume时切换到的tab, -1 表示不切换 (DisposeSaleActivity 设为 1 回到售后)
     */
    public static int SchangNum;

    @Override
    protected SalesmanMainAcpresenter createPresenter() {
        return new SalesmanMainAcpresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        super.initData();
        initTabHost();
        darkImmerseFontColor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 只切换一次
        if (SchangNum != -1 && SchangNum < 3) {
            // SchangNum starts at 0 as a static int, so the first resume selects tab 0 and resets
            // it to -1; a later value of 1, set elsewhere, shows tab 1 once on the next resume,
            // while values of 3 or more are left untouched.
            mTabHost.setCurrentTab(SchangNum);
            SchangNum = -1;
        }
        for (int i = 0; i < mFragClass.length; i++) {
            // Every resume hides each tab's count badge.
            mTabHost.getMsgNum(i).setVisibility(View.INVISIBLE);
        }
        // Called on each resume, but the flag inside limits the request to the first call.
        requestPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CenterFragment 拍照/相册用的是activity, 结果转给所有fragment
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Results go to each fragment and, through handleResult, to its children; null entries are
        // skipped.
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            if (fragment != null) {
                handleResult(fragment, requestCode, resultCode, data);
            }
        }
    }

    /**
     * 递归调用，对所有子Fragement生效
     */
    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // A fragment receives the result before its children, depth first.
        fragment.onActivityResult(requestCode, resultCode, data);
        List<Fragment> childFragment = fragment.getChildFragmentManager().getFragments();
        for (Fragment f : childFragment) {
            if (f != null) {
                handleResult(f, requestCode, resultCode, data);
            }
        }
    }

    /**
     * Set before the request is sent, so a denied permission is not asked for again while this
     * activity instance lives.
     */
    private boolean isPermissionRequested;

    private void requestPermission() {
        // Below API 23 this whole block is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isPermissionRequested) {
            isPermissionRequested = true;

            ArrayList<String> permissionsList = new ArrayList<>();
            String[] permissions = {
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_WIFI_STATE};

            for (String perm : permissions) {
                // Only permissions not yet granted are collected for the request.
                if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(perm)) {
                    permissionsList.add(perm);
                    // 进入到这里代表没有权限.
                }
            }

            if (!permissionsList.isEmpty()) {
                // Request code 0 is the one checked in onRequestPermissionsResult.
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 0);
            } else {
                //已授予相关权限
                initLocationOption();//初始化定位参数
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts location only if no client exists yet and at least one of fine or coarse location
        // is granted; other denied permissions do not stop it.
        if (requestCode == 0 && mlocationClient == null
                && (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            initLocationOption();//初始化定位参数
        }
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    private void initLocationOption() {
        // The activity itself is the listener, so each fix reaches onLocationChanged.
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //关闭定位缓存
        mLocationOption.setLocationCacheEnable(false);
        mlocationClient.setLocationListener(this);
        //设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        // Options must be set before startLocation; with the 2000 ms interval the stored values
        // are rewritten about every 2 seconds.
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when location never started, for example when permission was denied.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    private void initTabHost() {
        // setup must run before tabs are added; tab fragments are placed in main_tab_content.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.main_tab_content);
        for (int i = 0; i < mFragClass.length; i++) {
            Bundle bundle = new Bundle();
            // Each tab's bundle carries its index under "num", 0 to 2.
            bundle.putInt("num", i);
            mTabHost.addTabItem(new TabItem(mTabTitle[i], mImageResId[i]), mFragClass[i], bundle);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 2秒内按两次返回键退出
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: mExitTime starts at 0, so the first press always shows the toast and
            // records the time; a second press 1500 ms later takes the else branch and ends the
            // process, while one 2500 ms later shows the toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means success; any other code is only logged and leaves the stored
            // values unchanged.
            if (amapLocation.getErrorCode() == 0) {
                // Coordinates are stored as decimal strings, which NearClientActivity reads back
                // as "lat" and "log".
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "lat", "" + amapLocation.getLatitude());
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "log", "" + amapLocation.getLongitude());
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "address", amapLocation.getAddress());
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }
}
