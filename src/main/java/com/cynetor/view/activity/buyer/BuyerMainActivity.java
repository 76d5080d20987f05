/*
 * Runs the buyer's main screen, with three tabs whose fragment classes are loaded into an
 * XFragmentTabHost during initData. Each resume applies a pending tab index taken from the static
 * changNum and hides the message counter on the second tab. It also requests any runtime
 * permissions that are still missing, at most once per activity instance. Two back presses within
 * two seconds end the process. Activity results are passed down the whole fragment tree, including
 * child fragments.
 */
package com.cynetor.view.activity.buyer;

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
import com.cynetor.ui.presenter.buyer.BuyerMainAcPresenter;
import com.cynetor.ui.ui.buyer.BuyerMainAcView;
import com.cynetor.view.fragment.buyer.BuyerHomeFragment;
import com.cynetor.view.fragment.buyer.BuyerMineFragment;
import com.cynetor.view.fragment.buyer.XunJiaFragment;
import com.example.mytoollibrary.tabhost.TabItem;
import com.example.mytoollibrary.tabhost.XFragmentTabHost;

import java.util.ArrayList;
import java.util.List;

public class BuyerMainActivity extends BaseActivity<BuyerMainAcView, BuyerMainAcPresenter> implements BuyerMainAcView {

    /**
     * mTabTitle, mImageResId and mFragClass are parallel arrays indexed by tab position, and
     * initTabHost reads all three with the same index, so they must keep equal length and matching
     * order; the titles are also the tab ids seen by the tab change listener.
     */
    private String[] mTabTitle   = {"采购"
            , "询价"
            , "我的"};

    private int[] mImageResId = {R.drawable.buyer_home,
            R.drawable.buyer_xunjia,
            R.drawable.sel_tab_mine};

    /**
     * Each fragment class is obtained by building a throwaway instance with newInstance and
     * calling getClass, which happens when the activity object is constructed; only the Class
     * objects are kept.
     */
    private Class[] mFragClass   = {BuyerHomeFragment.newInstance("采购").getClass(),
            XunJiaFragment.newInstance("询价").getClass(),
            BuyerMineFragment.newInstance("我的").getClass(),
    };

    /**
     * Filled from the layout by BuyerMainActivity_ViewBinding; these fields are null before
     * binding and after unbind.
     */
    @BindView(R.id.main_tab_content)
    FrameLayout mainTabContent;
    @BindView(R.id.main_tabHost)
    XFragmentTabHost mTabHost;
    @BindView(R.id.main_content)
    LinearLayout mainContent;

    /**
     * Static, so it is shared by every instance. It starts at 0 and onResume resets it to -1 after
     * use. The first resume therefore selects tab 0, and later resumes leave the tab alone until
     * the value is changed again.
     */
    public static int changNum;
    @Override
    protected BuyerMainAcPresenter createPresenter() {
        return new BuyerMainAcPresenter(this);
    }



    /**
     * setCurrentTab and getMsgNum in onResume work on the tabs that initTabHost adds here.
     */
    @Override
    public void initData() {
        super.initData();
        initTabHost();
        darkImmerseFontColor();
    }

    /**
     * Message-count view of the tab at index 1, looked up again on every resume.
     */
    TextView home_num_tv;

    @Override
    protected void onResume() {
        super.onResume();
        // Values from 0 to 3 are applied and -1 means nothing is pending. For example, changNum =
        // 2 selects tab 2 and becomes -1, so the next resume keeps whatever tab the user is on.
        if (changNum != -1 && changNum < 4){
            mTabHost.setCurrentTab(changNum);
            changNum = -1;
        }
        home_num_tv = mTabHost.getMsgNum(1);
        home_num_tv.setVisibility(View.INVISIBLE);
        mTabHost.setOnTabChangedListener(tabId -> {
            if (!tabId.equals(mTabTitle[1])) {
                tabId.equals(mTabTitle[2]);
            }
        });
        // Called on every resume, but the isPermissionRequested flag turns every call after the
        // first into a no-op.
        requestPermission();
    }

    /**
     * Set before any permission is checked, so even if the user denies a permission, this instance
     * shows the request only once.
     */
    private boolean isPermissionRequested;

    /**
     * On API 23 and above, gathers the listed permissions that checkSelfPermission reports as not
     * granted and requests them together with request code 0. Below API 23, permissions are
     * granted at install time, so nothing happens.
     */
    private void requestPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (isPermissionRequested) {
                return;
            } else {
                isPermissionRequested = true;
            }

            ArrayList<String> permissionsList = new ArrayList<>();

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
                if (checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(perm);
                    // 进入到这里代表没有权限.
                }
            }

            // If every permission is already granted the list is empty, and no request dialog is
            // opened.
            if (!permissionsList.isEmpty()) {
                String[] strings = permissionsList.toArray(new String[permissionsList.size()]);

                requestPermissions(strings, 0);
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    /**
     * setup ties the host to the support FragmentManager and the main_tab_content container. Each
     * tab then gets its title, icon and fragment class, plus a Bundle whose "num" is the tab
     * index. For example, i = 1 gives mTabTitle[1], buyer_xunjia and XunJiaFragment with num = 1.
     */
    private void initTabHost() {

        mTabHost.setup(this, getSupportFragmentManager(), R.id.main_tab_content);

        for (int i = 0; i < mFragClass.length; i++) {
            Bundle b = new Bundle();
            b.putInt("num", i);
            mTabHost.addTabItem(new TabItem(mTabTitle[i], mImageResId[i]), mFragClass[i], b);
        }

    }

    /**
     * Time of the last back press that showed the toast. Its initial value is 0, so
     * currentTimeMillis minus it is always above 2000 on the first press.
     */
    private long mExitTime;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A press at time t shows the toast and stores t. A second press at t+1500 is within 2000
        // ms and calls System.exit(0), while a press at t+2500 shows the toast again and stores
        // the new time. Returning true consumes the key so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if((System.currentTimeMillis() - mExitTime) > 2000){
                Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Passes the result to every non-null fragment held by the support FragmentManager, including
     * nested children through handleResult, so a fragment at any depth can react to a result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("BaseActivity  onActivityResult");
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < fm.getFragments().size(); i++) {
            Fragment f = fm.getFragments().get(i);
            if (f != null) {
                handleResult(f, requestCode, resultCode, data);
            }
        }
    }

    /**
     * Depth-first: the fragment receives the result first, then each non-null fragment in its
     * child FragmentManager receives it through recursion.
     */
    private void handleResult(Fragment f, int requestCode,
                              int resultCode, Intent data) {
        f.onActivityResult(requestCode, resultCode, data);// 调用每个Fragment的onActivityResult
        FragmentManager childFragmentManager = f.getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        for (Fragment cf : fragments) {
            if (cf != null) {
                handleResult(cf, requestCode, resultCode, data);
            }
        }
    }

}
