/*
 * Shows the "询价" list screen: a fragment with a RecyclerView, a SmartRefreshLayout and a shared
 * title bar, and it hands list loading to XunJiaFrPresenter. onAttach stores the host activity,
 * and createPresenter passes that activity to the presenter. initData sets up the title and then
 * starts the presenter. The presenter reaches the list and refresh views back through the two
 * getters of XunJiaFrView.
 */
package com.cynetor.view.fragment.buyer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BaseFragment;
import com.cynetor.ui.presenter.buyer.XunJiaFrPresenter;
import com.cynetor.ui.ui.buyer.XunJiaFrView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XunJiaFragment extends BaseFragment<XunJiaFrView,XunJiaFrPresenter> implements XunJiaFrView {
    BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other Context makes this cast throw
        // ClassCastException.
        activity= (BaseActivity) context;
    }
    @BindView(R.id.fragment_order)
    RecyclerView fragmentOrder;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;

    /**
     * Stores the "from" value in the arguments Bundle, which Android keeps and restores when it
     * recreates the fragment.
     */
    public static XunJiaFragment newInstance(String from) {
        XunJiaFragment fragment = new XunJiaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initData() {
        super.initData();
        // The title bar comes from a shared layout, so this screen hides its left icon and sets
        // the centre text to "询价" before the presenter loads data.
        activityTitleIncludeLeftIv.setVisibility(View.GONE);
        activityTitleIncludeCenterTv.setText("询价");
        mPresenter.initData();
    }


    @Override
    protected XunJiaFrPresenter createPresenter() {
        // Passes the activity stored by onAttach, so it relies on being called after attachment;
        // before that the field is still null.
        return new XunJiaFrPresenter(activity);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.xunjiafragment;
    }

    @Override
    public RecyclerView getfragmentOrder() {
        return fragmentOrder;
    }

    @Override
    public SmartRefreshLayout getrefreshFind() {
        return refreshFind;
    }
}
