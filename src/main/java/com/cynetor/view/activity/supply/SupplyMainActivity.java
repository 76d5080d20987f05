/*
 * Hosts the supplier's two tabs in an XFragmentTabHost and handles back-to-exit, runtime
 * permissions and forwarding of activity results. initData builds the tabs from three arrays read
 * with the same index, so they must keep the same length and order. onResume switches to a tab
 * requested through the static changNum, hides the first tab's message view and asks for missing
 * permissions once per instance. onActivityResult walks every fragment, and recursively each one's
 * children, and passes the result to each.
 */
package com.cynetor.view.activity.supply;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.supply.SupplyMainAcPresenter;
import com.cynetor.ui.ui.SupplyMainAcView;
import com.cynetor.view.fragment.supply.SupplyHomeFragment;
import com.cynetor.view.fragment.supply.SupplyMineFragment;
import com.example.mytoollibrary.tabhost.TabItem;
import com.example.mytoollibrary.tabhost.XFragmentTabHost;

import java.util.ArrayList;
import java.util.List;

public class SupplyMainActivity extends BaseActivity<SupplyMainAcView, SupplyMainAcPresenter> implements SupplyMainAcView {
    @BindView(R.id.main_tab_content)
    FrameLayout mainTabContent;
    @BindView(R.id.main_tabHost)
    XFragmentTabHost mTabHost;
    @BindView(R.id.main_content)
    LinearLayout mainContent;

    private long mExitTime;


    /**
     * Title, icon and fragment class arrays are read with the same index i in initTabHost, so
     * entry i of each forms one tab.
     */
    private String[] mTabTitle = {"采购","我的"};
    private int[] mImageResId = {
            R.drawable.supply_home
            ,R.drawable.sel_tab_mine};
    //Fragment类
    private Class[] mFragClass = {
            SupplyHomeFragment.newInstance("采购").getClass(),
            SupplyMineFragment.newInstance("我的").getClass(),
    };

    /**
     * Set on the first request, so later onResume calls in this instance skip the permission
     * check.
     */
    private boolean isPermissionRequested;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected SupplyMainAcPresenter createPresenter() {
        return new SupplyMainAcPresenter(this);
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
        // changNum is static, so any class can set it to choose a tab for the next resume. It is
        // reset to -1 so the switch happens only once. It starts at 0, so the first resume selects
        // tab 0.
        if (changNum!=-1&&changNum<4){
            mTabHost.setCurrentTab(changNum);
            changNum=-1;
        }
        // Takes tab 0's message view from the tab host and hides it again on every resume.
        home_num_tv=mTabHost.getMsgNum(0);
        home_num_tv.setVisibility(View.INVISIBLE);
        mTabHost.setOnTabChangedListener(tabId -> {

        });
        requestPermission();
    }
    private void requestPermission()
    {
        // Runtime permissions exist only from API 23 on, and checkSelfPermission and
        // requestPermissions need that level.
        if (Build.VERSION.SDK_INT < 23 || isPermissionRequested)
        {
            return;
        }
        isPermissionRequested = true;

        ArrayList<String> perList = new ArrayList<>();
        String[] permissions = {
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE
               };
        // Only permissions not yet granted are requested, with request code 0; if all are granted,
        // no request is made.
        for (String per : permissions)
        {
            if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(per))
            {
                perList.add(per);
            }
        }
        if (!perList.isEmpty())
        {
            requestPermissions(perList.toArray(new String[perList.size()]), 0);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        System.out.println("BaseActivity  onActivityResult");

        // Hands the result to each top-level fragment, which in turn reaches its nested fragments.
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (int i = 0; i < fragmentManager.getFragments().size(); i++)
        {
            Fragment fragment = fragmentManager.getFragments().get(i);
            if (fragment != null)
            {
                handleResult(fragment, requestCode, resultCode, data);
            }
        }
    }
    /**
     * 递归调用，对所有子Fragment生效
     */
    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data)
    {
        fragment.onActivityResult(requestCode, resultCode, data); //调用每个Fragment的onActivityResult
        // Recurses through each child fragment manager, so nested fragments at any depth also
        // receive the result.
        List<Fragment> childFragment = fragment.getChildFragmentManager().getFragments();
        if (childFragment != null)
        {
            for (Fragment f : childFragment)
            {
                if (f != null)
                {
                    handleResult(f, requestCode, resultCode, data);
                }
            }
        }
    }

    //初始化Fragment
    private void initTabHost() {
        // Binds the host to the main_tab_content container; this must happen before any addTabItem
        // call.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.main_tab_content);
        for (int i = 0; i < mFragClass.length; i++) {
            // Each tab's fragment gets its own index as "num", 0 for the first tab and 1 for the
            // second.
            Bundle bundle = new Bundle();
            bundle.putInt("num", i);
            mTabHost.addTabItem(new TabItem(mTabTitle[i], mImageResId[i]), mFragClass[i], bundle);
        }
    }

    public static int changNum;
    TextView home_num_tv;

    //再按一次返回键退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press toasts and records the time; a second press within 2000 ms ends the
            // whole process through System.exit. Presses at t and t+1500 exit, while t+2500 toasts
            // again. mExitTime starts at 0, so the first press always toasts.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            return true;
        }
        // Keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
