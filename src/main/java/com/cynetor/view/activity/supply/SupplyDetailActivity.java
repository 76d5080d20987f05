/*
 * Shows one supplier order passed in through the intent, lets the user tick order lines, and posts
 * a send request for that order. initData fills the status and pay texts from numeric codes and
 * hands the line list to SupplyDetailAdapter. It also adds one image per pay voucher. The static
 * chenckbool list holds one checked flag per line, aligned by index with getDetails(). The
 * select-all box and the adapter's per-row callback both write into that list and then call
 * showCheckedTotal, which sums quantity times unit price over the checked rows. Tapping commit
 * calls send, which closes the screen on success.
 */
package com.cynetor.view.activity.supply;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.SuppliersBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.supply.SupplyDetailAcPresenter;
import com.cynetor.ui.ui.supply.SupplyDetailAcView;
import com.cynetor.util.LogUtils;
import com.cynetor.util.UIUtils;
import com.cynetor.util.UIhelper;
import com.cynetor.view.adapter.salesman.SupplyDetailAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SupplyDetailActivity extends BaseActivity<SupplyDetailAcView, SupplyDetailAcPresenter> implements SupplyDetailAcView {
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
    @BindView(R.id.order_price_start_tv)
    TextView orderPriceStartTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.supply_rv)
    RecyclerView supply_rv;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.pay_d_tv)
    TextView payDTv;
    @BindView(R.id.send_time_tv)
    TextView sendTimeTv;
    @BindView(R.id.allprice_tv)
    TextView allpriceTv;
    @BindView(R.id.kefu_tv)
    TextView kefuTv;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.all_check)
    CheckBox all_check;
    @BindView(R.id.image_layout)
    LinearLayout image_layout;

    /**
     * Order read from the "itemsBean" extra in initData; the status texts, the total and the send
     * request all read from it.
     */
    SuppliersBean.ItemsBean itemsBean;
    SupplyDetailAdapter adapter;

    /**
     * One flag per order line, in the same order as getDetails(); it is public and static, so
     * every instance of this activity shares it, and it is cleared and refilled on each initData.
     */
    public static List<Boolean> chenckbool = new ArrayList<>();


    @Override
    protected int provideContentViewId() {
        return R.layout.supplydetailactivity;
    }

    @Override
    protected SupplyDetailAcPresenter createPresenter() {
        return new SupplyDetailAcPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("订单详情");

        if (getIntent().hasExtra("itemsBean")) {
            itemsBean= (SuppliersBean.ItemsBean) getIntent().getSerializableExtra("itemsBean");
            // Transport status 2 and 1 each set their own text on three views and hide the bottom
            // bar; any other value keeps the bottom bar, with its commit button, visible.
            if (itemsBean.getTransport_status()==2){
                stateTv.setText("已送达");
                kefuTv.setText("已送达");
                payDTv.setText("已送达");
                bottomLayout.setVisibility(View.GONE);
            } else if (itemsBean.getTransport_status()==1){
                stateTv.setText("已发货");
                kefuTv.setText("已发货");
                payDTv.setText("已发货");
                bottomLayout.setVisibility(View.GONE);
            }else {
                payDTv.setText("未送达");
                stateTv.setText("未送达");
                kefuTv.setText("未送达");
            }

            priceTv.setText(itemsBean.getTotal() + "");
            orderNumTv.setText(itemsBean.getNo() + "");
            orderTimeTv.setText(itemsBean.getCreated_at() + "");
            // Only pay status 1 gets the first text; every other value falls to the else branch.
            if (itemsBean.getPay_status()==1){
                sendTimeTv.setText("已结算");
            }else {
                sendTimeTv.setText("未结算");
            }

            supply_rv.setLayoutManager(new LinearLayoutManager(this));
            adapter = new SupplyDetailAdapter();
            supply_rv.setAdapter(adapter);
            adapter.setDetails(itemsBean.getDetails());
            // Adds one FIT_CENTER ImageView per voucher entry to image_layout, in list order, with
            // Glide loading each one into its view.
            for (int i=0;i<itemsBean.getPay_voucher().size();i++){
                ImageView view=new ImageView(this);
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(view).load(itemsBean.getPay_voucher().get(i)).into(view);
                image_layout.addView(view);
            }
        }
        // Every line starts checked, so the first total covers the whole order; with 3 lines the
        // list becomes [true, true, true].
        chenckbool.clear();
        for (int i = 0; i < itemsBean.getDetails().size(); i++) {
            chenckbool.add(true);
        }

        mPresenter.inintData(itemsBean);
        showCheckedTotal();

        // Select-all writes the box state into every flag, redraws all rows so their checkboxes
        // match, then recomputes the total.
        all_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                for (int i = 0; i < itemsBean.getDetails().size(); i++) {
                    chenckbool.set(i, true);
                }
            }else {
                for (int i = 0; i < itemsBean.getDetails().size(); i++) {
                    chenckbool.set(i, false);
                }
            }
            adapter.notifyDataSetChanged();
            showCheckedTotal();
        });

        // Recalculate the total of all checked rows
        adapter.setSuppCheck((postion, isCheck) -> {

            // The row callback stores the new state at the row's position; the position must be
            // below getDetails().size() for set to succeed.
            chenckbool.set(postion, isCheck);
            showCheckedTotal();
        });
    }

    // Recalculate the total of all checked rows
    private void showCheckedTotal() {
        // Adds real_num times unit_price for each checked row; for checked rows (2, 3.5) and (1,
        // 4) the sum is 7.0 + 4.0 = 11.0, shown as "11.00".
        Double val = 0.0;
        for (int i = 0; i < itemsBean.getDetails().size(); i++) {
            if (chenckbool.get(i) == true) {
                val += 1.0*Integer.valueOf(itemsBean.getDetails().get(i).getReal_num()) * Double.valueOf(itemsBean.getDetails().get(i).getUnit_price());
            }
        }
        allpriceTv.setText(String.format("%.2f", val));
    }

    /**
     * Shows a loading dialog, posts the id on the io scheduler and handles the reply on the main
     * thread. Success closes the screen, and a failed reply toasts the server message. A thrown
     * error goes to loginError, so the dialog is stopped on all three paths.
     */
    public void send(String id){
        UIhelper.showLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiRetrofit.getInstance().send(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((baseBean) -> {
                    UIhelper.stopLoadingDialog();
                    if (baseBean.isSuccess()){
                        finish();
                    }else {
                        UIhelper.ToastMessage(baseBean.getMessage());
                    }
                }, this::loginError);
    }

    /**
     * The back icon closes the screen; commit sends the order id as a string.
     */
    @OnClick({R.id.activity_title_include_left_iv,R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.commit_tv:
                send(itemsBean.getId()+"");
                break;
        }
    }

    /**
     * Error path for send: logs and toasts the throwable's localized message, then stops the
     * loading dialog.
     */
    protected void loginError(Throwable throwable) {
        LogUtils.e(throwable.getLocalizedMessage());
        UIUtils.showToast(throwable.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }
}
