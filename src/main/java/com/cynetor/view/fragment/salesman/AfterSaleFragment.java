/*
 * Hosts the after-sale orders screen: a title bar, a search box, and a SlidingTabLayout over a
 * CustomViewPager, which AfterSaleFrPresenter reaches through the two getters. initData hides the
 * left title icon, sets the title to "售后订单" and starts the presenter. Tapping search_tv posts the
 * trimmed search box text as an EvenBean on the default EventBus. AfterSaleChildFragment
 * subscribes to that event type and refreshes with the text, so the tabs learn the query through
 * the bus rather than by direct calls.
 */
package com.cynetor.view.fragment.salesman;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.app.bean.EvenBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BaseFragment;
import com.cynetor.ui.presenter.salesman.AfterSaleFrPresenter;
import com.cynetor.ui.ui.salesman.AfterSaleFrView;
import com.cynetor.ui.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import org.greenrobot.eventbus.EventBus;

public class AfterSaleFragment extends BaseFragment<AfterSaleFrView,AfterSaleFrPresenter> implements AfterSaleFrView {
    BaseActivity activity;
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
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity= (BaseActivity) context;
    }

    public static AfterSaleFragment newInstance(String from) {
        AfterSaleFragment fragment = new AfterSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData() {
        super.initData();
        activityTitleIncludeLeftIv.setVisibility(View.GONE);
        activityTitleIncludeCenterTv.setText("售后订单");
        mPresenter.initData();

    }

    /**
     * Only search_tv is wired to this handler, so the switch has a single case; any other id does
     * nothing.
     */
    @OnClick({R.id.search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                // Trimming means "  abc " is sent as "abc", and input of only spaces is sent as an
                // empty string.
                String search=searchkey.getText().toString().trim();
                EvenBean bean = new EvenBean();
                bean.setSearch(search);
                // Clicks run on the main thread and the subscriber uses ThreadMode.MAIN, so
                // EventBus calls the subscribers directly during this post.
                EventBus.getDefault().post(bean);
                break;
        }
    }
    @Override
    protected AfterSaleFrPresenter createPresenter() {
        // Uses the activity stored in onAttach, so it relies on being called after attachment.
        return new AfterSaleFrPresenter(activity);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.aftersalefragment;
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
