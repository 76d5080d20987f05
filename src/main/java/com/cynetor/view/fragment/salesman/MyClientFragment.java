/*
 * Shows the salesman's client list: a search box, a refreshable RecyclerView and three sort/filter
 * tabs, all exposed to the presenter through the view getters. initData sets up the title bar and
 * then hands control to the presenter's initData. Each tab click turns the tapped label green
 * (#27B93C) and the other two grey (#808080), then calls the presenter's search with a key. The
 * first tab instead opens a ClientPopupWindows, and the user's choice comes back through onclick.
 * The right title text opens NearClientActivity.
 */
package com.cynetor.view.fragment.salesman;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BaseFragment;
import com.cynetor.ui.presenter.salesman.MyClientFrPresenter;
import com.cynetor.ui.ui.salesman.MyClientFrView;
import com.cynetor.view.activity.salesman.NearClientActivity;
import com.cynetor.view.windows.ClientPopupWindows;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyClientFragment extends BaseFragment<MyClientFrView, MyClientFrPresenter> implements MyClientFrView, ClientPopupWindows.showPhoto {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.searchkey)
    EditText searchkey;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.fragment_order)
    RecyclerView fragmentOrder;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text1_layout)
    LinearLayout text1_layout;
    @BindView(R.id.client_layout)
    LinearLayout client_layout;
    private BaseActivity activity;

    @Override
    protected int provideContentViewId() {
        return R.layout.myclientfragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is a BaseActivity; the stored activity is used for the presenter, the
        // popup and the NearClientActivity intent.
        this.activity = (BaseActivity) context;
    }

    @Override
    public void initData() {
        super.initData();
        activityTitleIncludeLeftIv.setVisibility(View.GONE);
        activityTitleIncludeCenterTv.setText("我的客户");
        // The right title text "附近" (nearby) is the entry point handled by the first case in
        // onViewClicked.
        activityTitleIncludeRightTv.setText("附近");
        mPresenter.initData();
    }

    @OnClick({R.id.search_tv, R.id.text2, R.id.text3, R.id.text1_layout, R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_right_tv:
                startActivity(new Intent(activity, NearClientActivity.class));//附近客户
                break;
            case R.id.text1_layout:
                // The colours change before the popup opens, so the first tab already shows as
                // selected before any choice is made in the popup.
                text1.setTextColor(Color.parseColor("#27B93C"));
                text2.setTextColor(Color.parseColor("#808080"));
                text3.setTextColor(Color.parseColor("#808080"));

                ClientPopupWindows popupWindow = new ClientPopupWindows(activity);
                showAsDropDown(popupWindow, text1_layout, 0, 0);
                // The fragment registers itself as the popup's listener only after the popup is
                // shown; the selected position arrives in onclick.
                popupWindow.setShowPhoto(this);
                break;
            case R.id.text2:
                text2.setTextColor(Color.parseColor("#27B93C"));
                text1.setTextColor(Color.parseColor("#808080"));
                text3.setTextColor(Color.parseColor("#808080"));
                // The keys passed to search are "expire" for the second tab and "sort" for the
                // third.
                mPresenter.search("expire");
                break;
            case R.id.text3:
                text3.setTextColor(Color.parseColor("#27B93C"));
                text1.setTextColor(Color.parseColor("#808080"));
                text2.setTextColor(Color.parseColor("#808080"));
                mPresenter.search("sort");
                break;
            // 搜索
            case R.id.search_tv:
                // The search button passes an empty key and leaves the tab colours unchanged.
                mPresenter.search("");
                break;
        }
    }


    public static MyClientFragment newInstance(String type) {
        MyClientFragment fragment = new MyClientFragment();
        Bundle args = new Bundle();
        args.putString("from", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MyClientFrPresenter createPresenter() {
        return new MyClientFrPresenter(activity);
    }

    @Override
    public RecyclerView getFragmentOrder() {
        return fragmentOrder;
    }

    @Override
    public SmartRefreshLayout getrefreshFind() {
        return refreshFind;
    }

    @Override
    public EditText getSearchkey() {
        return searchkey;
    }

    @Override
    public void onclick(int position) {
        // Popup position 1 searches by "order_total"; every other position, including 0, falls
        // back to "lately_at".
        if (position == 1) {
            mPresenter.search("order_total");
        } else {
            mPresenter.search("lately_at");
        }
    }

    /**
     * 适配7.0
     */
    public static void showAsDropDown(PopupWindow popup, View anchor, int x, int y) {
        // On API 24 and above the popup gets an explicit height: screen height minus the anchor's
        // on-screen bottom edge. For example, 1920 − 400 = 1520 px, so the popup fills exactly the
        // space below the anchor.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popup.setHeight(height);
            popup.showAsDropDown(anchor, x, y);
        } else {
            // On older versions the popup is shown with whatever height it already has.
            popup.showAsDropDown(anchor, x, y);
        }
    }
}
