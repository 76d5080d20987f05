/*
 * Product detail screen that binds a banner, text views and two lists, while all loading and cart
 * work is done by ShopDetailAcPresenter, which gets the "id" and "user_id" extras in initData and
 * reaches the views through the ShopDetailAcView getters. Leaving the screen, by the title back
 * icon or the hardware back key, does not finish directly but goes through back(), which flags the
 * presenter and asks it to submit the change for the focused item.
 */
package com.cynetor.view.activity.home;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.ShopDetailAcPresenter;
import com.cynetor.ui.ui.ShopDetailAcView;
import com.stx.xhb.xbanner.XBanner;

/**
 * 商品详情. Extras: "id" 商品id, "user_id" 业务员代下单的客户id (可没有).
 */
public class ShopDetailActivity extends BaseActivity<ShopDetailAcView, ShopDetailAcPresenter> implements ShopDetailAcView {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.in_tv)
    TextView inTv;
    @BindView(R.id.shop_rv)
    RecyclerView shopRv;
    @BindView(R.id.style_rv)
    RecyclerView styleRv;
    @BindView(R.id.image_layout)
    LinearLayout image_layout;
    @BindView(R.id.car_iv)
    ImageView carIv;
    @BindView(R.id.add_user_tv)
    TextView addUserTv;
    @BindView(R.id.go_shop_car_tv)
    TextView goShopCarTv;
    @BindView(R.id.shop_content_tv)
    TextView shop_content_tv;

    @Override
    protected ShopDetailAcPresenter createPresenter() {
        return new ShopDetailAcPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.shopdetailactivity;
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("商品详情");
        // Both extras go straight to the presenter; a missing one arrives as null.
        mPresenter.init(getIntent().getStringExtra("id"), getIntent().getStringExtra("user_id"));
    }

    /**
     * 返回: 先提交正在编辑的数量, Pfinish = 1 提交后关闭页面
     */
    private void back() {
        // The flag must be set before changeCar, which receives the position of the item currently
        // being edited.
        mPresenter.Pfinish = 1;
        mPresenter.changeCar(mPresenter.FocusPosition);
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                // Hides the keyboard before back() starts the submit.
                hideSoftInput();
                back();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so the system does not finish the activity
        // and closing depends on the back() path; other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public XBanner getXbanner() {
        return xbanner;
    }

    @Override
    public ImageView getCarIv() {
        return carIv;
    }

    @Override
    public TextView getAddUserTv() {
        return addUserTv;
    }

    @Override
    public TextView getNameTv() {
        return nameTv;
    }

    @Override
    public RecyclerView getStyleRv() {
        return styleRv;
    }

    @Override
    public TextView getShop_content_tv() {
        return shop_content_tv;
    }

    @Override
    public RecyclerView getShopRv() {
        return shopRv;
    }

    @Override
    public TextView getgoShopCarTv() {
        return goShopCarTv;
    }

    @Override
    public TextView getInTv() {
        return inTv;
    }

    @Override
    public LinearLayout getImage_layout() {
        return image_layout;
    }
}
