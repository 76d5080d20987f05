/*
 * Runs a list screen with a refresh layout, a check box, price and pay labels and an edit control,
 * all bound from fragment_car, and hands these views to a CarFgPresenter through the CarFgView
 * getters. createPresenter builds the presenter from the activity captured in onAttach, so
 * onAttach must run before createPresenter. initData starts the presenter's own loading. An
 * EventBus message of exactly "Refresh" makes the presenter reload, and a tap on bj_tv calls the
 * presenter's editor.
 */
package com.cynetor.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BaseFragment;
import com.cynetor.ui.presenter.CarFgPresenter;
import com.cynetor.ui.ui.CarFgView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_Car extends BaseFragment<CarFgView, CarFgPresenter> implements CarFgView {
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.bj_tv)
    TextView bjTv;
    @BindView(R.id.car_rv)
    RecyclerView carRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.car_check)
    CheckBox carCheck;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.prce_tv)
    TextView prceTv;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    /**
     * Host activity, cast in onAttach. It stays null until then, and the cast throws
     * ClassCastException if the host is not a BaseActivity.
     */
    BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    /**
     * Stores str under the key "from" in the arguments bundle. Android keeps that bundle when it
     * re-creates the fragment, which it does not do for constructor parameters.
     */
    public static Fragment_Car newInstance(String str) {
        Fragment_Car f1 = new Fragment_Car();
        Bundle bundle = new Bundle();
        bundle.putString("from", str);
        f1.setArguments(bundle);
        return f1;
    }


    @Override
    public void initData() {
        super.initData();

        mPresenter.initData();


    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this on the main thread. Any string other than
     * "Refresh" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String localMessage) {
        if (localMessage.equals("Refresh")) {
            mPresenter.Refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_car;
    }

    @OnClick(R.id.bj_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bj_tv:
                mPresenter.editor(1);
                break;
        }
    }

    @Override
    protected CarFgPresenter createPresenter() {
        return new CarFgPresenter(activity);
    }

    /**
     * These getters let the presenter reach the bound views through CarFgView. Each returns null
     * once the binding's unbind has cleared the fields.
     */
    @Override
    public RecyclerView getCarRv() {
        return carRv;
    }

    @Override
    public TextView geTbjTv() {
        return bjTv;
    }

    @Override
    public TextView getPayTv() {
        return payTv;
    }

    @Override
    public SmartRefreshLayout getRefreshFind() {
        return refreshFind;
    }

    @Override
    public CheckBox getCarCheck() {
        return carCheck;
    }

    @Override
    public TextView getPrceTv() {
        return prceTv;
    }
}
