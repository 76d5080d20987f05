/*
 * Shows the checkout for a set of cart items and places the order. initData fills the screen from
 * an OrderViewBean, totals the items into allPrice, offsets the balance (money) against that total
 * and attaches the item list adapter. It also stores ids and user_id, which carOrder later sends.
 * carOrder reads the static edtString, which initData resets to one empty remark per item, and
 * builds a remark object keyed by cart id. On success it opens the next screen and finishes this
 * one, so initData must run before carOrder.
 */
package com.cynetor.ui.presenter.salesman;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.CarOrderBean;
import com.cynetor.app.bean.OrderViewBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.salesman.SalesmanPayListAcView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.MainActivity;
import com.cynetor.view.activity.car.PayOrderActivity;
import com.cynetor.view.activity.salesman.SalesmanMainActivity;
import com.cynetor.view.adapter.salesman.SaPayListAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SalesmanPayListAcPresenter extends BasePresenter<SalesmanPayListAcView> {

    public SalesmanPayListAcPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * Sum of price times quantity over the order's items; initData adds it up and the balance
     * checkbox listener reads it.
     */
    Float allPrice = 0f;
    SaPayListAdapter adapter;
    OrderViewBean orderViewBean;
    private String ids;
    private String user_id;
    /**
     * Remarks per item, held statically; when carOrder builds the remark field, position i belongs
     * to the i-th id in ids.
     */
    public static List<String> edtString = new ArrayList<>();

    public void initData(OrderViewBean orderViewBean, String ids, String user_id) {
        this.ids = ids;
        this.user_id = user_id;
        this.orderViewBean = orderViewBean;
        // Cleared before the loop below adds one empty entry per item, so remarks from an earlier
        // order do not carry over.
        edtString.clear();
        getView().getaddressTv().setText(orderViewBean.getProvince() + orderViewBean.getCity() + orderViewBean.getDistrict());
        getView().getnameTv().setText(orderViewBean.getUser_name());
        getView().getname1Tv().setText(orderViewBean.getUser_name() + " " + orderViewBean.getUser_phone());
        getView().gettimeTv().setText(orderViewBean.getTime() + "");
        getView().getdkTv().setText("共" + orderViewBean.getMoney() + "元");
        getView().getpsTv().setText(orderViewBean.getDelivery_tip() + "");
        getView().getsh_tv().setText(orderViewBean.getCustomer_service() + "");
        getView().getstoreNameTv().setText(orderViewBean.getShop_name());
        getView().getzqTv().setText(orderViewBean.getShop_name());
        getView().getphoneTv().setText(orderViewBean.getUser_phone());
        getView().getaddressDetailTv().setText(orderViewBean.getAddress() + "");
        getView().getaddress1Tv().setText(orderViewBean.getCity() + orderViewBean.getDistrict());
        // zqTv was first given the shop name; when a credit term exists it is replaced with the
        // day count, otherwise the view is hidden.
        if (orderViewBean.getZq() > 0) {
            getView().getzqTv().setText(orderViewBean.getZq() + "天账期");
            getView().getzqTv().setVisibility(View.VISIBLE);
        } else {
            getView().getzqTv().setVisibility(View.GONE);
        }
        Glide.with(mContext).load(orderViewBean.getShop_img()).into(getView().getstoreIv());
        for (int i = 0; i < orderViewBean.getCars().size(); i++) {
            // For example, items at 10.00 × 2 and 5.50 × 1 give allPrice 25.50.
            allPrice = allPrice + Float.valueOf(orderViewBean.getCars().get(i).getGoods_price()) * orderViewBean.getCars().get(i).getNum();
            edtString.add("");
        }
        getView().getshopPriceTv().setText("¥" + String.format("%.2f", allPrice));
        getView().getpriceTv().setText(String.format("%.2f", allPrice));
        // The balance covers at most the total. With allPrice 25.50 and money 10, price shows
        // 15.50 and the deduction -¥10. With money 30, price shows 0.00 and the deduction -¥25.50.
        if (allPrice >= Float.valueOf(orderViewBean.getMoney())) {
            getView().getpriceTv().setText(String.format("%.2f", allPrice - Float.valueOf(orderViewBean.getMoney())));
            getView().getyuePriceTv().setText("-¥" + orderViewBean.getMoney());
        } else {
            getView().getpriceTv().setText("0.00");
            getView().getyuePriceTv().setText("-¥" + String.format("%.2f", allPrice));
        }
        getView().getCarChildCheck().setOnCheckedChangeListener((compoundButton, b) -> {
            // isPressed limits this to user taps, so a setChecked from code changes no prices.
            // Unchecking shows the full total and a zero deduction.
            if (compoundButton.isPressed()) {
                if (b) {
                    if (allPrice >= Float.valueOf(orderViewBean.getMoney())) {
                        getView().getpriceTv().setText(String.format("%.2f", allPrice - Float.valueOf(orderViewBean.getMoney())));
                        getView().getyuePriceTv().setText("-¥" + orderViewBean.getMoney());
                    } else {
                        getView().getpriceTv().setText("0.00");
                        getView().getyuePriceTv().setText("-¥" + String.format("%.2f", allPrice));
                    }
                } else {
                    getView().getpriceTv().setText(String.format("%.2f", allPrice));
                    getView().getyuePriceTv().setText("-¥0.00");
                }

            }
        });
        getView().getPayRv().setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SaPayListAdapter();
        getView().getPayRv().setAdapter(adapter);
        adapter.setCars(orderViewBean.getCars());
    }


    /**
     * Only forwards to carOrder.
     */
    public void creatOrder() {
        carOrder();
    }

    public void carOrder() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        map.put("user_id", user_id);
        map.put("time", orderViewBean.getTime());
        String[] str = ids.split(",");
        String ss = "";
        for (int i = 0; i < str.length; i++) {
            // Backslashes are escaped before quotes so the backslash added for a quote is not
            // doubled. With ids "3,7" and remarks "a" and "", this builds "3":"a","7":"", and the
            // trailing comma is cut below.
            ss += "\"" + str[i] + "\":\"" + edtString.get(i).replace("\\", "\\\\").replace("\"", "\\\"") + "\",";
        }
        map.put("remark", "{" + ss.substring(0, ss.length() - 1) + "}");
        // is_yue is 1 when the balance checkbox is checked and 0 otherwise, matching the price the
        // listener last showed.
        map.put("is_yue", getView().getCarChildCheck().isChecked() ? 1 : 0);
        ApiRetrofit.getInstance().carOrder(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    UIhelper.stopLoadingDialog();
                    // A failure reply shows the server message and keeps this screen open; stream
                    // errors go to loginError.
                    if (datas.isSuccess()) {
                        CarOrderBean carOrderBean = (CarOrderBean) datas.getData();
                        // A client with a credit term (zq) skips the payment page and goes back to a
                        // main page. An empty user_id sends the user to MainActivity, otherwise to
                        // SalesmanMainActivity.
                        if (orderViewBean.getZq() > 0) {
                            if (Tools.isEmpty(user_id)) {
                                MainActivity.changNum = 0;
                                mContext.startActivity(new Intent(mContext, MainActivity.class));
                            } else {
                                mContext.startActivity(new Intent(mContext, SalesmanMainActivity.class));
                            }

                        } else {
                            mContext.startActivity(new Intent(mContext, PayOrderActivity.class).putExtra("carOrderBean", carOrderBean).putExtra("user_id", user_id));
                        }
                        // Runs on every success path, so this checkout screen leaves the back
                        // stack once the order is placed.
                        mContext.finish();
                    } else {
                        UIhelper.ToastMessage(datas.getMessage());
                    }
                }, throwable -> {
                    loginError(throwable);
                });
    }

}
