/*
 * Shows the after-sale detail of one order. initData reads the order id from the launching intent,
 * sets the title and the image list, and calls forSaleDetail. That request runs on an IO thread
 * and delivers its result on the main thread, where a success stores the response in customerBean
 * and posts message 111 to handler; handleMessage then fills the order summary, goods grid, reason
 * text, uploaded images and progress steps from that shared bean. A failed response shows its
 * message and a thrown error goes to loginError; both close the loading dialog. The back icon
 * finishes the screen and ok_tv opens OrderDetailActivity for the same order.
 */
package com.cynetor.view.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.CustomerBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.CustomerDetialAcpresenter;
import com.cynetor.ui.ui.CustomerDetialAcView;
import com.cynetor.util.LogUtils;
import com.cynetor.util.UIUtils;
import com.cynetor.util.UIhelper;
import com.cynetor.view.adapter.CustomerDetialImage_Adapter;
import com.cynetor.view.adapter.OrderFrChildAdapte;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerDetialActivity extends BaseActivity<CustomerDetialAcView, CustomerDetialAcpresenter> implements CustomerDetialAcView {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.image_rv)
    RecyclerView imageRv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.yj_edt)
    TextView yjEdt;
    @BindView(R.id.img_layout)
    RecyclerView imgLayout;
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
    /**
     * Lists the images from the response in imgLayout.
     */
    CustomerDetialImage_Adapter adapter;
    @BindView(R.id.step_2_layout)
    RelativeLayout step_2_layout;
    @BindView(R.id.pic_num)
    TextView pic_num;
    /**
     * Read from the "order_id" extra; sent as "id" in the request and passed on to
     * OrderDetailActivity.
     */
    private String order_id;
    /**
     * Lists the order's detail lines in imageRv; created anew each time message 111 is handled.
     */
    OrderFrChildAdapte adapte;
    /**
     * Written by the success callback and read only by handleMessage; it is assigned before
     * message 111 is sent.
     */
    CustomerBean customerBean;

    @Override
    protected CustomerDetialAcpresenter createPresenter() {
        return new CustomerDetialAcpresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        order_id = getIntent().getStringExtra("order_id");
        activityTitleIncludeCenterTv.setText("售后详情");
        imgLayout.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CustomerDetialImage_Adapter();
        imgLayout.setAdapter(adapter);
        // Must stay after the adapter setup above, because the response handler calls
        // adapter.setImgs.
        forSaleDetail();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.ok_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.ok_tv:
                // The empty-string concatenation makes the extra a String value under the key
                // "order_id".
                startActivity(new Intent(CustomerDetialActivity.this, OrderDetailActivity.class).putExtra("order_id", "" + order_id));
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.customerdetialactivity;
    }

    // 详情
    public void forSaleDetail() {
        // The dialog opened here is closed in every outcome: success, an error message, or a
        // thrown error via loginError.
        UIhelper.showLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("id", order_id);
        // subscribeOn moves the request to the IO scheduler; observeOn delivers both callbacks on
        // the main thread, so they may touch views.
        ApiRetrofit.getInstance().forSaleDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        customerBean = bean.getData();
                        // The view update is deferred to handler rather than done inline;
                        // handleMessage reads customerBean, assigned just above.
                        handler.obtainMessage(111).sendToTarget();
                    } else {
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, this::loginError);
    }

    /**
     * Error callback of the request: logs and toasts the message and closes the loading dialog
     * opened by forSaleDetail.
     */
    protected void loginError(Throwable e) {
        LogUtils.e(e.getLocalizedMessage());
        UIUtils.showToast(e.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }

    /**
     * Created with no Looper argument while the activity is constructed, so it uses the
     * constructing thread's looper, the main thread for an activity; messages other than 111 are
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 111) {
                orderTimeTv.setText("订单时间：" + customerBean.getOrder().getCreated_at());
                priceTv.setText(customerBean.getOrder().getTotal());
                int num = 0;
                // Sums the quantity of every detail line; for two lines with num 2 and 3 the text
                // becomes "共5件" (5 items in total).
                for (int i = 0; i < customerBean.getOrder().getDetails().size(); i++) {
                    num += customerBean.getOrder().getDetails().get(i).getNum();
                }
                numTv.setText("共" + num + "件");
                // Five columns, so a sixth detail line starts a second row.
                imageRv.setLayoutManager(new GridLayoutManager(CustomerDetialActivity.this, 5));
                adapte = new OrderFrChildAdapte();
                imageRv.setAdapter(adapte);
                adapte.setDetails(customerBean.getOrder().getDetails());
                yjEdt.setText("" + customerBean.getReason());
                adapter.setImgs(customerBean.getImgs());
                step1NameTv.setText("业务员：" + customerBean.getSuperior_name() + " 联系电话：" + customerBean.getSuperior_phone());
                step1TimeTv.setText(customerBean.getCreated_at());
                // Status picks the second step: 2 hides it; 0 shows "已拒绝" (rejected) and 1 "已处理"
                // (processed), both with sale_user_reason and the update time; any other value
                // shows "处理中" (in progress) with the update time and hides the name line.
                if (customerBean.getStatus() == 2) {
                    step_2_layout.setVisibility(View.GONE);
                } else if (customerBean.getStatus() == 0) {
                    step_2_layout.setVisibility(View.VISIBLE);
                    step2Tv.setText("已拒绝");
                    step2NameTv.setText(customerBean.getSale_user_reason());
                    step2TimeTv.setText(customerBean.getUpdated_at());
                } else if (customerBean.getStatus() == 1) {
                    step_2_layout.setVisibility(View.VISIBLE);
                    step2Tv.setText("已处理");
                    step2NameTv.setText(customerBean.getSale_user_reason());
                    step2TimeTv.setText(customerBean.getUpdated_at());
                } else {
                    step_2_layout.setVisibility(View.VISIBLE);
                    step2Tv.setText("处理中");
                    step2NameTv.setVisibility(View.GONE);
                    step2TimeTv.setText(customerBean.getUpdated_at());
                }
            }
        }
    };

}
