/*
 * Runs the home screen: a banner, three RecyclerViews, a search bar, title icons and a refresh
 * layout, all bound from fragment_home. These views reach a HomeFgPresenter through the HomeFgView
 * getters, and createPresenter builds that presenter from the activity stored in onAttach.
 * initData and onResume share the static FirstShow flag, so the phone, category and home requests
 * in onResume run at most once each time the flag is true. Taps on the phone icon, search bar,
 * message icon and ms layout each map to one presenter call.
 */
package com.cynetor.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BaseFragment;
import com.cynetor.ui.presenter.HomeFgPresenter;
import com.cynetor.ui.ui.HomeFgView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class Fragment_Home extends BaseFragment<HomeFgView, HomeFgPresenter> implements HomeFgView {
    @BindView(R.id.phone_iv)
    ImageView phoneIv;
    @BindView(R.id.search_edt)
    TextView searchEdt;
    @BindView(R.id.message_iv)
    ImageView messageIv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.home_class_rv)
    RecyclerView homeClassRv;
    @BindView(R.id.class_layout)
    RelativeLayout classLayout;
    @BindView(R.id.ms_rv)
    RecyclerView msRv;
    @BindView(R.id.ms_layout)
    RelativeLayout msLayout;
    @BindView(R.id.home_rv)
    RecyclerView homeRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    /**
     * Static, so every Fragment_Home instance shares one flag and it outlives any single fragment.
     * Because it is public, other code can set it back to true to make the next onResume repeat
     * the requests.
     */
    public static boolean FirstShow = true;
    @BindView(R.id.parent_v)
    RelativeLayout parent_v;
    private BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Override
    public void initData() {
        super.initData();
        // Clearing the flag here keeps a later onResume from repeating the requests, unless
        // FirstShow is set true again.
        FirstShow = false;
        mPresenter.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This branch runs only when the flag is still true at resume: either resume came before
        // initData, or the flag was reset. The flag is cleared after the three requests, so the
        // next resume skips them.
        if (FirstShow) {
            mPresenter.getPhone();
            mPresenter.getCate();
            mPresenter.getHome();
            FirstShow = false;
        }
    }

    public static Fragment_Home newInstance(String str) {
        Fragment_Home mainActivity = new Fragment_Home();
        Bundle bundle = new Bundle();
        bundle.putString("from", str);
        mainActivity.setArguments(bundle);
        return mainActivity;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomeFgPresenter createPresenter() {
        return new HomeFgPresenter(activity);
    }

    @Override
    public XBanner getXbanner() {
        return xbanner;
    }

    @Override
    public RecyclerView getMsRv() {
        return msRv;
    }

    @Override
    public RecyclerView getHomeClassRv() {
        return homeClassRv;
    }

    @Override
    public RecyclerView getHomeRv() {
        return homeRv;
    }

    @Override
    public SmartRefreshLayout getRefreshFind() {
        return refreshFind;
    }

    @Override
    public TextView getSearchEdt() {
        return searchEdt;
    }

    @OnClick({R.id.phone_iv, R.id.search_edt, R.id.message_iv, R.id.ms_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_iv:
                // Passes the root layout parent_v and the host activity to showPOp.
                mPresenter.showPOp(parent_v, activity);
                break;
            case R.id.search_edt:
                mPresenter.startSearchAc();
                break;
            case R.id.message_iv:
                mPresenter.startMessage();
                break;
            case R.id.ms_layout:
                mPresenter.startMs();
                break;
        }
    }

}
