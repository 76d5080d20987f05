/*
 * Shows a paged goods list with the seckill flag set, in a RecyclerView inside a refresh layout.
 * Refresh resets to page 1 and load-more advances the page while the last response reported more.
 * Each success replaces the list on the first page and otherwise appends. A failed request steps
 * the page back.
 */
package com.cynetor.ui.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.ShopListBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.MsAcView;
import com.cynetor.util.UIhelper;
import com.cynetor.view.adapter.MsAcAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsAcPresenter extends BasePresenter<MsAcView> {
    MsAcAdapter msAcAdapter;

    public MsAcPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * Stays null until a page loads successfully. Load-more appends to it once it has been set.
     */
    private List<ShopListBean.ItemsBean> items;

    private int page = 1;
    /**
     * Updated from the total and current_page of each successful response.
     */
    private boolean hasMore = true;

    /**
     * autoRefresh triggers the refresh listener, which loads page 1 as the first fetch.
     */
    public void initData() {
        msAcAdapter = new MsAcAdapter();

        getView().getmoneyRv().setLayoutManager(new LinearLayoutManager(mContext));

        getView().getmoneyRv().setAdapter(msAcAdapter);
        getView().getrefreshFind().setOnRefreshListener(refreshlayout -> {
            page = 1;
            goodsList();
            // The indicator closes after 1000 ms, independent of the request.
            getView().getrefreshFind().finishRefresh(1000);
        });
        getView().getrefreshFind().setOnLoadMoreListener(refreshlayout -> {
            if (hasMore) {
                page++;
                goodsList();
            }
            getView().getrefreshFind().finishLoadMore();

        });
        getView().getrefreshFind().autoRefresh();
    }

    public void goodsList() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The seckill flag is sent as 1 on every page, so refresh and load-more ask for the same
        // filtered list.
        map.put("is_seckill", 1);
        ApiRetrofit.getInstance().goodsList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(shopListBeanBaseBean -> {
            UIhelper.stopLoadingDialog();
            if (shopListBeanBaseBean.isSuccess()) {
                // For example, total 2 and current_page 1 allows one more load-more, while total 2
                // and current_page 2 stops it.
                if (shopListBeanBaseBean.getData().getTotal() > shopListBeanBaseBean.getData().getCurrent_page()) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
                // If a later page succeeds before any list exists, it is taken as the starting
                // list instead of being appended to null.
                if (page == 1 || items == null) {
                    items = shopListBeanBaseBean.getData().getItems();
                } else {
                    items.addAll((shopListBeanBaseBean.getData().getItems()));
                }
                // An empty result does not reach the adapter, so rows already shown stay on
                // screen.
                if (items.size() > 0)
                    msAcAdapter.setItems(items);
            } else {
                // A failed request returns page to its previous value, but never below 1.
                if (page > 1) page--;
                UIhelper.ToastMessage(shopListBeanBaseBean.getMessage());
            }
        }, throwable -> {
            if (page > 1) page--;
            loginError(throwable);
        });
    }
}
