/*
 * Drives one order-list tab: it maps the tab label to a server filter, wires the list, adapter and
 * refresh layout, and loads orders page by page. The page, hasMore, screen and items fields are
 * shared by the refresh and load-more listeners and the orderList callback, which moves the page
 * back when a request fails. Row actions from the adapter come back through the Orderinterface
 * methods and lead to confirm or cancel calls, other screens, or a contact popup. That popup uses
 * the result of a search that initData starts for the stored phone number. Confirm and cancel end
 * by triggering a refresh, which reloads from page 1.
 */
package com.cynetor.ui.presenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.app.MyApp;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.OrderListBean;
import com.cynetor.app.bean.SearchBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.OrderFrView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.ZQActivity;
import com.cynetor.view.activity.car.PayOrderActivity;
import com.cynetor.view.activity.mine.CustomerActivity;
import com.cynetor.view.activity.mine.CustomerDetialActivity;
import com.cynetor.view.adapter.OrderFrAdapter;
import com.cynetor.view.windows.CallPopupWindows;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderFrPresenter extends BasePresenter<OrderFrView> implements OrderFrAdapter.Orderinterface {
    /**
     * Page number sent with the next request; it starts at 1 and goes back to 1 on each
     * pull-to-refresh.
     */
    private int page = 1;
    /**
     * Set by each successful response; while false, load-more asks for no further page.
     */
    private boolean hasMore = true;
    /**
     * Filter code from initData: empty for the all tab (then no screen parameter is sent), or 1, 2
     * or 3 as the request comment lists.
     */
    private String screen;
    /**
     * Rows handed to the adapter; page 1 replaces this list and later pages append to it.
     */
    private List<OrderListBean.ItemsBean> items;
    OrderFrAdapter adapter;
    /**
     * Filled by search(); showPOp uses only its first entry.
     */
    private List<SearchBean> searchBeans = new ArrayList<>();
    /**
     * Phone number read from the "phone" preference; it is used for the search and as the number
     * to dial.
     */
    String phoneBeam;
    public OrderFrPresenter(BaseActivity context) {
        super(context);
    }
    /**
     * Must run before the other methods, since it creates the adapter and listeners they rely on;
     * without a stored phone number nothing is wired up and the list stays empty.
     */
    public void initData(String state) {
        phoneBeam = Tools.getSharedPreferencesValues(MyApp.applicationContext, "phone");
        if(phoneBeam==null)return;
        // Runs in parallel with the list load, so the contact popup has nothing to show until this
        // response arrives.
        search(phoneBeam);
        // A label outside the four cases leaves screen null, which orderList treats the same as
        // the all tab.
        switch (state) {
            case "全部":
                screen="";
                break;
            case "待收货":
                screen="1";
                break;
            case "已完成":
                screen="2";
                break;
            case "售后":
                screen="3";
                break;
        }
        getView().getFragmentOrder().setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrderFrAdapter();
        getView().getFragmentOrder().setAdapter(adapter);
        adapter.setOrderinterface(OrderFrPresenter.this);
        // Pull-to-refresh always starts again from page 1, so the response replaces items instead
        // of appending to them.
        getView().getrefreshFind().setOnRefreshListener(refreshLayout -> {
            page = 1;
            orderList();
            getView().getrefreshFind().finishRefresh(1 * 1000);
        });
        // Load-more moves to the next page only while hasMore is true; either way it closes the
        // footer at once without waiting for the response.
        getView().getrefreshFind().setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                ++page;
                orderList();
            }
            getView().getrefreshFind().finishLoadMore();
        });
        // Fires the refresh listener above, so the first page loads through the same path as a
        // manual pull.
        getView().getrefreshFind().autoRefresh();
    }
    public void reFresh(){
        getView().getrefreshFind().autoRefresh();
    }

    /**
     * 订单列表
     */
    public void orderList() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        //1-待收货 2-已完成 3-售后
        if(!Tools.isEmpty(screen))
        map.put("screen", screen);
        // The request runs on the io scheduler and the result is handled on the main thread, where
        // the adapter and dialogs may be touched.
        ApiRetrofit.getInstance().orderList(map)
                .subscribeOn(Schedulers.io())//网络请求用io
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        // Treats total as a page count, for example total 3 and current_page 2
                        // gives hasMore true, while current_page 3 gives false.
                        if (bean.getData().getTotal() > bean.getData().getCurrent_page()) {//如果总页数大于当前页
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        // Page 1 replaces items, as does any page when nothing has loaded yet.
                        // Later pages append to that same list.
                        if (page == 1 || items == null) {
                            items = bean.getData().getItems();
                        } else {
                            items.addAll(bean.getData().getItems());
                        }
                        adapter.setItems(items);
                    } else {
                        // Undoes the increment from load-more so the same page is asked for again
                        // next time; page 1 is never lowered.
                        if (page > 1) page--;
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, e -> {
                    if (page > 1) page--;
                    loginError(e);
                });
    }

    /**
     * type 1.确认收货 2.售后 3.看详情
     */
    @Override
    public void okClick(OrderListBean.ItemsBean itemsBean, int type) {
        // Types 1 to 3 match the adapter buttons listed above; any other type does nothing.
        if (type == 1) {//去确认收货
            confirmOrder(itemsBean.getId());
        } else if (type == 2) {//售后
            mContext.startActivity(new Intent(mContext, CustomerActivity.class).putExtra("ItemsBean",itemsBean));
        } else if (type == 3) {//查看详情
            mContext.startActivity(new Intent(mContext, CustomerDetialActivity.class).putExtra("order_id", itemsBean.getId()+""));
        }
    }

    /**
     * type 1.取消订单 2.客服联系
     */
    @Override
    public void KefuClick(OrderListBean.ItemsBean itemsBean, int type) {

        if(type==1){
            CancelOrder(itemsBean.getId());
        }else {
            showPOp();
        }
    }

    @Override
    public void pay(OrderListBean.ItemsBean itemsBean) {
        // A stored zq_id that is non-empty and not "0" sends the user to ZQActivity in place of
        // the payment screen; otherwise the payment screen gets this order's trade number, total
        // and id as a string.
        if(!Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "zq_id"))&&
                !Tools.getSharedPreferencesValues(MyApp.applicationContext, "zq_id").equals("0")){
            mContext.startActivity(new Intent(mContext, ZQActivity.class));
        }else {
            mContext.startActivity(new Intent(mContext, PayOrderActivity.class)
                    .putExtra("trade_no", itemsBean.getTrade_no())
                    .putExtra("total", itemsBean.getTotal())
                    .putExtra("id", itemsBean.getId() + ""));
        }
    }

    public void showPOp(){
        // Returns silently until the search has returned at least one entry.
        if(searchBeans.size()==0)return;
        View v=((ViewGroup) mContext.findViewById(android.R.id.content)).getChildAt(0);
        // Anchors the popup on the first child of the activity's content view and passes it the
        // first search result.
        CallPopupWindows callPopupWindows=new CallPopupWindows(v,mContext,searchBeans.get(0));
        callPopupWindows.setShowPhoto(() -> callPhone());
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneBeam);
        intent.setData(data);
        mContext.startActivity(intent);
    }

    public void search(String content) {
        Map<String, Object> map = new HashMap<>();
        // The cate value "2" is sent with the phone number as the search parameters.
        map.put("cate", "2");
        map.put("phone", content);
        ApiRetrofit.getInstance().search(map)
                .subscribeOn(Schedulers.io())//网络请求用io
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseListBean -> {
                    // Also closes any loading dialog that orderList opened, because both requests
                    // run at the same time.
                    UIhelper.stopLoadingDialog();
                    if (baseListBean.isSuccess()) {
                        searchBeans = baseListBean.getRows();
                    } else {
                        UIhelper.ToastMessage(baseListBean.getMessage());
                    }
                }, e -> loginError(e));
    }

    /**
     * 取消订单
     */
    public void CancelOrder(int id) {
        // The loading dialog is closed in the success callback; the error callback leaves that to
        // loginError.
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiRetrofit.getInstance().cancelOrder(map)
                .subscribeOn(Schedulers.io())//网络请求用io
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        // Reloads the list from page 1 so the cancelled order shows its new state.
                        getView().getrefreshFind().autoRefresh();
                    } else {
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, e -> loginError(e));
    }

    /**
     * 确认收货
     */
    public void confirmOrder(int id) {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiRetrofit.getInstance().confirmOrder(map)
                .subscribeOn(Schedulers.io())//网络请求用io
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        // Reloads from page 1 after receipt is confirmed, just as a cancel does.
                        getView().getrefreshFind().autoRefresh();
                    } else {
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, e -> loginError(e));
    }
}
