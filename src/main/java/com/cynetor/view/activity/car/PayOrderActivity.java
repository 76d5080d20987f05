/*
 * Lets the user pay an order. initData takes the order number, the amount and the order id either
 * from a CarOrderBean extra or from plain trade_no, total and id extras. A tap on the pay view
 * hands that order id to PayOrderAcpresenter.pay. The wechatCheck and alyCheck boxes are kept
 * mutually exclusive for user taps. EventBus string messages re-enable the pay view, and "Main"
 * also opens MainActivity and closes this screen. When the preferences hold is_qzfk "1" and zq_id
 * "0", a timeout notice is shown, and leaving through the back icon or the back key opens a
 * PayTPopWiondow instead of finishing.
 */
package com.cynetor.view.activity.car;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.app.bean.CarOrderBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.PayOrderAcpresenter;
import com.cynetor.ui.ui.PayOrderAcView;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.MainActivity;
import com.cynetor.view.windows.PayTPopWiondow;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayOrderActivity extends BaseActivity<PayOrderAcView, PayOrderAcpresenter> implements PayOrderAcView {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.wechat_check)
    CheckBox wechatCheck;
    @BindView(R.id.aly_check)
    CheckBox alyCheck;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.time_tv)
    TextView timeTv;

    /**
     * Delivered on the main thread because it changes views and starts an activity. Only "Main"
     * and "pay" are handled, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        if (message.equals("Main")){
            payTv.setEnabled(true);
            MainActivity.changNum = 0;
            startActivity(new Intent(PayOrderActivity.this,MainActivity.class));
            finish();
        }else if (message.equals("pay")){
            payTv.setEnabled(true);
        }
    }

    @Override
    protected PayOrderAcpresenter createPresenter() {
        return new PayOrderAcpresenter(this);
    }

    /**
     * Set only when the Intent carries a "carOrderBean" extra, and stays null otherwise.
     */
    CarOrderBean carOrderBean;

    @Override
    public void initData() {
        super.initData();
        activityTitleIncludeCenterTv.setText("支付方式");

        darkImmerseFontColor();

        // If both extras are present, the "carOrderBean" branch wins. If neither is present,
        // order_id stays "" and the number and price views are left unchanged.
        if (getIntent().hasExtra("carOrderBean")) {

            if (getIntent().hasExtra("user_id")){
                user_id = getIntent().getStringExtra("user_id");
            }
            carOrderBean = (CarOrderBean) getIntent().getSerializableExtra("carOrderBean");
            order_id =  carOrderBean.getId();

            // Concatenating with "" hands setText a string whatever type getPay_money returns.
            priceTv.setText("" + carOrderBean.getPay_money());
            orderNumTv.setText(carOrderBean.getApp_name() + " - 订单编号" + carOrderBean.getTrade_no());
        } else if (getIntent().hasExtra("trade_no")) {
            // An empty trade_no clears the view instead of showing the label prefix with nothing
            // after it.
            if (!Tools.isEmpty(getIntent().getStringExtra("trade_no"))){
                orderNumTv.setText("订单编号" + getIntent().getStringExtra("trade_no"));
            }else {
                orderNumTv.setText("");
            }
            // total and id are read without a presence check, so a missing "id" extra makes
            // order_id null instead of its "" default.
            priceTv.setText(getIntent().getStringExtra("total"));
            order_id =  getIntent().getStringExtra("id");
        }

        // Objects.equals makes a missing preference value count as a non-match rather than throw.
        // The same two-value test is repeated in onViewClicked and onKeyDown.
        if (Objects.equals(Tools.getSharedPreferencesValues(MyApp.applicationContext, "is_qzfk"), "1")
                && Objects.equals(Tools.getSharedPreferencesValues(MyApp.applicationContext, "zq_id"), "0")) {
            timeTv.setText("五分钟之内不支付订单将取消订单");
        }

        // isPressed limits the reaction to changes the user makes by touch. For example, checking
        // alyCheck by tap unchecks wechatCheck, and wechatCheck's own listener then sees isChecked
        // false and does nothing. Unchecking a box by tap leaves both boxes unchecked.
        alyCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed() && isChecked){
                wechatCheck.setChecked(false);
            }
        });
        wechatCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed() && isChecked){
                alyCheck.setChecked(false);
            }
        });
    }

    private String user_id;
    /**
     * The "" default is what pay receives when neither Intent branch in initData ran.
     */
    private String order_id = "";

    @OnClick({R.id.activity_title_include_left_iv, R.id.pay_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                if (Objects.equals(Tools.getSharedPreferencesValues(MyApp.applicationContext, "is_qzfk"), "1")
                        && Objects.equals(Tools.getSharedPreferencesValues(MyApp.applicationContext, "zq_id"), "0")) {
                    showPop();
                }else {
                    finish();
                }

                break;
            case R.id.pay_tv:
                mPresenter.pay(order_id);
                break;
        }
    }

    /**
     * When the preference test passes, the back key only shows the popup and is consumed.
     * Otherwise the back key calls finish and then falls through to super.onKeyDown, and every
     * other key goes straight to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Objects.equals(Tools.getSharedPreferencesValues(MyApp.applicationContext, "is_qzfk"), "1")
                    && Objects.equals(Tools.getSharedPreferencesValues(MyApp.applicationContext, "zq_id"), "0")) {
                showPop();
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @BindView(R.id.pay_layout)
    LinearLayout pay_layout;
    /**
     * The popup is built with pay_layout. Its listener closes this activity only when the popup
     * reports 1, and any other value leaves the user on the page.
     */
    void showPop(){
        PayTPopWiondow sharePopupWiondow = new PayTPopWiondow(this,pay_layout);
        sharePopupWiondow.setTg_listener(new PayTPopWiondow.Tg_Listener() {
            @Override
            public void Onclick(int i) {
                if(i==1){
                    finish();
                }
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.payorderactivity;
    }



    /**
     * Used by the presenter to read and change the payment choices and the pay view. Each getter
     * returns a bound field, which is null after unbind.
     */
    @Override
    public CheckBox getwechatCheck() {
        return wechatCheck;
    }

    @Override
    public CheckBox getalyCheck() {
        return alyCheck;
    }

    @Override
    public TextView getpayTv() {
        return payTv;
    }

}
