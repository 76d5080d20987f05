/*
 * Drives a paged, searchable client list and caches the salesman's own record. initData attaches
 * the adapter, sets a refresh listener that restarts from page 1 and a load-more listener that
 * advances page while hasMore holds, then triggers a refresh and calls Detail. orderList sends
 * page, keyword and sort, keeps hasMore from the response and hands the growing items list to the
 * adapter; failures step page back. search stores new criteria and refreshes, so results start
 * again from page 1.
 */
package com.cynetor.ui.presenter.salesman;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.app.MyApp;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.ClientBean;
import com.cynetor.app.bean.CustomersBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.salesman.MyClientFrView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.adapter.salesman.MyClientFrAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyClientFrPresenter extends BasePresenter<MyClientFrView> {


    public MyClientFrPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void initData() {
        adapter = new MyClientFrAdapter();
        getView().getFragmentOrder().setLayoutManager(new LinearLayoutManager(mContext));
        getView().getFragmentOrder().setAdapter(adapter);

        getView().getrefreshFind().setOnRefreshListener(refreshLayout -> {
            page = 1;
            orderList();
            // Finished with a 1000 argument right after the request is sent, not when it returns.
            getView().getrefreshFind().finishRefresh(1000);
        });
        getView().getrefreshFind().setOnLoadMoreListener(refreshLayout -> {
            // When hasMore is false the indicator just closes and no request is made.
            if (hasMore) {
                page++;
                orderList();
            }
            getView().getrefreshFind().finishLoadMore();
        });
        getView().getrefreshFind().autoRefresh();
        Detail();
    }

    private String sort;
    private String keyword;

    /**
     * Stores the returned record in clientBean and saves its id, as text, under the preference key
     * "client"; a failure only shows a toast.
     */
    private void Detail() {
        UIhelper.showLoadingDialog(mContext);
        HashMap<String, Object> map = new HashMap<>();
        ApiRetrofit.getInstance().saleMan(map).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            UIhelper.stopLoadingDialog();
            if (bean.isSuccess()) {
                clientBean = bean.getData();
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "client", clientBean.getId() + "");
                // 替客户下单时商品页按 "phone" (客户绑定的业务员) 显示价格, 业务员就是自己
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "phone", clientBean.getPhone());
            } else {
                UIhelper.ToastMessage(bean.getMessage());
            }
        }, throwable -> loginError(throwable));
    }

    ClientBean clientBean;

    public void search(String sort) {
        this.sort = sort;
        // keyword comes trimmed from the search box and sort from the caller; both stay in effect
        // for later pages until the next search.
        keyword = getView().getSearchkey().getText().toString().trim();
        getView().getrefreshFind().autoRefresh();
    }

    private List<CustomersBean.ItemsBean> items = new ArrayList<>();

    private int page = 1;
    private boolean hasMore = true;
    MyClientFrAdapter adapter;

    public void orderList() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // An empty keyword or sort is left out of the request rather than sent as an empty value.
        if (!Tools.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!Tools.isEmpty(sort)) {
            map.put("sort", sort);
        }
        ApiRetrofit.getInstance().customers(map).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            UIhelper.stopLoadingDialog();
            if (bean.isSuccess()) {
                // E.g. total 5 and current_page 5 set hasMore to false, so later load-more pulls
                // only close the indicator.
                if (bean.getData().getTotal() > bean.getData().getCurrent_page()) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
                if (page == 1) {
                    // Page 1 swaps in the response list; later pages append to it, and the adapter
                    // is given that same list object.
                    items = bean.getData().getItems();
                } else {
                    items.addAll(bean.getData().getItems());
                }
                adapter.setItems(items);
            } else {
                // Undoes the load-more increment, e.g. a failed page 3 returns page to 2 so the
                // next pull asks for 3 again; page never drops below 1.
                if (page > 1) page--;
                UIhelper.ToastMessage(bean.getMessage());
            }
        }, throwable -> {
            if (page > 1) page--;
            loginError(throwable);
        });
    }
}
