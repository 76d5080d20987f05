/*
 * Fragment counterpart of the activity base: it creates and attaches a presenter in onCreate,
 * inflates and binds the layout and registers with EventBus in onCreateView, and runs initData and
 * initListener in onActivityCreated, once the view exists. onDestroy unregisters and detaches the
 * presenter.
 */
package com.cynetor.ui.base;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment  {


    protected T mPresenter;


    protected abstract T createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        mPresenter=createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }

    public void init() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(provideContentViewId(),container,false);
        ButterKnife.bind(this, v);

        // onCreateView can run again for the same instance when its view is rebuilt, and EventBus
        // throws on a second register, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView(v);
        // Both initView overloads run, the View one first; savedInstanceState may be null.
        initView(savedInstanceState);

        return v;
    }


    protected abstract int provideContentViewId();

    public void initView(Bundle savedInstanceState) {

    }

    public void initView(View v) {

    }

    public void initData() {

    }

    public void initListener() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Subscribe
    public void onEventRefresh(Message msg) {

    }

}
