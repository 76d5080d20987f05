/*
 * Shows a paged list of purchases for one tab, filtered by the tab title passed to initData.
 * initData maps the title to status and pay_status filters, attaches a BuyerHomeFrAdapter and
 * registers refresh and load-more handlers. Both handlers call orderList with the shared page
 * counter. orderList replaces the list on page 1, appends on later pages and updates hasMore. On
 * failure it rolls page back so the same page is requested again.
 */
package com.cynetor.ui.presenter.buyer;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.PurChasesBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.buyer.ProcurementFrView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.adapter.buyer.BuyerHomeFrAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProcurementFraPresenter extends BasePresenter<ProcurementFrView> {
    /**
     * The combined rows from every page loaded so far. A page-1 response replaces the whole list
     * instead of appending to it.
     */
    private List<PurChasesBean.ItemsBean> items = new ArrayList<>();

    public ProcurementFraPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * The filters sent with each request. An empty string means the filter is left out of the
     * request.
     */
    private String status;
    private String pay_status;

    /**
     * Maps a tab title to filters. For example, "未结算" gives status "" and pay_status "0", while
     * "正在采购" gives status "1". A title not listed here leaves both fields null.
     */
    public void initData(String type) {
        switch (type) {
            case "正在采购":
                status = "1";
                pay_status = "";
                break;
            case "采购完成":
                status = "2";
                pay_status = "";
                break;
            case "全部":
                status = "";
                pay_status = "";
                break;
            case "未结算":
                status = "";
                pay_status = "0";
                break;
        }
        getView().getfragmentOrder().setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BuyerHomeFrAdapter();
        getView().getfragmentOrder().setAdapter(adapter);
        // A pull-to-refresh resets to page 1 before loading. finishRefresh(1000) is called right
        // away, so the refresh indicator does not wait for the response.
        getView().getrefreshFind().setOnRefreshListener(refreshLayout -> {
            page = 1;
            orderList();
            getView().getrefreshFind().finishRefresh(1000);
        });
        // Load-more only advances the page while hasMore is true. In either case the load-more
        // indicator is closed immediately.
        getView().getrefreshFind().setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                page++;
                orderList();
            }
            getView().getrefreshFind().finishLoadMore();
        });
        // Starts the first load through the refresh listener, so page 1 is requested.
        getView().getrefreshFind().autoRefresh();
    }

    public void reFresh() {
        getView().getrefreshFind().autoRefresh();
    }

    BuyerHomeFrAdapter adapter;
    private int page = 1;
    /**
     * Starts as true so that load-more works before the first response arrives.
     */
    private boolean hasMore = true;

    public void orderList() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Leaves out empty filters. On the "全部" tab only page is sent.
        if (!Tools.isEmpty(status)) {
            map.put("status", status);
        }
        if (!Tools.isEmpty(pay_status)) {
            map.put("pay_status", pay_status);
        }
        ApiRetrofit.getInstance().purchases(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(carOrderBeanBaseListBean -> {
                            UIhelper.stopLoadingDialog();
                            if (carOrderBeanBaseListBean.isSuccess()) {
                                // hasMore is true only when total is greater than current_page.
                                // For example, total 3 and current_page 2 allow one more load,
                                // while total 2 and current_page 2 stop further loads.
                                if (carOrderBeanBaseListBean.getData().getTotal() > carOrderBeanBaseListBean.getData().getCurrent_page()) {
                                    hasMore = true;
                                } else {
                                    hasMore = false;
                                }
                                // Page 1 takes the response list as it is. Later pages are
                                // appended to items, so the adapter always receives every row
                                // loaded so far.
                                if (page == 1) {
                                    items = carOrderBeanBaseListBean.getData().getItems();
                                } else {
                                    items.addAll(carOrderBeanBaseListBean.getData().getItems());
                                }
                                adapter.setItems(items);
                            } else {
                                // Undoes the increment made by load-more, so the next load-more
                                // asks for the same page again. For example, if page 3 fails, page
                                // goes back to 2 and the next attempt requests 3.
                                if (page > 1) {
                                    page--;
                                }
                                UIhelper.ToastMessage(carOrderBeanBaseListBean.getMessage());
                            }
                        }
                , throwable -> {
                            // A network error rolls the page back the same way before passing it
                            // to loginError.
                            if (page > 1) {
                                page--;
                            }
                            loginError(throwable);
                        });
    }

}
