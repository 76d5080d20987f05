/*
 * Shows a paged bill list for one type, loaded 1-based, in a RecyclerView inside a refresh layout.
 * Pull-to-refresh reloads page 1 and replaces the list; load-more asks for the next page and
 * appends to it. A failed request steps the page back so the same page is asked for again.
 */
package com.cynetor.ui.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.BillBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.MonenyDetailAcView;
import com.cynetor.util.UIhelper;
import com.cynetor.view.adapter.MonenyDetailAcAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MonenyDetailAcPresenter extends BasePresenter<MonenyDetailAcView> {

    MonenyDetailAcAdapter acAdapter;
    private List<BillBean.ItemsBean> items = new ArrayList<>();
    private int page = 1;
    /**
     * Whether the last response reported a page after the current one. Load-more reads it before
     * advancing page.
     */
    private boolean hasMore = true;

    public MonenyDetailAcPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * autoRefresh at the end fires the refresh listener, so the first page is loaded through the
     * same path as a manual refresh.
     */
    public void initData(int type) {
        acAdapter = new MonenyDetailAcAdapter();

        getView().getmoneyRv().setLayoutManager(new LinearLayoutManager(mContext));

        getView().getmoneyRv().setAdapter(acAdapter);

        getView().getRefreshFind().setOnRefreshListener(refreshlayout -> {
            page = 1;
            search(type);
            // The refresh indicator is closed after 1000 ms without waiting for the request to
            // finish.
            getView().getRefreshFind().finishRefresh(1000);
        });
        getView().getRefreshFind().setOnLoadMoreListener(refreshlayout -> {
            // When no further page exists, page stays as it is and only the load-more indicator is
            // closed.
            if (hasMore) {
                page++;
                search(type);

            }
            getView().getRefreshFind().finishLoadMore();

        });
        getView().getRefreshFind().autoRefresh();
    }

    public void search(int type) {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", type);
        ApiRetrofit.getInstance().getBill(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(billBeanBaseBean -> {
            UIhelper.stopLoadingDialog();
            if (billBeanBaseBean.isSuccess()) {
                // total is compared with the page number: total 3 and current_page 2 means more
                // pages exist, while 3 and 3 ends paging.
                if (billBeanBaseBean.getData().getTotal() > billBeanBaseBean.getData().getCurrent_page()) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
                // Page 1 takes the response's own list. Later pages append to that list, so the
                // adapter always receives every row loaded so far.
                if (page == 1) {
                    items.clear();
                    items = billBeanBaseBean.getData().getItems();
                } else {
                    items.addAll((billBeanBaseBean.getData().getItems()));
                }
                acAdapter.setBillBeanList(items);
            } else {
                // Page 1 is never stepped below 1. For example, a failed page 3 sets page back to
                // 2, and the next load-more retries page 3.
                if (page > 1) page--;
                UIhelper.ToastMessage(billBeanBaseBean.getMessage());
            }
        }, throwable -> {
            if (page > 1) page--;
            loginError(throwable);
        });
    }
}
