/*
 * Main screen hosting four tab fragments. initData builds the tab host from three parallel arrays
 * and calls the presenter's getInfo. Each onResume applies any tab request left in the static
 * changNum and refreshes the badge on the tab at index 2 from a network count. It also posts a
 * "Refresh" event when that tab has been chosen, and requests missing runtime permissions once.
 * EventBus "CarRefresh" messages also reload the count. Back needs two presses within two seconds
 * to exit, and activity results are passed to every fragment and, recursively, to their child
 * fragments.
 */
package com.cynetor.view.activity;

import android.Manifest;
import android.content.Intent;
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
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.CarNumBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.MainAcPresenter;
import com.cynetor.ui.ui.MainAcView;
import com.cynetor.util.LogUtils;
import com.cynetor.util.UIUtils;
import com.cynetor.util.UIhelper;
import com.cynetor.view.fragment.Fragment_Car;
import com.cynetor.view.fragment.Fragment_Class;
import com.cynetor.view.fragment.Fragment_Home;
import com.cynetor.view.fragment.Fragment_Mine;
import com.example.mytoollibrary.tabhost.TabItem;
import com.example.mytoollibrary.tabhost.XFragmentTabHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class MainActivity extends BaseActivity<MainAcView, MainAcPresenter>
    implements MainAcView {
    TextView home_num_tv;
    /**
     * Tab index requested by other screens before this one resumes; -1 means none is pending. As a
     * static int it starts at 0, so the first onResume selects tab 0 and then clears it.
     */
    public static int changNum;
    @BindView(R.id.main_tabHost)
    XFragmentTabHost mTabHost;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    @BindView(R.id.main_tab_content)
    FrameLayout mainTabContent;
    /**
     * The tab-change listener compares its tab id with mTabTitle[2] to detect the tab at index 2,
     * so that title also acts as an id.
     */
    private String[] mTabTitle = {"首页", "全部菜品", "购物车", "我的"};
    private int[] mImageResId = {R.drawable.sel_tab_home,
        R.drawable.sel_tab_class,
        R.drawable.sel_tab_car,
        R.drawable.sel_tab_mine};
    /**
     * Only the Class objects are kept; each newInstance result is used for getClass() and then
     * dropped. Index i across mTabTitle, mImageResId and mFragClass describes the same tab.
     */
    private Class[] mFragClass = {Fragment_Home.newInstance("首页").getClass(),
        Fragment_Class.newInstance("全部菜品").getClass(),
        Fragment_Car.newInstance("购物车").getClass(),
        Fragment_Mine.newInstance("我的").getClass()};
    /**
     * Set on the first check so permissions are requested at most once per instance of this
     * activity.
     */
    private boolean isPermissionRequested;
    private long mExitTime;

    @Override
    public void initData() {
        super.initData();
        initTabHost();
        darkImmerseFontColor();
        mPresenter.getInfo();


    }

    /**
     * Only the "CarRefresh" string reloads the count; other string events on the bus are ignored
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        if (message.equals("CarRefresh")) {
            carNum();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Values 0 to 3 select that tab once and are then reset to -1, so a later resume does not
        // jump again; for example, checkLogin sets 2 before starting this screen.
        if (changNum != -1 && changNum < 4) {
            mTabHost.setCurrentTab(changNum);
            changNum = -1;
        }
        // Fetched on every resume before carNum runs, since carNum's callback writes to this
        // badge; the index 3 badge is hidden, and this one stays invisible until a positive count
        // arrives.
        home_num_tv = mTabHost.getMsgNum(2);
        mTabHost.getMsgNum(3).setVisibility(View.GONE);
        home_num_tv.setVisibility(View.INVISIBLE);
        // tabId is written only by the listener below, and only when the tab at index 2 is chosen.
        // Nothing resets it, so once that tab has been picked every later resume posts "Refresh"
        // again.
        if (tabId.equals(mTabTitle[2])) {
            EventBus.getDefault().post("Refresh");
        }
        // The lambda's tabId parameter shadows the field, hence this.tabId for the assignment; the
        // listener is registered again on each resume.
        mTabHost.setOnTabChangedListener(tabId -> {

            if (tabId.equals(mTabTitle[2])) {
                this.tabId = tabId;
                EventBus.getDefault().post("Refresh");
            }
        });
        carNum();
        requestPermission();
    }


    @Override
    protected MainAcPresenter createPresenter() {
        return new MainAcPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    /**
     * Sends an empty parameter map, runs the call on the io scheduler and delivers the result on
     * the main thread, because the callback changes a view. A count of 3 shows "3", a count of 0
     * or less hides the badge, and an unsuccessful response leaves it as it was.
     */
    public void carNum() {
        HashMap<String, Object> map = new HashMap<>();
        ApiRetrofit.getInstance().carNum(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                if (response.isSuccess()) {
                    CarNumBean bean = response.getData();
                    if (bean.getCount() > 0) {
                        home_num_tv.setText(bean.getCount() + "");
                        home_num_tv.setVisibility(View.VISIBLE);
                    } else {
                        home_num_tv.setVisibility(View.INVISIBLE);
                    }
                }
            }, this::loginError);
    }

    /**
     * Error path for carNum: logs and toasts the message and closes any loading dialog.
     */
    protected void loginError(Throwable e) {
        LogUtils.e(e.getLocalizedMessage());
        UIUtils.showToast(e.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }


    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isPermissionRequested) {
                return;
            }
            isPermissionRequested = true;

            ArrayList<String> permissionsList = new ArrayList<>();

            // Permissions already granted are skipped; the missing ones go into a single request
            // with request code 0, and nothing is sent when all are granted.
            String[] permissions = {
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE
            };

            for (String perm : permissions) {
                if (checkSelfPermission(perm) != PERMISSION_GRANTED) {
                    permissionsList.add(perm);
                    // 进入到这里代表没有权限.
                }
            }

            if (!permissionsList.isEmpty()) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                    0);
            }
        }
    }

    private void initTabHost() {
        mTabHost.setup(this, getSupportFragmentManager(), R.id.main_tab_content);
        // Each tab gets a bundle whose "num" is its index, 0 to 3; the loop runs to
        // mFragClass.length, so the title and icon arrays need at least as many entries.
        for (int i = 0; i < mFragClass.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("num", i);
            mTabHost.addTabItem(new TabItem(mTabTitle[i], mImageResId[i]), mFragClass[i],
                bundle);
        }
    }

    String tabId = "";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Trace: the first press finds mExitTime 0, so the gap exceeds 2000 ms; only a toast
            // is shown and the time is stored. A second press within 2000 ms ends the process with
            // System.exit(0). Returning true consumes the back key either way.
            if (System.currentTimeMillis() - mExitTime > 2000) {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("BaseActivity  onActivityResult");
        FragmentManager fm = getSupportFragmentManager();
        // Passes the result to every fragment the manager holds, so a fragment that started an
        // activity still receives the result even when it is nested.
        for (int index = 0; index < fm.getFragments().size(); index++) {
            Fragment fragment = fm.getFragments().get(index);
            if (fragment != null) {
                handleResult(fragment, requestCode, resultCode, data);
            }
        }

    }

    /**
     * Calls the fragment's own handler first, then repeats for each of its child fragments, so
     * nested fragments at any depth get the same request code, result code and data.
     */
    private void handleResult(Fragment fragment, int requestCode, int resultCode,
        Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        //递归调用，对所有的子Fragment生效
        List<Fragment> childFragment = fragment.getChildFragmentManager().getFragments();
        for (Fragment f : childFragment) {
            if (f != null) {
                handleResult(f, requestCode, resultCode, data);
            }
        }
    }
}
