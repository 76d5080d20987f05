/*
 * Shows a searchable user list whose loading and searching are handed to UserListAcPresenter.
 * initData starts the presenter, and the UserListAcView getters give the presenter the search box,
 * close icon, list, refresh layout, car icon, count label and empty-state layout. Clicks on the
 * back arrow, the car icon and the message view are handled here.
 */
package com.cynetor.view.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.UserListAcPresenter;
import com.cynetor.ui.ui.UserListAcView;
import com.cynetor.view.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 用户
 */
public class UserListActivity extends BaseActivity<UserListAcView, UserListAcPresenter> implements UserListAcView {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.search_edt)
    EditText searchEdt;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.online_rv)
    RecyclerView onlineRv;
    @BindView(R.id.car_iv)
    ImageView carIv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.message_iv)
    TextView messageIv;
    @BindView(R.id.shop_layout)
    RelativeLayout shopLayout;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.no_shangp_layout)
    LinearLayout noShangpLayout;

    @Override
    protected UserListAcPresenter createPresenter() {
        return new UserListAcPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        // All data loading is delegated to the presenter; nothing else is set up in this method.
        mPresenter.initData();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.car_iv, R.id.message_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                hideSoftInput();
                finish();
                break;
            case R.id.car_iv:
                // Sets the static MainActivity.changNum to 2 before starting MainActivity, which
                // can read it when it starts; this activity is not finished.
                MainActivity.changNum=2;
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.message_iv:
                // Hides the keyboard first, then lets the presenter run the search, which can read
                // the query through getSearchEdt.
                hideSoftInput();
                mPresenter.search();
                break;

        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.userlistactivity;
    }

    /**
     * The getters return the bound view fields directly, so they are valid only while the views
     * are bound.
     */
    @Override
    public EditText getSearchEdt() {
        return searchEdt;
    }

    @Override
    public ImageView getcloseIv() {
        return closeIv;
    }

    @Override
    public SmartRefreshLayout getRefreshFind() {
        return refreshFind;
    }

    @Override
    public RecyclerView getOnlineRv() {
        return onlineRv;
    }

    @Override
    public ImageView getcarIv() {
        return carIv;
    }

    @Override
    public TextView getnumTv() {
        return numTv;
    }

    @Override
    public LinearLayout getNoShangpLayout() {
        return noShangpLayout;
    }
}
