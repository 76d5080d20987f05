/*
 * Runs a category screen with three RecyclerViews, a search bar, title icons and a refresh layout,
 * all bound from fragment_class. These views are handed to a HomeClassPresenter through the
 * ClassFgView getters. createPresenter builds the presenter from the activity stored in onAttach,
 * so onAttach must come first. initData starts the presenter's loading, and an EventBus StateBean
 * that carries a class id asks the presenter to refresh for that id.
 */
package com.cynetor.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynetor.R;
import com.cynetor.app.base.StateBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BaseFragment;
import com.cynetor.ui.presenter.HomeClassPresenter;
import com.cynetor.ui.ui.ClassFgView;
import com.cynetor.util.Tools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_Class extends BaseFragment<ClassFgView, HomeClassPresenter> implements ClassFgView {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.search_edt)
    TextView searchEdt;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.message_iv)
    TextView messageIv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.one_class_rv)
    RecyclerView oneClassRv;
    @BindView(R.id.two_class_rv)
    RecyclerView twoClassRv;
    @BindView(R.id.three_class_rv)
    RecyclerView threeClassRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    /**
     * Host activity, cast in onAttach. It is null before attach, and the cast fails for a host
     * that is not a BaseActivity.
     */
    private BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.initData();
    }

    /**
     * EventBus delivers this on the main thread. Events whose class id Tools.isEmpty treats as
     * empty are dropped, so only StateBeans that carry an id reach Refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StateBean dataBean) {
        if (!Tools.isEmpty(dataBean.getClass_id())) {
            mPresenter.Refresh(dataBean.getClass_id());
        }
    }

    /**
     * str is saved under "from" in the arguments bundle, which survives fragment re-creation.
     */
    public static Fragment_Class newInstance(String str) {
        Fragment_Class f1 = new Fragment_Class();
        Bundle bundle = new Bundle();
        bundle.putString("from", str);
        f1.setArguments(bundle);
        return f1;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_class;
    }

    @Override
    protected HomeClassPresenter createPresenter() {
        return new HomeClassPresenter(activity);
    }

    /**
     * Getters for the presenter. After unbind they return null because the binding clears these
     * fields.
     */
    @Override
    public RecyclerView getOneClassRv() {
        return oneClassRv;
    }

    @Override
    public RecyclerView getTwoClassRv() {
        return twoClassRv;
    }

    @Override
    public RecyclerView getThreeClassRv() {
        return threeClassRv;
    }

    @Override
    public TextView getSearchEdt() {
        return searchEdt;
    }

    @Override
    public ImageView getCloseIv() {
        return closeIv;
    }

    @Override
    public TextView getMessageIv() {
        return messageIv;
    }

    @Override
    public SmartRefreshLayout getRefreshFind() {
        return refreshFind;
    }
}
