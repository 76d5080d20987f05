/*
 * Hosts the buyer home screen: a shared title bar, plus a sliding tab strip above a custom view
 * pager. The tab strip and pager are handed to BuyerHomeFrPresenter through the two view getters.
 * onAttach captures the host activity and createPresenter passes it on, so the attach has to
 * happen before the presenter is built. initData hides the left title icon, sets the center title,
 * then asks the presenter to fill in the view.
 */
package com.cynetor.view.fragment.buyer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BaseFragment;
import com.cynetor.ui.presenter.buyer.BuyerHomeFrPresenter;
import com.cynetor.ui.ui.buyer.BuyerHomeFrView;
import com.cynetor.ui.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class BuyerHomeFragment extends BaseFragment<BuyerHomeFrView, BuyerHomeFrPresenter> implements BuyerHomeFrView {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.fragment_slide_tl)
    SlidingTabLayout fragmentSlideTl;
    @BindView(R.id.first_vp)
    CustomViewPager firstVp;
    BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is a BaseActivity; any other host throws ClassCastException at
        // attach time.
        this.activity = (BaseActivity) context;
    }
    /**
     * 得到实例
     */
    public static BuyerHomeFragment newInstance(String from) {
        // The "from" value is kept in the arguments Bundle so it survives fragment re-creation;
        // this class never reads it back.
        BuyerHomeFragment newFragment = new BuyerHomeFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    public void initData() {
        super.initData();
        activityTitleIncludeLeftIv.setVisibility(View.GONE);
        activityTitleIncludeCenterTv.setText("采购");
        // Runs after the title is set, when the bound views exist; the presenter reaches the tab
        // layout and pager through getFragmentSlideTl and getFirstVp.
        mPresenter.InitDatView();
    }

    @Override
    protected BuyerHomeFrPresenter createPresenter() {
        return new BuyerHomeFrPresenter(activity);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.buyerhomefragment;
    }

    @Override
    public SlidingTabLayout getFragmentSlideTl() {
        return fragmentSlideTl;
    }
    @Override
    public CustomViewPager getFirstVp() {
        return firstVp;
    }
}
