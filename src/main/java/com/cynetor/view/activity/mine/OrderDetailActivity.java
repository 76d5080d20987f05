/*
 * Shows one order's details and drives the actions allowed at its current stage. initData reads
 * order_id and isZq from the intent and starts the detail request; unless isZq is 3, it also
 * starts a phone lookup. The detail response is stored in orderDetailBean, and message 111 then
 * makes handler fill the views and choose which buttons show. onViewClicked reads that same bean
 * and the "zq_id" preference to cancel, confirm receipt, pay, open after-sales screens or show a
 * call popup. All four requests share loginError for failures.
 */
package com.cynetor.view.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.OrderDetailBean;
import com.cynetor.app.bean.SearchBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.OrderDetailAcPresenter;
import com.cynetor.ui.ui.OrderDetailAcView;
import com.cynetor.util.LogUtils;
import com.cynetor.util.Tools;
import com.cynetor.util.UIUtils;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.ZQActivity;
import com.cynetor.view.activity.car.PayOrderActivity;
import com.cynetor.view.adapter.OrderDetailAdapter;
import com.cynetor.view.windows.CallPopupWindows;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailActivity extends BaseActivity<OrderDetailAcView, OrderDetailAcPresenter> implements OrderDetailAcView {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_detail_tv)
    TextView addressDetailTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.pay_rv)
    RecyclerView payRv;
    @BindView(R.id.allprice_tv)
    TextView allpriceTv;
    @BindView(R.id.pay_d_tv)
    TextView pay_d_tv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.order_price_start_tv)
    TextView orderPriceStartTv;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.send_time_tv)
    TextView sendTimeTv;
    @BindView(R.id.pay_type_tv)
    TextView payTypeTv;
    @BindView(R.id.kefu_tv)
    TextView kefuTv;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.ok_tv)
    TextView ok_tv;
    @BindView(R.id.order_detail_layout)
    LinearLayout order_detail_layout;

    /**
     * Receives the order's detail lines when handler processes message 111.
     */
    OrderDetailAdapter adapter;
    private String order_id;
    /**
     * Null until orderDetail succeeds; each click path that reads it returns early while it is
     * null.
     */
    OrderDetailBean orderDetailBean;
    /**
     * Replaced by search results. It stays empty when isZq is 3 or no phone is stored, and showPOp
     * then does nothing.
     */
    private List<SearchBean> searchBeans = new ArrayList<>();
    /**
     * The phone stored in shared preferences under "phone". It serves both as the search key and
     * as the number dialled.
     */
    String phoneBeam;

    @Override
    protected OrderDetailAcPresenter createPresenter() {
        return new OrderDetailAcPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        order_id = getIntent().getStringExtra("order_id");
        // An absent extra defaults to 1; only the value 3 changes behaviour in this class.
        isZq = getIntent().getIntExtra("isZq", 1);
        activityTitleIncludeCenterTv.setText("订单详情");
        payRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderDetailAdapter();
        payRv.setAdapter(adapter);
        orderDetail();
        phoneBeam = Tools.getSharedPreferencesValues(MyApp.applicationContext, "phone");
        // For isZq 3, the three action buttons are hidden and the phone lookup is skipped.
        if (isZq == 3) {

            ok_tv.setVisibility(View.GONE);
            commitTv.setVisibility(View.GONE);
            kefuTv.setVisibility(View.GONE);
            // The buttons are also disabled because handler can later make ok_tv or kefuTv visible
            // again (statuses 6 to 9), and a disabled view does not fire its click.
            kefuTv.setEnabled(false);
            commitTv.setEnabled(false);
            ok_tv.setEnabled(false);
        } else {
            if (phoneBeam != null) {
                search(phoneBeam);
            }
        }

    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.ok_tv, R.id.kefu_tv, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.ok_tv:
                // ok_tv acts on the order's deal_status; its label and visibility come from
                // handler.
                if (orderDetailBean == null) {
                    return;
                }

                // Status 6: a stored "zq_id" that is non-empty and not "0" confirms receipt at
                // once. Otherwise an unpaid order (status 0) only gets a toast, and a paid one is
                // confirmed. Example: zq_id "0" and status 0 gives the toast and no request.
                if (orderDetailBean.getOrder().getDeal_status() == 6) {
                    if (!Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "zq_id")) && !Tools.getSharedPreferencesValues(MyApp.applicationContext, "zq_id").equals("0")) {
                        confirm();
                        return;
                    }
                    if (orderDetailBean.getOrder().getStatus() == 0) {
                        Toast.makeText(this, "请先付款", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        confirm();
                    }
                } else if (orderDetailBean.getOrder().getDeal_status() == 7) {
                    // Status 7 passes the whole order object to the after-sales screen, while 8
                    // and 9 pass only the id as a string. Any other status does nothing.
                    startActivity(new Intent(this, CustomerActivity.class)
                            .putExtra("ItemsBean", orderDetailBean.getOrder()));
                } else if (orderDetailBean.getOrder().getDeal_status() == 8 || orderDetailBean.getOrder().getDeal_status() == 9) {
                    startActivity(new Intent(this, CustomerDetialActivity.class).putExtra("order_id", orderDetailBean.getOrder().getId() + ""));
                }
                break;
            case R.id.kefu_tv:
                // The label decides the action. handler sets the cancel label only for orders
                // created within the last 15 minutes; any other label shows the call popup.
                if (kefuTv.getText().equals("取消订单")) {
                    if (orderDetailBean == null) {
                        return;
                    }
                    CancelOrder(orderDetailBean.getOrder().getId());
                } else {
                    showPOp();
                }
                break;
            case R.id.commit_tv:
                if (orderDetailBean == null) {
                    return;
                }

                // An unpaid order goes to ZQActivity when a non-"0" zq_id is stored. Otherwise it
                // goes to PayOrderActivity with the trade number, the total and the id as a
                // string. A paid order simply closes this screen.
                if (orderDetailBean.getOrder().getStatus() == 0) {
                    if (!Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "zq_id")) && !Tools.getSharedPreferencesValues(MyApp.applicationContext, "zq_id").equals("0")) {
                        startActivity(new Intent(this, ZQActivity.class));
                        return;
                    }

                    startActivity(new Intent(this, PayOrderActivity.class).putExtra("trade_no", orderDetailBean.getOrder().getTrade_no()).putExtra("total", orderDetailBean.getOrder().getTotal()).putExtra("id", "" + orderDetailBean.getOrder().getId() + ""));
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Cancels by the numeric id from the loaded order, whereas confirm sends the order_id string
     * from the intent. Success closes the screen; a refusal from the server shows its message.
     */
    public void CancelOrder(int id) {
        UIhelper.showLoadingDialog(this);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);

        ApiRetrofit.getInstance().cancelOrder(paramsMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonBeanBaseBean -> {
                    UIhelper.stopLoadingDialog();
                    if (commonBeanBaseBean.isSuccess()) {
                        finish();
                    } else {
                        UIhelper.ToastMessage(commonBeanBaseBean.getMessage());
                    }
                }, this::loginError);
    }

    public void showPOp() {
        // The popup needs the first search result; without one, nothing appears.
        if (searchBeans.size() == 0) {
            return;
        }
        CallPopupWindows popupWindows = new CallPopupWindows(order_detail_layout, this, searchBeans.get(0));
        // The popup's call action dials phoneBeam, not a number taken from the search result.
        popupWindows.setShowPhoto(() -> {
            callPhone();
        });

    }

    public void callPhone() {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialler with the number filled in; the user still places the
        // call.
        intent.setData(Uri.parse("tel:" + phoneBeam));
        startActivity(intent);
    }

    public void confirm() {
        UIhelper.showLoadingDialog(this);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", order_id);

        ApiRetrofit.getInstance().confirm(paramsMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonBeanBaseBean -> {
                    UIhelper.stopLoadingDialog();
                    if (commonBeanBaseBean.isSuccess()) {
                        finish();
                    } else {
                        UIhelper.ToastMessage(commonBeanBaseBean.getMessage());
                    }
                }, this::loginError);
    }

    public void search(String phoneBeam) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Searches with cate "2" and the given phone; on success the rows replace searchBeans for
        // showPOp.
        paramsMap.put("cate", "2");
        paramsMap.put("phone", phoneBeam);

        ApiRetrofit.getInstance().search(paramsMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonBeanBaseBean -> {
                    UIhelper.stopLoadingDialog();
                    if (commonBeanBaseBean.isSuccess()) {
                        searchBeans = commonBeanBaseBean.getRows();

                    } else {
                        UIhelper.ToastMessage(commonBeanBaseBean.getMessage());
                    }
                }, this::loginError);
    }

    public void orderDetail() {
        UIhelper.showLoadingDialog(this);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", order_id);

        // Results arrive on the main thread. The bean is stored before message 111 is posted, so
        // handler reads a non-null bean.
        ApiRetrofit.getInstance().orderDetail(paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(commonBeanBaseBean -> {
            UIhelper.stopLoadingDialog();
            if (commonBeanBaseBean.isSuccess()) {
                orderDetailBean = commonBeanBaseBean.getData();
                handler.obtainMessage(111).sendToTarget();
            } else {
                UIhelper.ToastMessage(commonBeanBaseBean.getMessage());
            }
        }, this::loginError);
    }

    /**
     * 请求出错时的处理
     */
    protected void loginError(Throwable throwable) {
        // Shared failure path for every request: it logs and toasts the exception text and closes
        // any loading dialog.
        LogUtils.e(throwable.getLocalizedMessage());
        UIUtils.showToast(throwable.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.orderdetailactivity;
    }

    /**
     * Created with the no-argument constructor while the activity is being built on the main
     * thread, so its messages are handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 111:
                    // A nonzero money field selects the balance-deduction label.
                    if (orderDetailBean.getOrder().getMoney() != 0) {
                        pay_d_tv.setText("余额抵扣");

                    } else {
                        pay_d_tv.setText("非余额抵扣");

                    }
                    // An unpaid order keeps commitTv with the pay label. A paid one hides
                    // commitTv, and its payment label depends on whether zq_num is nonzero.
                    if (orderDetailBean.getOrder().getStatus() == 0) {//待付款
                        commitTv.setText("去支付");
                        payTypeTv.setText("未支付");
                    } else {
                        if (orderDetailBean.getOrder().getZq_num() != 0) {
                            payTypeTv.setText("账期支付");
                        } else {
                            payTypeTv.setText("非账期支付");
                        }
                        commitTv.setVisibility(View.GONE);
                    }
                    // Order age in ms (Tools clock minus created_at, yyyy-MM-dd HH:mm:ss): orders
                    // older than 15 minutes get 联系客服, newer ones get 取消订单.
                    if (Tools.getCurTimeLong() - Tools.getStringToDate(orderDetailBean.getOrder().getCreated_at(), "yyyy-MM-dd HH:mm:ss") > 15 * 60 * 1000) {
                        kefuTv.setText("联系客服");
                    } else {
                        kefuTv.setText("取消订单");

                    }
                    // Each deal_status from -1 to 9 sets the state label. ok_tv is visible only
                    // for 6 to 9, and kefuTv is hidden for 7 and 9. Any other value leaves the
                    // labels as they were.
                    switch (orderDetailBean.getOrder().getDeal_status()) {
                        case -1:
                            stateTv.setText("已取消");
                            // commitTv shows this text only if it is still visible, which is when
                            // the order is unpaid.
                            commitTv.setText("已取消");
                            ok_tv.setVisibility(View.GONE);
                            break;
                        case 0:
                            stateTv.setText("待分拣");
                            ok_tv.setVisibility(View.GONE);
                            break;
                        case 1:
                            stateTv.setText("分拣中");

                            ok_tv.setVisibility(View.GONE);
                            break;
                        case 2:
                            stateTv.setText("分拣完成");

                            ok_tv.setVisibility(View.GONE);
                            break;
                        case 3:
                            stateTv.setText("总仓出库");
                            ok_tv.setVisibility(View.GONE);
                            break;
                        case 4:
                            stateTv.setText("到达分仓");
                            ok_tv.setVisibility(View.GONE);

                            break;
                        case 5:
                            stateTv.setText("分仓已发出");
                            ok_tv.setVisibility(View.GONE);

                            break;
                        case 6:
                            stateTv.setText("已送达");
                            ok_tv.setVisibility(View.VISIBLE);
                            break;
                        case 7:
                            stateTv.setText("已完成");
                            // Relabels ok_tv for status 7, matching the CustomerActivity path in
                            // onViewClicked.
                            ok_tv.setText("申请售后");

                            ok_tv.setVisibility(View.VISIBLE);
                            kefuTv.setVisibility(View.GONE);
                            break;
                        case 8:
                            stateTv.setText("售后中");
                            ok_tv.setText("查看售后");
                            ok_tv.setVisibility(View.VISIBLE);
                            kefuTv.setVisibility(View.VISIBLE);
                            break;
                        case 9:
                            stateTv.setText("售后处理完成");
                            ok_tv.setText("查看售后");
                            ok_tv.setVisibility(View.VISIBLE);
                            kefuTv.setVisibility(View.GONE);
                            break;
                    }

                    // The same total string fills both price fields.
                    allpriceTv.setText(orderDetailBean.getOrder().getTotal());
                    priceTv.setText(orderDetailBean.getOrder().getTotal());
                    orderNumTv.setText(orderDetailBean.getOrder().getTrade_no());
                    orderTimeTv.setText(orderDetailBean.getOrder().getCreated_at());
                    sendTimeTv.setText(orderDetailBean.getOrder().getTime());
                    // Joins city and district with no separator between them.
                    addressTv.setText(orderDetailBean.getShop().getCity() + orderDetailBean.getShop().getDistrict());
                    addressDetailTv.setText(orderDetailBean.getShop().getAddress());
                    nameTv.setText(orderDetailBean.getShop().getUser_name() + " " + orderDetailBean.getShop().getUser_phone());
                    adapter.setDetails(orderDetailBean.getOrder().getDetails());
                    break;
            }
        }
    };
    /**
     * Set from the intent in initData and read only there.
     */
    int isZq;
}
