/*
 * Shows one tab of supply orders: the tab label given at creation is handed to the presenter on
 * every resume, and the presenter works with the bound RecyclerView and SmartRefreshLayout through
 * the two getters. Keyword events from EventBus set the presenter's keyword and trigger a refresh,
 * so a search typed in the parent screen reaches each child tab that receives the event.
 */
package com.cynetor.view.fragment.supply;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynetor.R;
import com.cynetor.app.base.StateBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BaseFragment;
import com.cynetor.ui.presenter.supply.SupplyHomeChildFrPresenter;
import com.cynetor.ui.ui.supply.SupplyHomeChildFrView;
import com.cynetor.util.Tools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupplyHomeChildFragment extends BaseFragment<SupplyHomeChildFrView, SupplyHomeChildFrPresenter>
        implements SupplyHomeChildFrView {

    BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a BaseActivity; createPresenter passes this
        // reference on to the presenter.
        activity = (BaseActivity) context;
    }

    public static SupplyHomeChildFragment newInstance(String from) {
        SupplyHomeChildFragment fragment = new SupplyHomeChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs on the main thread; an empty keyword, as judged by Tools.isEmpty, leaves the list
     * untouched, otherwise each receiving tab refreshes with the same keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StateBean stateBean) {
        if (!Tools.isEmpty(stateBean.getKeyword())) {
            mPresenter.setKeyword(stateBean.getKeyword());
            mPresenter.Refresh();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-initialises on every resume, not only the first; the "from" argument exists only when
        // the fragment was built through newInstance.
        mPresenter.initData(getArguments().getString("from"));
    }

    @BindView(R.id.fragment_order)
    RecyclerView fragmentOrder;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    @Override
    protected SupplyHomeChildFrPresenter createPresenter() {
        return new SupplyHomeChildFrPresenter(activity);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragmentorder;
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
