/*
 * Shows the inquiry list and sends a price for one entry. Refresh and load-more both call
 * orderList, which sends no page number and replaces the adapter's rows with the full response.
 * The adapter reports a price through Onclick. inquiry posts it, and on success an autoRefresh
 * reloads the list.
 */
package com.cynetor.ui.presenter.buyer;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.buyer.XunJiaFrView;
import com.cynetor.util.UIhelper;
import com.cynetor.view.adapter.buyer.XunJiaFrAdapter;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XunJiaFrPresenter extends BasePresenter<XunJiaFrView> implements XunJiaFrAdapter.XunJiaInterFace {
    public XunJiaFrPresenter(BaseActivity context) {
        super(context);
    }
    /**
     * Sets the layout manager and adapter before autoRefresh triggers the first orderList call.
     */
    public void initData(){
        getView().getfragmentOrder().setLayoutManager(new LinearLayoutManager(mContext));
        adapter=new XunJiaFrAdapter();
        getView().getfragmentOrder().setAdapter(adapter);
        getView().getrefreshFind().setOnRefreshListener(refreshLayout -> {
            orderList();
            getView().getrefreshFind().finishRefresh(1000);
        });
        // Load-more runs the same request as refresh. Because no page is sent, it reloads the
        // whole list instead of appending.
        getView().getrefreshFind().setOnLoadMoreListener(refreshLayout -> {
            orderList();
            getView().getrefreshFind().finishLoadMore();
        });
        getView().getrefreshFind().autoRefresh();
        // Registers this presenter for the adapter's price callback, which is passed on to
        // inquiry.
        adapter.setXunJiaInterFace(this);
    }
    XunJiaFrAdapter adapter;
    /**
     * Sends an empty parameter map. On success, getRows replaces the adapter's items. On failure,
     * the current rows stay and the server message is shown.
     */
    public void orderList(){
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        ApiRetrofit.getInstance().inquiryView(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(carOrderBeanBaseListBean -> {
                            UIhelper.stopLoadingDialog();
                            if (carOrderBeanBaseListBean.isSuccess()) {
                                adapter.setItems(carOrderBeanBaseListBean.getRows());
                            } else {
                                UIhelper.ToastMessage( carOrderBeanBaseListBean.getMessage());
                            }}
                        ,this::loginError);
    }

    @Override
    public void Onclick(String price,String id) {
        inquiry(price,id);
    }

    /**
     * Sends id and price. A successful reply triggers autoRefresh, so the list is reloaded through
     * the refresh listener.
     */
    public void inquiry(String price,String id){
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        map.put("price",price);
        ApiRetrofit.getInstance().inquiry(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(carOrderBeanBaseListBean -> {
                    UIhelper.stopLoadingDialog();
                    if (carOrderBeanBaseListBean.isSuccess()) {
                        getView().getrefreshFind().autoRefresh();
                    } else {
                        UIhelper.ToastMessage( carOrderBeanBaseListBean.getMessage());
                    }}
                ,this::loginError);
    }
}
