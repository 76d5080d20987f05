/*
 * Shows a paged, pull-to-refresh list of messages of one kind and marks a message read when
 * tapped. initData reads the type extra and wires the list, refresh and load-more listeners;
 * messageList fetches one page through ApiRetrofit on an IO thread and applies it on the main
 * thread, replacing the list for page 1 and appending later pages. The adapter calls change or
 * changeOrder, which mark the message read and then open the order detail or refresh the list.
 * Each return to the screen triggers a fresh load.
 */
package com.cynetor.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.MessageBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.OrderMessageAcPresenter;
import com.cynetor.ui.ui.OrderMessageAcView;
import com.cynetor.util.LogUtils;
import com.cynetor.util.Tools;
import com.cynetor.util.UIUtils;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.mine.OrderDetailActivity;
import com.cynetor.view.adapter.MessageAcAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 一类消息的列表. Extra "type" ("1".."4") 作为 type 传给消息列表接口.
 */
public class OrderMessageActivity extends BaseActivity<OrderMessageAcView, OrderMessageAcPresenter> implements OrderMessageAcView, MessageAcAdapter.ChangeStage {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.fragment_order)
    RecyclerView fragmentOrder;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    /**
     * Blank values, including the text null, send no type filter.
     */
    private String type;
    /**
     * Updated from each successful response; load-more only requests another page while it is
     * true.
     */
    private boolean hasMore = true;
    /**
     * One-based page of the latest request; stepped back when that request fails.
     */
    private int page = 1;
    MessageAcAdapter acAdapter;
    /**
     * The page-1 result list is kept and later pages are appended to it, so the adapter receives
     * the same growing list.
     */
    private List<MessageBean.ItemsBean> items;

    @Override
    protected OrderMessageAcPresenter createPresenter() {
        return new OrderMessageAcPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ordermessageactivity;
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("消息");
        type = getIntent().getStringExtra("type");
        fragmentOrder.setLayoutManager(new LinearLayoutManager(this));
        acAdapter = new MessageAcAdapter();
        fragmentOrder.setAdapter(acAdapter);
        // Refresh restarts at page 1; finishRefresh(1000) ends the animation after a delay whether
        // or not the request has finished.
        refreshFind.setOnRefreshListener(refreshlayout -> {
            page = 1;
            messageList();
            refreshFind.finishRefresh(1000);
        });
        // With no more pages the load-more animation just ends without a request.
        refreshFind.setOnLoadMoreListener(refreshlayout -> {
            if (hasMore) {
                page++;
                messageList();
            }
            refreshFind.finishLoadMore();
        });
        // Routes adapter taps to change and changeOrder.
        acAdapter.setChangeStage(this);
    }

    /**
     * initData starts no request itself; the first load comes from the auto refresh here, since
     * onResume follows creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 从订单详情回来时刷新已读状态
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

    public void messageList() {
        // The dialog is closed again in both the success and error paths.
        UIhelper.showLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        // Captures the page at call time so the callback can tell whether page has moved since,
        // for example after a pull-to-refresh reset it to 1.
        final int requestPage = page;
        map.put("page", requestPage);
        if (!Tools.isEmpty(type)) {
            map.put("type", type);
        }
        ApiRetrofit.getInstance().messageList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        // The total is compared with current_page as a page count: total 5 with
                        // current page 3 leaves more, total 3 with page 3 does not.
                        if (bean.getData().getTotal() > bean.getData().getCurrent_page()) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        // A later-page response that arrives after page was reset to 1 is dropped
                        // instead of being appended to the fresh list.
                        if (requestPage == 1) {
                            items = bean.getData().getItems();
                        } else if (page != 1) {
                            items.addAll(bean.getData().getItems());
                        }
                        acAdapter.setItems(items);
                    } else {
                        // Steps back only if no newer request moved page, so a failed page 3
                        // returns page to 2 and the next load-more retries 3.
                        if (page > 1 && page == requestPage) page--;
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, throwable -> {
                    // Network errors roll back the same way, then loginError reports the message
                    // and closes the dialog.
                    if (page > 1 && page == requestPage) page--;
                    loginError(throwable);
                });
    }

    /**
     * Handles any request error by logging and toasting its localized message and closing the
     * loading dialog.
     */
    protected void loginError(Throwable error) {
        LogUtils.e(error.getLocalizedMessage());
        UIUtils.showToast(error.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }

    /**
     * 标记已读; 有订单id时打开订单详情, 否则刷新列表
     */
    public void changeState(String id, String order_id) {
        // Sends the message id to readMessage; errors go to loginError.
        UIhelper.showLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiRetrofit.getInstance().readMessage(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            UIhelper.stopLoadingDialog();
            if (bean.isSuccess()) {
                // Tools.isEmpty treats the empty string as blank, so change reaches the refresh
                // branch, while a real order id opens the detail screen and the read state
                // refreshes on return through onResume.
                if (!Tools.isEmpty(order_id)) {
                    startActivity(new Intent(this, OrderDetailActivity.class).putExtra("order_id", order_id));
                } else {
                    refreshFind.autoRefresh();
                }
            } else {
                UIhelper.ToastMessage(bean.getMessage());
            }
        }, this::loginError);
    }

    @Override
    public void change(String id) {
        // Passes an empty order id, so marking read is followed by a list refresh.
        changeState(id, "");
    }

    @Override
    public void changeOrder(String id, String order_id) {
        changeState(id, order_id);
    }
}
