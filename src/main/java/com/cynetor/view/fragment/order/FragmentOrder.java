/*
 * Shows an order list in a RecyclerView wrapped by a SmartRefreshLayout, with OrderFrPresenter
 * loading and refreshing it. The "from" string given to newInstance travels in the arguments
 * Bundle and is handed to the presenter in initData. Every onResume then asks the presenter to
 * refresh, and the presenter is built with the activity stored in onAttach.
 */
package com.cynetor.view.fragment.order;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BaseFragment;
import com.cynetor.ui.presenter.OrderFrPresenter;
import com.cynetor.ui.ui.OrderFrView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentOrder extends BaseFragment<OrderFrView,OrderFrPresenter> implements OrderFrView {
     BaseActivity activity;
    @BindView(R.id.fragment_order)
    RecyclerView fragmentOrder;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    public static FragmentOrder newInstance(String from) {
        FragmentOrder fragement = new FragmentOrder();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragement.setArguments(bundle);
        return fragement;
    }

    @Override
    public void initData() {
        super.initData();
        // Requires the arguments set by newInstance; a fragment built without them fails here with
        // NullPointerException.
        mPresenter.initData(getArguments().getString("from"));
    }
        @Override
        public void onResume() {
            super.onResume();
            // Runs on every resume, including the first, so the list is refreshed each time the
            // screen comes back into view.
            mPresenter.reFresh();
        }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity= (BaseActivity) context;
    }

    @Override
    protected OrderFrPresenter createPresenter() {
        return new OrderFrPresenter(activity);
    }

    @Override
    protected int provideContentViewId() {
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
