/*
 * Loads the logged-in user's shop detail on each pull-to-refresh and shows its totals and order
 * list. shopDetail requests data for the stored user id and saves the reply in shopDetailBean. It
 * then posts a message, and the handler fills the text views and adapter from that field. pay
 * reads the same field, so it depends on a successful load. Load-more only closes its indicator,
 * and no paging takes place.
 */
package com.cynetor.ui.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.app.MyApp;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.ShopDetailBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.ZQAcView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.car.PayOrderActivity;
import com.cynetor.view.adapter.salesman.ClientDetailAcAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZQAcPresenter extends BasePresenter<ZQAcView> {
    ClientDetailAcAdapter acAdapter;
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the presenter; it returns early until a detail has been loaded.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (shopDetailBean == null) {
                return;
            }
            getView().getorderPriceTv().setText(shopDetailBean.getUser().getExtend().getZq_total());
            getView().getpmNumTv().setText(shopDetailBean.getUser().getExtend().getNext_zq());
            getView().getallPriceTv().setText(shopDetailBean.getUser().getMoney());
            // The adapter always receives the current orders. An empty list also shows the empty
            // layout.
            if (shopDetailBean.getOrders().size() > 0) {
                acAdapter.setOrders(shopDetailBean.getOrders());
                getView().getno_shangp_layout().setVisibility(View.GONE);
            } else {
                acAdapter.setOrders(shopDetailBean.getOrders());
                getView().getno_shangp_layout().setVisibility(View.VISIBLE);

            }
        }
    };

    public ZQAcPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * Wires the adapter and refresh listeners; autoRefresh then fires the refresh listener, which
     * performs the first load.
     */
    public void initData() {
        getView().getFragmentOrder().setLayoutManager(new LinearLayoutManager(mContext));
        acAdapter = new ClientDetailAcAdapter();
        acAdapter.setIsZq(2);
        getView().getFragmentOrder().setAdapter(acAdapter);
        getView().getrefreshFind().setOnRefreshListener(refreshLayout -> {
            getView().getrefreshFind().finishRefresh(1000);
            shopDetail();
        });
        getView().getrefreshFind().setOnLoadMoreListener(refreshLayout -> {
            getView().getrefreshFind().finishLoadMore();
        });
        getView().getrefreshFind().autoRefresh();
    }

    /**
     * Opens payment with an empty trade number and id and with the loaded total as the amount; it
     * throws if shopDetailBean is still null.
     */
    public void pay() {
        mContext.startActivity(new Intent(mContext, PayOrderActivity.class).putExtra("trade_no", "").putExtra("total", shopDetailBean.getUser().getExtend().getZq_total()).putExtra("id", ""));
    }

    ShopDetailBean shopDetailBean;

    private void shopDetail() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        // requireNonNull throws before any request is sent if no user_id is stored in preferences.
        map.put("id", Objects.requireNonNull(Tools.getSharedPreferencesValues(MyApp.applicationContext, "user_id")));
        ApiRetrofit.getInstance().shopDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shopDetailBeanBaseBean -> {
                    UIhelper.stopLoadingDialog();

                    if (shopDetailBeanBaseBean.isSuccess()) {
                        // The UI update is handed to the handler by a message instead of being
                        // made directly inside the subscriber.
                        shopDetailBean = shopDetailBeanBaseBean.getData();
                        handler.obtainMessage().sendToTarget();
                    } else {
                        UIhelper.ToastMessage(shopDetailBeanBaseBean.getMessage());
                    }
                }, this::loginError);
    }
}
