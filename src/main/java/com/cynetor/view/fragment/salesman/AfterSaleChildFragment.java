/*
 * Shows one tab of after-sale orders: a RecyclerView in a SmartRefreshLayout that
 * AfterSaleChildFrPresenter fills. The "from" argument picks the presenter's starting number in
 * initData. Search text arrives as an EvenBean on the event bus and goes to the presenter's
 * Refresh. AfterSaleFragment's search button posts such events.
 */
package com.cynetor.view.fragment.salesman;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynetor.R;
import com.cynetor.app.bean.EvenBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BaseFragment;
import com.cynetor.ui.presenter.salesman.AfterSaleChildFrPresenter;
import com.cynetor.ui.ui.salesman.AfterSaleChildFrView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AfterSaleChildFragment extends BaseFragment<AfterSaleChildFrView,AfterSaleChildFrPresenter> implements AfterSaleChildFrView {
    BaseActivity activity;
    @BindView(R.id.fragment_order)
    RecyclerView fragmentOrder;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity= (BaseActivity) context;
    }


    /**
     * Each subscribed instance gets the same EvenBean, so every such tab refreshes with the same
     * text. The text may be an empty string, because the sender trims the search box.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvenBean bean) {
        mPresenter.Refresh(bean.getSearch());
    }

    public static AfterSaleChildFragment newInstance(String from) {
        AfterSaleChildFragment fragment = new AfterSaleChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Maps the tab name to a number: "待处理" gives 2 and any other value gives 1. The argument
        // must be present, or equals throws NullPointerException.
        if(getArguments().getString("from").equals("待处理")){
            mPresenter.initData(2);
        }else {
            mPresenter.initData(1);
        }

    }

    @Override
    protected AfterSaleChildFrPresenter createPresenter() {
        return new AfterSaleChildFrPresenter(activity);
    }

    @Override
    protected int provideContentViewId() {
        // Reuses the fragmentorder layout that FragmentOrder also uses; binding needs it to
        // contain fragment_order and refresh_find.
        return R.layout.fragmentorder;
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
