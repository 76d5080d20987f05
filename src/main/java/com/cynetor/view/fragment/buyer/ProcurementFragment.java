/*
 * Shows a RecyclerView inside a SmartRefreshLayout and leaves the loading to
 * ProcurementFraPresenter, which reaches both views through the getters. The "from" value given to
 * newInstance is read back in initData and passed to the presenter. onResume asks the presenter to
 * refresh each time the fragment resumes, including the first time.
 */
package com.cynetor.view.fragment.buyer;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BaseFragment;
import com.cynetor.ui.presenter.buyer.ProcurementFraPresenter;
import com.cynetor.ui.ui.buyer.ProcurementFrView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProcurementFragment extends BaseFragment<ProcurementFrView, ProcurementFraPresenter> implements ProcurementFrView {
    BaseActivity activity;
    @BindView(R.id.fragment_order)
    RecyclerView fragmentOrder;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity becomes the presenter's context in createPresenter, so the attach must
        // come first; a host that is not a BaseActivity makes the cast throw.
        this.activity = (BaseActivity) context;
    }

    public static ProcurementFragment newInstance(String from) {
        ProcurementFragment newFragment = new ProcurementFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    protected ProcurementFraPresenter createPresenter() {
        return new ProcurementFraPresenter(activity);
    }

    @Override
    public void initData() {
        super.initData();
        // getArguments is non-null only for instances made through newInstance; an instance built
        // another way would throw here.
        mPresenter.initData(getArguments().getString("from"));
    }
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.reFresh();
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
