/*
 * Nearby-customer list that fetches customers around the last stored location and shows them
 * through a NearClientAdapter. initData sets up the list and a pull-to-refresh whose listener
 * calls nearby(), then triggers one refresh so the first load runs through the same path. nearby()
 * reads the "lat" and "log" preferences written by SalesmanMainActivity's location callback, sends
 * the request off the main thread, and on success replaces the adapter's list with the returned
 * rows, otherwise showing the server message or the error.
 */
package com.cynetor.view.activity.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.salesman.NearClientAcPresenter;
import com.cynetor.ui.ui.salesman.NearClientAcView;
import com.cynetor.util.LogUtils;
import com.cynetor.util.Tools;
import com.cynetor.util.UIUtils;
import com.cynetor.util.UIhelper;
import com.cynetor.view.adapter.salesman.NearClientAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 附近客户: 按保存的定位 ("lat" "log") 取附近的客户, 下拉刷新.
 */
public class NearClientActivity extends BaseActivity<NearClientAcView, NearClientAcPresenter> implements NearClientAcView {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.fragment_order)
    RecyclerView fragmentOrder;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    /**
     * Created in initData; nearby() must not run before then, since its response writes into this
     * adapter.
     */
    NearClientAdapter acAdapter;

    @Override
    protected NearClientAcPresenter createPresenter() {
        return new NearClientAcPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.nearclientactivity;
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("附近客户");
        fragmentOrder.setLayoutManager(new LinearLayoutManager(this));
        acAdapter = new NearClientAdapter();
        fragmentOrder.setAdapter(acAdapter);
        refreshFind.setOnRefreshListener(refreshlayout -> {
            nearby();
            // The refresh indicator closes after 1000 ms whatever the request does; the loading
            // dialog follows the request instead.
            refreshFind.finishRefresh(1000);
        });
        refreshFind.autoRefresh();
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    /**
     * 附近客户列表, 没有定位时不带经纬度
     */
    public void nearby() {
        // Every outcome of the request closes this dialog: success, a failure message, or
        // loginError.
        UIhelper.showLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        String lat = Tools.getSharedPreferencesValues(MyApp.applicationContext, "lat");
        String log = Tools.getSharedPreferencesValues(MyApp.applicationContext, "log");
        // Each coordinate is added on its own, so with only one stored the request carries just
        // that one.
        if (!Tools.isEmpty(lat)) {
            map.put("lat", lat);
        }
        if (!Tools.isEmpty(log)) {
            map.put("log", log);
        }
        // The network call runs on the io scheduler and the result arrives on the main thread,
        // where the adapter may be changed.
        ApiRetrofit.getInstance().nearby(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        // Replaces the whole list rather than appending to it.
                        acAdapter.setList(bean.getRows());
                    } else {
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, this::loginError);
    }

    /**
     * Handles a thrown request failure: logs and toasts its message, then closes the dialog opened
     * in nearby().
     */
    protected void loginError(Throwable e) {
        LogUtils.e(e.getLocalizedMessage());
        UIUtils.showToast(e.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }
}
