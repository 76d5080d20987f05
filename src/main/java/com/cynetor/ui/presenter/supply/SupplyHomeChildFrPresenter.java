/*
 * Drives one paged, pull-to-refresh supplier order list for a SupplyHomeChildFrView. initData maps
 * a tab label to status filters, sets up the list, wires the refresh and load-more listeners, and
 * then starts a refresh. Each refresh or load-more calls orderList, which sends the current page
 * and filters to the suppliers API and then replaces or extends the shared items list. The fields
 * page, hasMore and items carry state between calls, so the listeners must be attached before
 * Refresh fires.
 */
package com.cynetor.ui.presenter.supply;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.SuppliersBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.supply.SupplyHomeChildFrView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.adapter.SupplyHomeChildFrAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SupplyHomeChildFrPresenter extends BasePresenter<SupplyHomeChildFrView> {
    /**
     * One-based page to request next; a refresh resets it to 1 and a failed request moves it back
     * one step.
     */
    private int page=1;
    /**
     * Set from each successful response and checked by load-more, so no request is sent once the
     * last page has arrived.
     */
    private boolean hasMore=true;
    /**
     * Filters sent only when non-empty; status becomes the transport_status parameter, and keyword
     * is set from outside through setKeyword.
     */
    private String keyword,pay_status,status;
    /**
     * Rows accumulated across pages and handed to the adapter whole; null until the first
     * successful response.
     */
    private List<SuppliersBean.ItemsBean> items;
    SupplyHomeChildFrAdapter adapter;
    public SupplyHomeChildFrPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void initData(String style){

        // The first label filters to transport status 0, the second sets pay status 0 and leaves
        // status as it was (null on a first call), and any other label clears both filters.
        if (style.equals("未送货")){
            pay_status="";
            status="0";
        }else if (style.equals("未结算")){
            pay_status="0";
        }else {
            status="";
            pay_status="";
        }


        getView().getfragmentOrder().setLayoutManager(new LinearLayoutManager(mContext));
        adapter=new SupplyHomeChildFrAdapter();
        getView().getfragmentOrder().setAdapter(adapter);
        // A refresh restarts at page 1, and finishRefresh(1000) ends the spinner after a delay
        // whether or not the request succeeds.
        getView().getrefreshFind().setOnRefreshListener(refreshLayout -> {
            page=1;
            orderList();
            getView().getrefreshFind().finishRefresh(1000);
        });
        // finishLoadMore runs even when hasMore is false, so the footer stops instead of spinning
        // with no request in flight.
        getView().getrefreshFind().setOnLoadMoreListener(refreshLayout -> {
            if (hasMore){
                page++;
                orderList();
            }
            getView().getrefreshFind().finishLoadMore();
        });
        // autoRefresh fires the refresh listener above, so this call has to come after the
        // listeners are attached.
        Refresh();
    }

    public void Refresh(){
        getView().getrefreshFind().autoRefresh();
    }

    /**
     * Only stores the value; it takes effect on the next orderList call, for example through
     * Refresh.
     */
    public void setKeyword(String keyword){
        this.keyword=keyword;
    }

    /**
     * Builds the query with the page always present and the optional filters, runs the request on
     * the IO scheduler, and handles the result on the main thread.
     */
    public void orderList(){
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap();
        map.put("page", page);
        if (!Tools.isEmpty(keyword)){
            map.put("keyword", keyword);
        }
        if (!Tools.isEmpty(status)){
            map.put("transport_status", status);
        }
        if (!Tools.isEmpty(pay_status)){
            map.put("pay_status", pay_status);
        }
        ApiRetrofit.getInstance().suppliers(
                map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()){
                        // For example, total 5 and current_page 2 keep load-more enabled, while
                        // total 3 and current_page 3 turn it off.
                        if (bean.getData().getTotal() > bean.getData().getCurrent_page()){
                            hasMore=true;
                        }else {
                            hasMore=false;
                        }
                        // Page 1 replaces the rows, so a refresh drops old data; later pages
                        // append, e.g. 10 rows plus 10 rows gives 20.
                        if (page==1 || items==null){
                            items=bean.getData().getItems();
                        }else {
                            items.addAll(bean.getData().getItems());
                        }
                        // The list is always handed over, so an empty result clears the old rows.
                        adapter.setItems(items);
                    }else {
                        // Undoes the page increment from load-more so the next attempt asks for
                        // the same page again; page never goes below 1.
                        if (page > 1) page--;
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                },
                        e-> {
                            // A transport error rolls the page back in the same way, and
                            // loginError handles the failure.
                            if (page > 1) page--;
                            loginError(e);
                        });
    }
}
