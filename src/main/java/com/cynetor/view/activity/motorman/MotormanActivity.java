/*
 * Hosts a two-tab screen and keeps the device location in shared preferences. initData builds the
 * tabs from parallel arrays of titles, icons and fragment classes. onResume may switch to the tab
 * given by the static SchangNum and asks for permissions once; location updates then start either
 * at once or from the permission result. Each fix writes latitude, longitude and address to shared
 * preferences, and onDestroy stops the client. Activity results go to every fragment and nested
 * child fragment, and the back key needs two presses within two seconds to end the process.
 */
package com.cynetor.view.activity.motorman;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import com.cynetor.ui.presenter.MotormanAcPresenter;
import com.cynetor.ui.ui.MotormanAcView;
import com.cynetor.util.Tools;
import com.cynetor.view.fragment.buyer.BuyerMineFragment;
import com.cynetor.view.fragment.salesman.MotormanParentFragment;
import com.example.mytoollibrary.tabhost.TabItem;
import com.example.mytoollibrary.tabhost.XFragmentTabHost;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MotormanActivity extends BaseActivity<MotormanAcView, MotormanAcPresenter> implements MotormanAcView, AMapLocationListener {

    @BindView(R.id.main_tab_content)
    FrameLayout mainTabContent;
    @BindView(R.id.main_tabHost)
    XFragmentTabHost mTabHost;
    @BindView(R.id.main_content)
    LinearLayout mainContent;

    TextView home_num_tv;

    /**
     * Holds the time of the last back press that showed the exit toast; it starts at 0, so the
     * first press always shows the toast.
     */
    private long mExitTime;

    /**
     * Indexed together with mImageResId and mFragClass; initTabHost loops over mFragClass.length,
     * which is 2, so only the first two icons are used.
     */
    private String[] mTabTitle = new String[]{"店铺", "个人中心"};

    private int[] mImageResId = new int[]{R.drawable.sel_client_home, R.drawable.sel_after_sale, R.drawable.sel_tab_car};

    /**
     * newInstance is called only to obtain each fragment's class; the tab host receives the class
     * and a bundle, not these instances.
     */
    private Class[] mFragClass = new Class[]{
            MotormanParentFragment.newInstance(mTabTitle[0]).getClass(),
            BuyerMineFragment.newInstance(mTabTitle[1]).getClass()
    };

    @Override
    protected MotormanAcPresenter createPresenter() {
        return new MotormanAcPresenter(this);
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

    /**
     * Public and static, so any code can set it; a value below 3 other than -1 makes the next
     * onResume select that tab and reset it to -1. It starts at 0, so the first onResume selects
     * tab 0.
     */
    public static int SchangNum;

    @Override
    protected void onResume() {
        super.onResume();
        if (SchangNum != -1 && SchangNum < 3) {
            mTabHost.setCurrentTab(SchangNum);
            SchangNum = -1;
        }
        // Called on every resume, but it acts only the first time for each activity instance.
        requestPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("BaseActivity  onActivityResult");
        // Passes each result to every top-level fragment and, through handleResult, to their
        // children, so fragments nested inside the tabs also see it.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (int i=0; i<fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            if (fragment != null) {
                handleResult(fragment, requestCode, resultCode, data);
            }
        }
    }

    /**
     * 递归调用，对所有子Fragement生效
     */
    private void handleResult(Fragment fragment,int requestCode, int resultCode, Intent data) {
        // The parent receives the result before its children, and the walk goes depth first
        // through every non-null child fragment.
        fragment.onActivityResult(requestCode, resultCode, data);
        List<Fragment> childFragment = fragment.getChildFragmentManager().getFragments();
        for (Fragment f : childFragment){
            if (f != null) {
                handleResult(f, requestCode, resultCode, data);
            }
        }
    }

    /**
     * Set before any request is made, so later resumes skip the check even when the user denied
     * the permissions.
     */
    private boolean isPermissionRequested;

    private void requestPermission() {
        // On versions below M this method does nothing, so location updates start only on M and
        // above.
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

            for (String perm : permissions){
                // Only the permissions not yet granted are collected, so the request asks for just
                // the missing ones.
                if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(perm)) {
                    permissionsList.add(perm);
                    // 进入到这里代表没有权限.
                }
            }

            // Location starts here only when every listed permission is already granted. When any
            // is missing, the request with code 0 is made and its result starts location once a
            // location permission is granted.
            if (!permissionsList.isEmpty()) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 0);
            }else {
                //已授予相关权限
                initLocationOption();//初始化定位参数
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts location when either location permission is granted, whatever happened to the
        // others; the null check stops a second client from being created.
        if (requestCode == 0 && mlocationClient == null
                && (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            initLocationOption();
        }
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Creates a new client on each call; both callers guard it, because requestPermission runs
     * once per instance and the permission result checks for a null client.
     */
    private void initLocationOption() {
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //关闭定位缓存
        mLocationOption.setLocationCacheEnable(false);
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // The client is null when location never started, for example when permission was denied;
        // otherwise it is stopped and destroyed before super.onDestroy.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    private void initTabHost() {
        // setup must come before addTabItem, because it gives the fragment manager and the
        // container id that the tab fragments are placed in.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.main_tab_content);
        for (int i = 0; i < mFragClass.length; i++) {
            Bundle bundle = new Bundle();
            // Each tab fragment gets its index as the num argument: 0 for the first tab and 1 for
            // the second.
            bundle.putInt("num", i);
            mTabHost.addTabItem(new TabItem(mTabTitle[i], mImageResId[i]), mFragClass[i], bundle);

        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 with mExitTime at 0 gives 10000 > 2000, so the toast shows
            // and 10000 is stored; a press at 11500 gives 1500 and exits; a press at 12500 would
            // show the toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                // System.exit ends the whole process, not just this activity.
                System.exit(0);
            }
            // Back is consumed in both branches, so the default back handling never runs for it.
            return true;
        }


        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 marks a usable fix; any other code is logged, and the stored values
            // stay as they were.
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码
                amapLocation.getAoiName();//获取当前定位点的AOI信息
                // Coordinates are stored as text built by concatenation, so a latitude of 31.2 is
                // saved as "31.2" under lat, and readers must parse it back.
                String lat = "" + amapLocation.getLatitude();
                String log = "" + amapLocation.getLongitude();

                Tools.setSharedPreferencesValues(MyApp.applicationContext, "lat", lat);
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "log", log);
                // The address is stored as returned, next to lat and log, under the key address.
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
