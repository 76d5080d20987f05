/*
 * Runs the order checkout screen for a set of cart items: initData shows the address and delivery
 * details, totals the goods, and splits the payable amount between account balance and cash. A
 * balance checkbox switches that split, and a picker lets the user choose a billing period from
 * the list getZQ loads. Placing an order first requires a shop name; without one it fetches the
 * user info and opens the store screen. Otherwise carOrder sends the ids, chosen period, per-item
 * remarks as a JSON object and the balance flag, then opens the period or payment screen.
 */
package com.cynetor.ui.presenter;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.app.MyApp;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.CarOrderBean;
import com.cynetor.app.bean.OrderViewBean;
import com.cynetor.app.bean.ZqBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.PayListView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.ZQActivity;
import com.cynetor.view.activity.car.PayOrderActivity;
import com.cynetor.view.activity.mine.StoreActivity;
import com.cynetor.view.adapter.PayListAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayListPresenter extends BasePresenter<PayListView> {

    PayListAdapter adapter;
    /**
     * Running sum of price times quantity over the cart lines, built in initData.
     */
    Float allPrice =0f;
    OrderViewBean orderViewBean;
    private String ids;
    /**
     * One remark per cart line, in the same order as the ids; it is public and static so code
     * outside this presenter can fill it, and carOrder reads entry i as the remark for the i-th
     * id.
     */
    public static List<String> edtString =new ArrayList<>();
    public  PayListPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Must run before creatOrder, showTime or carOrder, since it sets the order, ids and adapter
     * they use.
     */
    public void initData(OrderViewBean orderViewBean,String ids){
         this.ids = ids;
         this.orderViewBean=orderViewBean;
         // 清掉上一次结算页留下的备注
         edtString.clear();
         // The region line is province, city and district joined with no separator.
         getView().getaddressTv().setText(orderViewBean.getProvince()+orderViewBean.getCity()+orderViewBean.getDistrict());
         getView().getaddressDetailTv().setText(""+orderViewBean.getAddress());
         getView().getnameTv().setText(orderViewBean.getUser_name()+" "+orderViewBean.getUser_phone());
          // The default period comes from the order; a choice in the picker replaces it.
          time = ""+orderViewBean.getTime();
         getView().gettimeTv().setText(""+orderViewBean.getTime());
         getView().getdkTv().setText("共"+orderViewBean.getMoney()+"元");
         getView().getpsTv().setText(""+orderViewBean.getDelivery_tip());
         getView().getsh_tv().setText(""+orderViewBean.getCustomer_service());
        for (int i = 0; i < orderViewBean.getCars().size(); i++) {
            // Goods prices arrive as strings and are parsed with Float.valueOf. Each line also
            // adds an empty remark, so edtString ends up with one entry per cart line.
            allPrice = allPrice+Float.valueOf(orderViewBean.getCars().get(i).getGoods_price())*orderViewBean.getCars().get(i).getNum();
            edtString.add("");
        }
         getView().getshopPriceTv().setText("¥"+String.format("%.2f",allPrice));
         getView().getpriceTv().setText(String.format("%.2f",allPrice));
        //订单总额大于余额
        if (allPrice>=Float.valueOf(orderViewBean.getMoney())){
            getView().getpriceTv().setText(String.format("%.2f",allPrice-Float.valueOf(orderViewBean.getMoney())));
            getView().getyuePriceTv().setText("-¥"+orderViewBean.getMoney());
        }else {
            //订单总额小于于余额
            getView().getpriceTv().setText("0.00");
            getView().getyuePriceTv().setText("-¥"+String.format("%.2f",allPrice));
        }
        getView().getCarChildCheck().setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only user taps recompute the amounts, so calling setChecked from code leaves the
            // labels unchanged.
            if (buttonView.isPressed()){
                if (isChecked){
                    //订单总额大于余额
                    if (allPrice>=Float.valueOf(orderViewBean.getMoney())){
                        getView().getpriceTv().setText(String.format("%.2f",allPrice-Float.valueOf(orderViewBean.getMoney())));
                        getView().getyuePriceTv().setText("-¥"+orderViewBean.getMoney());
                    }else {
                        //订单总额小于于余额
                        getView().getpriceTv().setText("0.00");
                        getView().getyuePriceTv().setText("-¥"+String.format("%.2f",allPrice));
                    }
                }else {
                    // With the balance turned off, the whole total is payable and the balance
                    // deduction shows as zero.
                    getView().getpriceTv().setText(""+allPrice);
                    getView().getyuePriceTv().setText("-¥0.00");
                }
            }
        });
        getView().getPayRv().setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PayListAdapter();
        getView().getPayRv().setAdapter(adapter);
        adapter.setCars(orderViewBean.getCars());
        // Loads the billing-period choices once the page is set up.
        getZQ();
    }
    /**
     * A blank shop name stops the order and sends the user to fill in store details first.
     */
    public void creatOrder(){
        if(Tools.isEmpty(orderViewBean.getShop_name())){
            Toast.makeText(mContext,"请完善店铺信息",Toast.LENGTH_SHORT).show();
            getInfo();
        }else {
            carOrder();
        }
    }

    private String time;
    /**
     * Period names, in the same order as zqBeanList, so a picker index points to the matching
     * bean.
     */
    private List<String> zqminitstrings=new ArrayList<>();
    private List< ZqBean > zqBeanList;
    /**
     * Each successful response appends its names to zqminitstrings.
     */
    public void getZQ() {
        UIhelper.showLoadingDialog(mContext);
        HashMap<String, Object> map = new HashMap<>();
        ApiRetrofit.getInstance().getZQ(map)
                .subscribeOn(Schedulers.io())//网络请求用io
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        zqBeanList=bean.getRows();
                        for (int i = 0; i < zqBeanList.size(); i++) {
                            zqminitstrings.add(zqBeanList.get(i).getName());
                        }
                    } else {
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, e -> loginError(e));
    }

    public  void showTime(){
        // Does nothing until getZQ has loaded at least one period.
        if(zqminitstrings.size()==0)return;
        //条件选择器
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            // options1 indexes zqBeanList directly, which works because the picker list was built
            // from it in the same order.
            time=zqBeanList.get(options1).getName();
            getView().gettimeTv( ).setText(time);
        }).setTitleText("请选账期时间")//标题
                .setContentTextSize(20)//设置滚轮文字大小
                .setCancelColor(Color.parseColor("#D3A073"))
                .setSubmitColor(Color.parseColor("#D3A073"))
                .setTitleSize(14)//标题文字大小
                .setTextColorCenter(Color.parseColor("#D3A073"))//设置选中项文字颜色
                .setDividerColor(Color.parseColor("#D3A073"))//设置分割线的颜色
                .build();
        optionsPickerView.setPicker(zqminitstrings);//一级选择器
        optionsPickerView.show();
    }

    /**
     * 获取用户信息
     */
    public void getInfo() {
          // On success it opens the store screen with the fetched user data as the "userInfo"
          // extra.
          UIhelper.showLoadingDialog(mContext);
          HashMap<String, Object> map = new HashMap<>();
        ApiRetrofit.getInstance().getInfo(map)
                .subscribeOn(Schedulers.io())//网络请求用io
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                      UIhelper.stopLoadingDialog();
                      if(bean.isSuccess()){
                          mContext.startActivity(new Intent(mContext, StoreActivity.class)
                                  .putExtra("userInfo",bean.getData()));
                      }else {
                          UIhelper.ToastMessage(bean.getMessage());
                      }
                }, e -> loginError(e));
    }
    /**
     * 确认下单
     */
    public void carOrder() {
        // Assumes ids and edtString line up one to one; a remark is read for every id.
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        // time is either the period from the order or the one picked in showTime.
        map.put("time", time);

        // Builds the remark JSON by hand: for ids "5,9" with remarks "a" and b"c, the result is
        // {"5":"a","9":"b\"c"}.
        String[] id = ids.split(",");
        String jsonR = "";
        for (int i = 0; i < id.length; i++) {
            // Backslashes are escaped before quotes; in the other order, the backslash added in
            // front of each quote would be doubled as well.
            jsonR += "\"" + id[i] + "\":" + "\""+edtString.get(i).replace("\\", "\\\\").replace("\"", "\\\"")+"\",";
        }
        // Drops the trailing comma from the last pair before wrapping the pairs in braces.
        map.put("remark", "{" + jsonR.substring(0, jsonR.length() - 1) + "}");
        Boolean isUseYuE =   getView().getCarChildCheck().isChecked();
        // The server gets 1 or 0 for whether the balance is used, taken from the checkbox as it is
        // when the order is sent.
        map.put("is_yue", isUseYuE ? 1 : 0);

        ApiRetrofit.getInstance().carOrder(map)
                .subscribeOn(Schedulers.io())//网络请求用io
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        CarOrderBean carOrderBean = bean.getData();
                        // Same zq_id rule as the order list: a stored non-zero id opens
                        // ZQActivity, otherwise the payment screen gets the created order.
                        if(!Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "zq_id"))&&
                                !Tools.getSharedPreferencesValues(MyApp.applicationContext, "zq_id").equals("0")){
                            mContext.startActivity(new Intent(mContext,ZQActivity.class));
                        }else {
                            mContext.startActivity(new Intent(mContext, PayOrderActivity.class)
                                    .putExtra("carOrderBean", carOrderBean));
                        }
                        // Closes checkout once the order exists, so Back does not lead to placing
                        // it again.
                        mContext.finish();
                    } else {
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, e -> loginError(e));
    }
}
