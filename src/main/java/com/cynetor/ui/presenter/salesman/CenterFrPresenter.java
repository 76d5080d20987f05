/*
 * Loads the salesman's profile and sales figures and shows them on the centre screen. initData
 * calls shopDetail, which fetches saleMan with no parameters. On success it stores the ClientBean
 * and posts a message to the handler. handleMessage then copies the bean's totals, rankings,
 * after-sale counts, name, warehouse and avatar into the view. changePsd reuses the stored bean,
 * so it does nothing until a load has succeeded.
 */
package com.cynetor.ui.presenter.salesman;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.ClientBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.salesman.CenterFrView;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.mine.ChangeNewPsdActivity;
import com.bumptech.glide.Glide;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CenterFrPresenter extends BasePresenter<CenterFrView> {
    public CenterFrPresenter(BaseActivity context) {
        super(context);
    }

    public void initData() {
        shopDetail();
    }

    private void shopDetail() {
        UIhelper.showLoadingDialog(mContext);
        HashMap<String, Object> maps = new HashMap<>();
        // An empty parameter map is sent; the request carries no filters from this presenter.
        ApiRetrofit.getInstance().saleMan(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseBean -> {
                            UIhelper.stopLoadingDialog();
                            if (listBaseBean.isSuccess()) {

                                // The bean is kept in a field so that both the handler and
                                // changePsd can read it after this callback returns.
                                clientBean = listBaseBean.getData();
                                // The message carries no payload; the handler reads clientBean
                                // directly.
                                handler.obtainMessage().sendToTarget();

                            } else {
                                UIhelper.ToastMessage(listBaseBean.getMessage());
                            }
                        },
                        throwable -> {
                            loginError(throwable);
                        });

    }

    ClientBean clientBean;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Guards against a message handled before any successful load, when there is nothing
            // to show.
            if (null == clientBean) return;
            getView().getallPriceTv().setText(clientBean.getSale_sum());
            getView().getorderPriceTv().setText(clientBean.getMonth_sale_sum());
            // Numeric fields are concatenated with "" so that setText receives a String, not an
            // int that could be taken as a resource id.
            getView().getpmNumTv().setText(clientBean.getSale_count() + "");
            getView().getorderNumTv().setText(clientBean.getAll_warehouse_ranking() + "");
            getView().getnshNumTv().setText(clientBean.getAfter_sale_year_count() + "");
            getView().getyshNumTv().setText(clientBean.getAfter_sale_month_count() + "");
            // Year and month numbers are shown with fixed suffixes, giving the labels for the year
            // and month after-sale counters.
            getView().getn_time_tv().setText(clientBean.getYear() + "年售后");
            getView().gety_time_tv().setText(clientBean.getMonth() + "月售后");
            Glide.with(mContext).load(clientBean.getHeader_img()).into(getView().getmineHeadIv());
            getView().getnameTv().setText(clientBean.getName());
            getView().getziliaoTv().setText(clientBean.getWarehouse_name());
            getView().getnumTv().setText(clientBean.getWarehouse_ranking() + "");

        }
    };

    /**
     * Passes the loaded phone number to ChangeNewPsdActivity; before the first successful load it
     * returns without opening anything.
     */
    public void changePsd() {
        if (null == clientBean) return;
        mContext.startActivity(new Intent(mContext, ChangeNewPsdActivity.class).putExtra("phone", clientBean.getPhone()));
    }
}
