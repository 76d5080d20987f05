/*
 * Hosts a tabbed screen for delivery merchants: a sliding tab strip above a view pager, both
 * handed to the presenter through the view-interface getters so the presenter can fill them. The
 * fragment keeps the attaching activity and builds its presenter with it. initData sets up the
 * title bar and then asks the presenter to initialise the views. Tapping the right-hand title text
 * calls the presenter's showTime.
 */
package com.cynetor.view.fragment.salesman;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BaseFragment;
import com.cynetor.ui.presenter.salesman.MotormanParentFrPresenter;
import com.cynetor.ui.ui.salesman.MotormanParentFrView;
import com.cynetor.ui.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class MotormanParentFragment extends BaseFragment<MotormanParentFrView, MotormanParentFrPresenter> implements MotormanParentFrView {
    @BindView(R.id.fragment_slide_tl)
    SlidingTabLayout fragmentSlideTl;
    @BindView(R.id.first_vp)
    CustomViewPager firstVp;
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.search_edt)
    TextView searchEdt;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.message_iv)
    TextView messageIv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    private BaseActivity activity;

    /**
     * Factory that stores the given type under the "from" argument key. No other state is set on
     * the new fragment.
     */
    public static MotormanParentFragment newInstance(String type) {
        MotormanParentFragment fragment = new MotormanParentFragment();
        Bundle args = new Bundle();
        args.putString("from", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host activity extends BaseActivity; any other host throws
        // ClassCastException here.
        this.activity = (BaseActivity) context;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.motormanparentfragment;
    }

    @Override
    protected MotormanParentFrPresenter createPresenter() {
        // The presenter receives the activity that onAttach saved.
        return new MotormanParentFrPresenter(activity);
    }

    @Override
    public SlidingTabLayout getFragmentSlideTl() {
        return fragmentSlideTl;
    }

    @Override
    public CustomViewPager getFirstVp() {
        return firstVp;
    }

    @Override
    public void initData() {
        super.initData();
        // Sets up the title bar: no left icon, a centre title of "配送商户" (delivery merchants), and
        // a right-hand text of "筛选" (filter), which is the view onViewClicked listens to.
        activityTitleIncludeLeftIv.setVisibility(View.GONE);
        activityTitleIncludeCenterTv.setText("配送商户");
        activityTitleIncludeRightTv.setText("筛选");
        // 初始化view
        mPresenter.InitDatView();
    }

    @OnClick({R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_right_tv: {
                // Only the right title text is bound to this handler, so this case is the only one
                // that can fire.
                mPresenter.showTime();
            }
            break;
        }
    }
}
