/*
 * Product search screen that keeps no search logic itself: it builds SearchAcPresenter, passes it
 * the optional "clientId" extra in initData, and exposes its bound views through the SearchAcView
 * getters so the presenter can fill the lists and switch the layouts. Its own clicks handle
 * leaving, starting a search through the presenter, and opening a cart whose target depends on
 * clientId.
 */
package com.cynetor.view.activity.home;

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
import com.cynetor.ui.presenter.SearchAcPresenter;
import com.cynetor.ui.ui.SearchAcView;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.MainActivity;
import com.cynetor.view.activity.salesman.Shop_Car_Activity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 搜索商品. 业务员替客户下单时带 "clientId".
 */
public class SearchActivity extends BaseActivity<SearchAcView, SearchAcPresenter> implements SearchAcView {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.search_edt)
    EditText searchEdt;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.message_iv)
    TextView messageIv;
    @BindView(R.id.no_search)
    LinearLayout noSearch;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(R.id.history_rv)
    RecyclerView historyRv;
    @BindView(R.id.history_layout)
    LinearLayout historyLayout;
    @BindView(R.id.hot_rv)
    RecyclerView hotRv;
    @BindView(R.id.hot_layout)
    LinearLayout hotLayout;
    @BindView(R.id.online_rv)
    RecyclerView onlineRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.no_shangp_layout)
    LinearLayout noShangpLayout;
    @BindView(R.id.car_iv)
    ImageView carIv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.shop_layout)
    RelativeLayout shopLayout;

    /**
     * Null or empty when the user searches for themselves; it then decides both what the presenter
     * receives and which cart the cart icon opens.
     */
    private String clientId;

    @Override
    protected SearchAcPresenter createPresenter() {
        return new SearchAcPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.searchactivity;
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        // Read before the presenter call on the next line, which gets the value as it is, possibly
        // null.
        clientId = getIntent().getStringExtra("clientId");
        mPresenter.initData(clientId);
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.message_iv, R.id.car_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                // Closes the keyboard opened by the search box before the screen goes away.
                hideSoftInput();
                finish();
                break;
            case R.id.message_iv:
                hideSoftInput();
                // search() takes no arguments, so the query is not passed from here; the keyboard
                // is hidden first.
                mPresenter.search();
                break;
            case R.id.car_iv:
                // 客户的购物车 / 自己的购物车
                if (!Tools.isEmpty(clientId)) {
                    // With a customer id, the customer's cart opens and receives the same
                    // "clientId".
                    startActivity(new Intent(this, Shop_Car_Activity.class).putExtra("clientId", clientId));
                } else {
                    // Without one, MainActivity's static changNum is set to 2 before starting it,
                    // so the value travels on the class rather than in the intent.
                    MainActivity.changNum = 2;
                    startActivity(new Intent(this, MainActivity.class));
                }
                break;
        }
    }

    @Override
    public EditText getSearchEdt() {
        return searchEdt;
    }

    @Override
    public LinearLayout getHistoryLayout() {
        return historyLayout;
    }

    @Override
    public RecyclerView getHistoryRv() {
        return historyRv;
    }

    @Override
    public RecyclerView getOnlineRv() {
        return onlineRv;
    }

    @Override
    public LinearLayout getNoShangpLayout() {
        return noShangpLayout;
    }

    @Override
    public TextView getnumTv() {
        return numTv;
    }

    @Override
    public LinearLayout getNoSearchLinearLayout() {
        return noSearch;
    }

    @Override
    public ImageView getcarIv() {
        return carIv;
    }

    @Override
    public ImageView getcloseIv() {
        return closeIv;
    }

    @Override
    public ImageView getDeleteIv() {
        return deleteIv;
    }

    @Override
    public TextView getMessageIv() {
        return messageIv;
    }

    @Override
    public LinearLayout gethotLayout() {
        return hotLayout;
    }

    @Override
    public RecyclerView getHotRv() {
        return hotRv;
    }

    @Override
    public RelativeLayout getshopLayout() {
        return shopLayout;
    }

    /**
     * This getter and getrefreshFind below return the same layout; the interface declares both.
     */
    @Override
    public SmartRefreshLayout getRefreshFind() {
        return refreshFind;
    }

    @Override
    public SmartRefreshLayout getrefreshFind() {
        return refreshFind;
    }
}
