/*
 * Shows an order list in a RecyclerView inside a SmartRefreshLayout, with MotormanFrPresenter
 * doing the loading. The presenter gets the activity stored in onAttach and reaches the views
 * through the two getters. Data is reloaded through mPresenter.initData on each onResume. A
 * StateBean with keyword "筛选" arriving on the event bus asks the presenter for orders of that
 * bean's class id.
 */
package com.cynetor.view.fragment.motorman;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynetor.R;
import com.cynetor.app.base.StateBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BaseFragment;
import com.cynetor.ui.presenter.MotormanFrPresenter;
import com.cynetor.ui.ui.MotormanFrView;
import com.cynetor.util.Tools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MotormanFragement extends BaseFragment<MotormanFrView,MotormanFrPresenter>
        implements MotormanFrView {
    private BaseActivity activity;
    @BindView(R.id.fragment_order)
    RecyclerView fragmentOrder;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    public static MotormanFragement newInstance(String from) {
        MotormanFragement fragement = new MotormanFragement();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragement.setArguments(bundle);
        return fragement;
    }

    /**
     * Runs on the main thread whenever a StateBean is delivered here. An empty keyword, or any
     * keyword other than "筛选", does nothing; with "筛选" the bean's getClass_id() value goes
     * straight to mPresenter.orderList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StateBean bean) {
        if(!Tools.isEmpty(bean.getKeyword())){
       if(bean.getKeyword().equals("筛选")){
           mPresenter.orderList(bean.getClass_id());
       }
        }

    }
    @Override
    public void initData() {
        super.initData();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reloads the list, not only the first
        // time it is shown.
        mPresenter.initData();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        activity= (BaseActivity) context;
    }

    @Override
    protected MotormanFrPresenter createPresenter() {
        return new MotormanFrPresenter(activity);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.motormanfragement;
    }

    @Override
    public RecyclerView getFragmentOrder() {
        return fragmentOrder;
    }

    @Override
    public SmartRefreshLayout getrefreshFind() {
        return refreshFind;
    }
}
