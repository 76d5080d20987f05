/*
 * Hosts the supply-order screen: a titled header, a search box and a tab strip over a pager
 * holding three SupplyHomeChildFragment pages, one per label in names. initData fills the labels
 * before initTab builds pages from them. The search button broadcasts the keyword on EventBus
 * instead of calling a page directly, so every subscribed page refreshes.
 */
package com.cynetor.view.fragment.supply;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.app.base.StateBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BaseFragment;
import com.cynetor.ui.presenter.supply.SupplyHomeFrPresenter;
import com.cynetor.ui.ui.supply.SupplyHomeFrView;
import com.cynetor.ui.widget.CustomViewPager;
import com.cynetor.util.Tools;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SupplyHomeFragment extends BaseFragment<SupplyHomeFrView, SupplyHomeFrPresenter>
        implements SupplyHomeFrView {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.searchkey)
    EditText searchkey;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.fragment_slide_tl)
    SlidingTabLayout fragmentSlideTl;
    @BindView(R.id.first_vp)
    CustomViewPager firstVp;

    /**
     * Tab labels; each label is both the visible tab title and the "from" argument of its page.
     */
    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    public static SupplyHomeFragment newInstance(String from) {
        SupplyHomeFragment fragment = new SupplyHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        viewListener();
        // Must be filled before initTab runs, since it reads indexes 0 to 2.
        names.add("未送货");
        names.add("未结算");
        names.add("全部");
        activityTitleIncludeLeftIv.setVisibility(View.GONE);
        activityTitleIncludeCenterTv.setText("供货单");
        initTab();
    }

    /**
     * The keyword is trimmed; if it is empty a toast asks for an order id and nothing is posted.
     * Otherwise a StateBean carrying it goes to the default EventBus, where the child pages pick
     * it up.
     */
    @OnClick({R.id.search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                String keyword = searchkey.getText().toString().trim();
                if (Tools.isEmpty(keyword)) {
                    Toast.makeText(activity, "请输入供货单ID", Toast.LENGTH_SHORT).show();
                    return;
                }

                StateBean stateBean = new StateBean();

                stateBean.setKeyword(keyword);

                EventBus.getDefault().post(stateBean);

                break;
        }
    }

    private void viewListener() {
        // Placeholder listener; initTab replaces it with the one that resizes titles.
        fragmentSlideTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        firstVp.setPagingEnabled(false);
    }

    /**
     * Copies the labels into an array for the tab titles and builds one page per label; names
     * needs at least three entries or get(2) throws IndexOutOfBoundsException.
     */
    private void initTab() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            String info = names.get(i);
            list.add(info);
        }
        String[] mDatas = getArr(list);
        // Cleared first so a repeated call does not stack extra pages.
        mFragments.clear();

        mFragments.add(SupplyHomeChildFragment.newInstance(names.get(0)));
        mFragments.add(SupplyHomeChildFragment.newInstance(names.get(1)));
        mFragments.add(SupplyHomeChildFragment.newInstance(names.get(2)));

        fragmentSlideTl.setViewPager(firstVp, mDatas, getActivity(), mFragments);
        fragmentSlideTl.setCurrentTab(0);
        // Installed after setCurrentTab(0), so that call reaches only the placeholder listener;
        // selecting position 1 sets title 1 to size 15 and titles 0 and 2 to size 14.
        fragmentSlideTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position1) {
                for (int i = 0; i < names.size(); i++) {
                    if (position1 == i) {
                        fragmentSlideTl.getTitleView(i).setTextSize(15);
                    } else {
                        fragmentSlideTl.getTitleView(i).setTextSize(14);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Enlarges the first title by hand, since no select callback of this listener ran for the
        // initial tab.
        fragmentSlideTl.getTitleView(0).setTextSize(15);
    }

    /**
     * Copies the list into a String array of equal length; an empty list gives an empty array.
     */
    public static String[] getArr(List<String> list) {
        String[] stringArr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            stringArr[i] = list.get(i);
        }
        return stringArr;
    }

    @Override
    protected SupplyHomeFrPresenter createPresenter() {
        return new SupplyHomeFrPresenter(activity);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.supplyhomefragment;
    }
}
