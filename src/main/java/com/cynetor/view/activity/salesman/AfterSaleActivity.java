/*
 * Shows one after-sale application. initData reads the record and order ids from the launching
 * Intent, prepares a five-column grid for order items and calls applyView, which fetches the
 * record on an IO thread behind a loading dialog. A successful result is stored in applyBean, and
 * a message to handler fills the store, contact, price, count and item views. The logout_tv button
 * needs one of three type checkboxes checked and a loaded applyBean before it opens
 * DisposeSaleActivity. ok_tv opens the order's detail screen, and onDestroy cancels a pending
 * request and drops queued messages.
 */
package com.cynetor.view.activity.salesman;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.ApplyBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.salesman.AfterSaleAcPresenter;
import com.cynetor.ui.ui.salesman.AfterSaleAcView;
import com.cynetor.ui.widget.RoundImageView;
import com.cynetor.util.LogUtils;
import com.cynetor.util.UIUtils;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.mine.OrderDetailActivity;
import com.cynetor.view.adapter.OrderFrChildAdapte;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AfterSaleActivity extends BaseActivity<AfterSaleAcView, AfterSaleAcPresenter> implements AfterSaleAcView {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.store_iv)
    RoundImageView storeIv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.zq_tv)
    TextView zqTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.image_rv)
    RecyclerView imageRv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.all_bad_check)
    CheckBox allBadCheck;
    @BindView(R.id.bad_check)
    CheckBox badCheck;
    @BindView(R.id.other_check)
    CheckBox otherCheck;
    @BindView(R.id.step_iv)
    ImageView stepIv;
    @BindView(R.id.step1_tv)
    TextView step1Tv;
    @BindView(R.id.step_1_name_tv)
    TextView step1NameTv;
    @BindView(R.id.step_1_time_tv)
    TextView step1TimeTv;
    @BindView(R.id.step2_iv)
    ImageView step2Iv;
    @BindView(R.id.step2_tv)
    TextView step2Tv;
    @BindView(R.id.step_2_name_tv)
    TextView step2NameTv;
    @BindView(R.id.step_2_time_tv)
    TextView step2TimeTv;
    @BindView(R.id.step_2_layout)
    RelativeLayout step2Layout;
    @BindView(R.id.logout_tv)
    TextView logoutTv;
    /**
     * Record id from the Intent extra "id"; it is the only request parameter applyView sends.
     */
    private String id;
    OrderFrChildAdapte adapte;
    /**
     * Order id from the Intent; it is only forwarded to OrderDetailActivity and is never part of
     * the request.
     */
    private String order_id;
    /**
     * Null until applyView succeeds; the click handler and handleMessage both check it before use.
     */
    ApplyBean applyBean;
    /**
     * Kept so onDestroy can cancel a request that is still in flight.
     */
    private Subscription applySubscription;

    @Override
    protected AfterSaleAcPresenter createPresenter() {
        return new AfterSaleAcPresenter(this);

    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        id = getIntent().getStringExtra("id");
        order_id = getIntent().getStringExtra("order_id");
        activityTitleIncludeCenterTv.setText("申请售后");
        // Five item images per row in the order-item grid.
        imageRv.setLayoutManager(new GridLayoutManager(this, 5));
        adapte = new OrderFrChildAdapte();
        imageRv.setAdapter(adapte);
        // The load starts only after the views and adapter exist, because its result is rendered
        // into them.
        applyView();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.aftersaleactivity;
    }

    @Override
    protected void onDestroy() {
        // An unfinished subscription means the loading dialog from applyView is still showing, so
        // it is closed along with the cancel.
        if (applySubscription != null && !applySubscription.isUnsubscribed()) {
            applySubscription.unsubscribe();
            UIhelper.stopLoadingDialog();
        }
        // Drops any queued render message so handleMessage cannot touch views after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Error path of applyView: logs and toasts the throwable's message, then closes the loading
     * dialog that applyView opened.
     */
    protected void loginError(Throwable e) {
        LogUtils.e(e.getLocalizedMessage());
        UIUtils.showToast(e.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.logout_tv, R.id.ok_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.logout_tv: {
                // If none of the three type boxes is checked, a prompt is shown and the screen
                // stays open.
                if (!allBadCheck.isChecked() && !badCheck.isChecked() && !otherCheck.isChecked()) {
                    Toast.makeText(this, "请选择售后处理类型", Toast.LENGTH_SHORT).show();
                    return;

                }
                String type = "";
                // When several boxes are checked, the first in this order wins: allBadCheck, then
                // badCheck, otherwise otherCheck.
                if (allBadCheck.isChecked()) {
                    type = "货物全损全额退款";
                } else if (badCheck.isChecked()) {
                    type = "部分货物损坏";
                } else {
                    type = "其他";
                }

                // Without a loaded record there is no price or id to pass on, so the tap is
                // silently ignored, e.g. while applyView is still running or after it failed.
                if(applyBean==null)
                    return;

                // Passes the chosen type label, the record's real total and its id, converted to a
                // String.
                startActivity(new Intent(AfterSaleActivity.this, DisposeSaleActivity.class).putExtra("type", type).putExtra("price", applyBean.getReal_total()).putExtra("id", applyBean.getId() + ""));
            }
            break;
            case R.id.ok_tv:
                // Uses the order_id extra this screen was started with, not a value from
                // applyBean.
                startActivity(new Intent(AfterSaleActivity.this, OrderDetailActivity.class).putExtra("order_id", order_id));
                break;
        }
    }

    public void applyView() {
        // Each outcome closes this dialog: the success lambda, loginError, or onDestroy when the
        // request is cancelled.
        UIhelper.showLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The call runs on an IO thread and both callbacks run on the main thread, so they may
        // touch views and fields directly.
        applySubscription = ApiRetrofit.getInstance().applyView(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    UIhelper.stopLoadingDialog();
                    // A reply with success false leaves applyBean unchanged and only shows the
                    // server's message.
                    if (data.isSuccess()) {
                        applyBean = data.getData();
                        // Rendering goes through the handler instead of inline, so the views are
                        // filled on a later main-loop pass that onDestroy can still cancel.
                        handler.obtainMessage().sendToTarget();
                    } else {
                        UIhelper.ToastMessage(data.getMessage());
                    }
                }, this::loginError);
    }

    /**
     * Built with the no-argument constructor during activity construction, so it uses the main
     * thread's looper; each message, whatever its content, triggers one full render of applyBean.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (applyBean == null)
                return;
            Glide.with(AfterSaleActivity.this).load(applyBean.getImg()).into(storeIv);
            storeNameTv.setText(applyBean.getName());
            // A positive zq shows the count with a suffix, e.g. 30 becomes "30天账期"; zero or less
            // hides the label.
            if (applyBean.getZq() > 0) {
                zqTv.setText(applyBean.getZq() + "天账期");
                zqTv.setVisibility(View.VISIBLE);
            } else {
                zqTv.setVisibility(View.GONE);
            }
            nameTv.setText(applyBean.getName());
            phoneTv.setText(applyBean.getPhone());
            addressTv.setText(applyBean.getAddress());
            priceTv.setText(applyBean.getReal_total());
            // E.g. goods_num 3 is shown as "共3件".
            numTv.setText("共" + applyBean.getGoods_num() + "件");
            orderTimeTv.setText("订单时间：" + applyBean.getOrder_created_at());
            // Hands the record's order details to the grid adapter created in initData.
            adapte.setDetails(applyBean.getOrder_details());

        }
    };
}
