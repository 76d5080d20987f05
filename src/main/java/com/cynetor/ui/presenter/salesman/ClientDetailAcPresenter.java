/*
 * Loads one shop's detail by id into a client detail screen and lets the user dial the shop owner.
 * initData wires a pull-to-refresh list and triggers the first refresh, whose listener calls
 * shopDetail. A successful response is kept in shopDetailBean, starts search for the owner's
 * phone, and posts an empty message so the handler copies the fields and orders into the views.
 * searchBeans, filled by search, feeds the call popup in showPOp, whose callback reaches
 * callPhone.
 */
package com.cynetor.ui.presenter.salesman;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.SearchBean;
import com.cynetor.app.bean.ShopDetailBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.salesman.ClientDetailAcView;
import com.cynetor.util.UIhelper;
import com.cynetor.view.adapter.salesman.ClientDetailAcAdapter;
import com.cynetor.view.windows.CallPopupWindows;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClientDetailAcPresenter extends BasePresenter<ClientDetailAcView> {


    public ClientDetailAcPresenter(BaseActivity mContext) {
        super(mContext);
    }
    /**
     * Null until the first successful shopDetail response, and a failed reload keeps the previous
     * value. The handler and callPhone both return early while it is null.
     */
    ShopDetailBean shopDetailBean;

    /**
     * The refresh listener is the only path to shopDetail, so the adapter created here exists
     * before the handler fills it. Load-more only closes its indicator, since the detail is
     * fetched whole. autoRefresh at the end is what starts the first load; no direct shopDetail
     * call is made here.
     */
    public void initData(int id) {
        getView().getFragmentOrder().setLayoutManager(new LinearLayoutManager(mContext));
        acAdapter = new ClientDetailAcAdapter();
        getView().getFragmentOrder().setAdapter(acAdapter);
        getView().getrefreshFind().setOnRefreshListener(refreshLayout -> {
            // The indicator is finished here, with a 1000 argument, without waiting for the
            // request's result.
            getView().getrefreshFind().finishRefresh(1000);
            shopDetail(id);
        });
        getView().getrefreshFind().setOnLoadMoreListener(refreshLayout -> {
            getView().getrefreshFind().finishLoadMore();
        });
        getView().getrefreshFind().autoRefresh();
    }

    /**
     * Shows the loading dialog, then sends the id as the only request parameter. Responses are
     * observed on the main thread, so shopDetailBean is written there before the handler message
     * is posted. On failure only a toast appears and the views keep their old content; errors go
     * to loginError.
     */
    private void shopDetail(int id) {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiRetrofit.getInstance().shopDetail(map).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(shopDetailBeanBaseBean -> {
            UIhelper.stopLoadingDialog();
            if (shopDetailBeanBaseBean.isSuccess()) {
                shopDetailBean = shopDetailBeanBaseBean.getData();
                // search runs right after with the owner's phone, so the call popup has a record
                // to show once it returns.
                search(shopDetailBean.getUser().getPhone());
                // The message carries no data; the handler reads shopDetailBean directly.
                handler.obtainMessage().sendToTarget();
            } else {
                UIhelper.ToastMessage(shopDetailBeanBaseBean.getMessage());
            }
        }, throwable -> loginError(throwable));
    }

    /**
     * Empty until search succeeds; showPOp uses only its first row.
     */
    private List<SearchBean> searchBeans = new ArrayList<>();

    /**
     * Looks up records with cate "1" and the given phone and replaces searchBeans with the
     * returned rows. It also stops the loading dialog that shopDetail opened, which may already be
     * closed by then.
     */
    public void search(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("cate", "1");
        map.put("phone", phone);
        ApiRetrofit.getInstance().search(map).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(searchBeanBaseListBean -> {
            UIhelper.stopLoadingDialog();
            if (searchBeanBaseListBean.isSuccess()) {
                searchBeans = searchBeanBaseListBean.getRows();
            } else {
                UIhelper.ToastMessage(searchBeanBaseListBean.getMessage());
            }
        }, throwable -> loginError(throwable));
    }

    /**
     * Does nothing while searchBeans is empty, e.g. before the search response arrives. Otherwise
     * the popup shows the first result, and its callback dials the shop's phone through callPhone.
     */
    public void showPOp(View view, Activity activity) {
        if (searchBeans.size() == 0) {
            return;
        }
        CallPopupWindows popupWindows = new CallPopupWindows(view, activity, searchBeans.get(0));
        popupWindows.setShowPhoto(() -> {
            callPhone();
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call, e.g.
     * phone 12345 gives the URI "tel:12345".
     */
    public void callPhone() {
        if (shopDetailBean == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + shopDetailBean.getUser().getPhone());
        intent.setData(data);
        mContext.startActivity(intent);
    }

    ClientDetailAcAdapter acAdapter;

    /**
     * Rewrites every view from shopDetailBean on each message, so each refresh replaces all shown
     * fields and the order list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (shopDetailBean == null) {
                return;
            }
            Glide.with(mContext).load(shopDetailBean.getUser().getExtend().getImg()).into(getView().getstoreIv());
            getView().getstoreNameTv().setText(shopDetailBean.getUser().getExtend().getShop_name());
            // A positive zq shows the term and the order block, e.g. zq 30 gives the text "30天账期"
            // (30-day payment term). Zero or less hides both and resets the two amounts to "0".
            if (shopDetailBean.getUser().getExtend().getZq() > 0) {
                getView().getzqTv().setText(shopDetailBean.getUser().getExtend().getZq() + "天账期");
                getView().getzqTv().setVisibility(View.VISIBLE);
                getView().getorderPriceTv().setText(shopDetailBean.getUser().getExtend().getZq_total());
                getView().getpmNumTv().setText(shopDetailBean.getUser().getExtend().getNext_zq());
                getView().getorderLayout().setVisibility(View.VISIBLE);
            } else {
                getView().getzqTv().setVisibility(View.GONE);
                getView().getorderLayout().setVisibility(View.GONE);
                getView().getorderPriceTv().setText("0");
                getView().getpmNumTv().setText("0");
            }
            getView().getnameTv().setText(shopDetailBean.getUser().getName());
            getView().getphoneTv().setText(shopDetailBean.getUser().getPhone());
            getView().getaddressTv().setText(shopDetailBean.getUser().getExtend().getAddress());
            getView().getallPriceTv().setText(shopDetailBean.getUser().getMoney());
            // An empty order list empties the adapter and shows the no-items layout.
            if (shopDetailBean.getOrders().size() > 0) {
                acAdapter.setOrders(shopDetailBean.getOrders());
                getView().getno_shangp_layout().setVisibility(View.GONE);
            } else {
                acAdapter.setOrders(shopDetailBean.getOrders());
                getView().getno_shangp_layout().setVisibility(View.VISIBLE);
            }

        }
    };
}
