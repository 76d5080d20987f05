/*
 * Shows a paged list of messages and lets the user open order-message lists by category or mark
 * one message read. Pulling to refresh resets page to 1 and calls orderList, which either replaces
 * items or appends to them and then pushes the list to MessageAcAdapter. The adapter calls back
 * through ChangeStage, and changeState sends the read request, then opens an order detail or
 * reloads the list. page, hasMore and items are shared by the refresh handlers and the response
 * callbacks, and both run on the main thread.
 */
package com.cynetor.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.MessageBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.MessageAcPresenter;
import com.cynetor.ui.ui.MessageAcView;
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

public class MessageActivity extends BaseActivity<MessageAcView, MessageAcPresenter> implements MessageAcView, MessageAcAdapter.ChangeStage {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.dfk_layout)
    LinearLayout dfkLayout;
    @BindView(R.id.dsh_layout)
    LinearLayout dshLayout;
    @BindView(R.id.ywc_layout)
    LinearLayout ywcLayout;
    @BindView(R.id.all_layout)
    LinearLayout allLayout;
    @BindView(R.id.title2_layout)
    LinearLayout title2Layout;
    @BindView(R.id.fragment_order)
    RecyclerView fragmentOrder;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    @Override
    protected MessageAcPresenter createPresenter() {
        return new MessageAcPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.messageactivity;
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("\u6d88\u606f");
        fragmentOrder.setLayoutManager(new LinearLayoutManager(this));
        acAdapter = new MessageAcAdapter();
        fragmentOrder.setAdapter(acAdapter);
        // finishRefresh(1000) ends the pull animation after a fixed one-second delay, whether or
        // not the request has answered by then.
        refreshFind.setOnRefreshListener(refreshlayout -> {
            page = 1;
            orderList();
            refreshFind.finishRefresh(1000);
        });
        refreshFind.setOnLoadMoreListener(refreshlayout -> {
            // When hasMore is false, page stays as it is and no request is made, but
            // finishLoadMore still runs so the footer stops.
            if (hasMore) {
                page++;
                orderList();
            }
            refreshFind.finishLoadMore();
        });
        acAdapter.setChangeStage(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground fires the refresh listener, so the list reloads from page
        // 1, for example after coming back from OrderDetailActivity.
        refreshFind.autoRefresh();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.dfk_layout, R.id.dsh_layout, R.id.ywc_layout, R.id.all_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            // Each category row opens OrderMessageActivity with its type as a string, from "1" for
            // dfk_layout to "4" for all_layout.
            case R.id.dfk_layout:
                startActivity(new Intent(this, OrderMessageActivity.class).putExtra("type", "1"));
                break;
            case R.id.dsh_layout:
                startActivity(new Intent(this, OrderMessageActivity.class).putExtra("type", "2"));
                break;
            case R.id.ywc_layout:
                startActivity(new Intent(this, OrderMessageActivity.class).putExtra("type", "3"));
                break;
            case R.id.all_layout:
                startActivity(new Intent(this, OrderMessageActivity.class).putExtra("type", "4"));
                break;
        }
    }

    private boolean hasMore = true;
    private int page = 1;
    MessageAcAdapter acAdapter;
    /**
     * After page 1 this is the list object taken from the response itself, and later pages are
     * appended to it.
     */
    private List<MessageBean.ItemsBean> items;

    public void orderList() {
        UIhelper.showLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        ApiRetrofit.getInstance().messageList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        // Example: total 3 with current_page 2 leaves hasMore true; at
                        // current_page 3 it turns false, and later load-more pulls send no
                        // request.
                        if (bean.getData().getTotal() > bean.getData().getCurrent_page()) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        // Page 1 replaces the list so that a refresh drops earlier pages; items ==
                        // null covers a load-more that answers before any first page.
                        if (page == 1 || items == null) {
                            items = bean.getData().getItems();
                        } else {
                            items.addAll(bean.getData().getItems());
                        }
                        acAdapter.setItems(items);
                    } else {
                        // Stepping back makes the next load-more retry the failed page: if page 2
                        // fails, page drops to 1 and the next pull asks for 2 again.
                        if (page > 1) page--;
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, throwable -> {
                    if (page > 1) page--;
                    loginError(throwable);
                });
    }

    /**
     * Shared error path for both requests: it logs and toasts the throwable's message and closes
     * the loading dialog opened before the call.
     */
    protected void loginError(Throwable error) {
        LogUtils.e(error.getLocalizedMessage());
        UIUtils.showToast(error.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }

    /**
     * If Tools.isEmpty rejects the order id, a successful read leads to a full list reload instead
     * of navigation. A failed response only shows its message.
     */
    public void changeState(String id, String order_id) {
        UIhelper.showLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiRetrofit.getInstance().readMessage(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            UIhelper.stopLoadingDialog();
            if (bean.isSuccess()) {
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
        changeState(id, "");
    }

    @Override
    public void changeOrder(String id, String order_id) {
        changeState(id, order_id);
    }
}
