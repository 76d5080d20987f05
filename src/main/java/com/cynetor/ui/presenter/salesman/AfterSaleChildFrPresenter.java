/*
 * Drives one paged after-sale list whose status filter is the int given to initData. initData
 * wires the RecyclerView and the refresh layout, then starts an auto refresh. Each refresh or
 * load-more gesture calls orderList, which sends page, status and an optional keyword to saleList.
 * orderList then replaces or extends items and hands the list to the adapter. page, hasMore and
 * keyword are shared between the gesture listeners and the request callbacks, so Refresh(keyword)
 * changes the next request's filter before it triggers the reload.
 */
package com.cynetor.ui.presenter.salesman;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.AfterSaleBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.salesman.AfterSaleChildFrView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.adapter.salesman.AfterSaleChildFrAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AfterSaleChildFrPresenter extends BasePresenter<AfterSaleChildFrView> {
    AfterSaleChildFrAdapter afterSaleChildFrAdapter;
    private List<AfterSaleBean.ItemsBean> items = new ArrayList<>();
    private int page = 1;
    private boolean hasMore = true;
    private String keyword;

    public AfterSaleChildFrPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * item is captured by both listeners and sent as "status" on every request, so one presenter
     * instance always serves one status.
     */
    public void initData(int item) {

        afterSaleChildFrAdapter = new AfterSaleChildFrAdapter();
        getView().getFragmentOrder().setLayoutManager(new LinearLayoutManager(mContext));
        getView().getFragmentOrder().setAdapter(afterSaleChildFrAdapter);

        getView().getrefreshFind().setOnRefreshListener(refreshLayout -> {
            page = 1;
            orderList(item);
            ((AfterSaleChildFrView) getView()).getrefreshFind().finishRefresh(1000);
        });
        getView().getrefreshFind().setOnLoadMoreListener(refreshLayout -> {
            // When hasMore is false, no request is made and no page is consumed, but the footer is
            // still closed below.
            if (hasMore) {
                page++;
                orderList(item);
            }
            ((AfterSaleChildFrView) getView()).getrefreshFind().finishLoadMore();
        });
        // Triggers the refresh listener above, so the first page load goes through the same path
        // as a pull-to-refresh.
        getView().getrefreshFind().autoRefresh();


    }

    /**
     * Stores the keyword and lets autoRefresh reset page to 1, so a new search never appends to
     * results of an older one.
     */
    public void Refresh(String keyword) {
        this.keyword = keyword;
        getView().getrefreshFind().autoRefresh();
    }

    public void orderList(int item) {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Empty or null keywords are left out of the request entirely rather than sent as blank
        // values.
        if (!Tools.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        map.put("status", item);

        ApiRetrofit.getInstance().saleList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseBean -> {
                    UIhelper.stopLoadingDialog();
                    if (listBaseBean.isSuccess()) {

                        // The server's total is compared with current_page: total 3 and
                        // current_page 2 gives hasMore true, while total 2 and current_page 2
                        // stops further load-more requests.
                        if (listBaseBean.getData().getTotal() > listBaseBean.getData().getCurrent_page()) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        // Page 1 takes the server's list as the new items, dropping everything
                        // shown before; later pages append to it.
                        if (page == 1)
                            items = listBaseBean.getData().getItems();
                        else {
                            items.addAll(listBaseBean.getData().getItems());
                        }
                        afterSaleChildFrAdapter.setItems(items);

                    } else {
                        // A failed load rolls page back so the next load-more asks for the same
                        // page again; page 1 is never decremented below 1.
                        if (page > 1) page--;
                        UIhelper.ToastMessage(listBaseBean.getMessage());
                    }
                }, throwable -> {
                    if (page > 1) page--;
                    loginError(throwable);
                });


    }
}
