/*
 * Shows a three-level class browser for one client. It reads the client id from its launching
 * Intent and hands it to ClassAcPresenter. It exposes its bound views through the ClassAcView
 * getters, so the presenter can fill the three RecyclerViews, the search bar and the refresh
 * layout. A click on the back icon closes the screen; a click on the title bar or logout_tv opens
 * SearchActivity or Shop_Car_Activity with the same client id.
 */
package com.cynetor.view.activity.salesman;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.salesman.ClassAcPresenter;
import com.cynetor.ui.ui.salesman.ClassAcView;
import com.cynetor.view.activity.home.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassActivity extends BaseActivity<ClassAcView, ClassAcPresenter> implements ClassAcView{

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.search_edt)
    TextView searchEdt;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.message_iv)
    TextView messageIv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.one_class_rv)
    RecyclerView oneClassRv;
    @BindView(R.id.two_class_rv)
    RecyclerView twoClassRv;
    @BindView(R.id.three_class_rv)
    RecyclerView threeClassRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.logout_tv)
    TextView logoutTv;
    /**
     * Client id from the "clientId" extra. It is null if the caller put none, and it is forwarded
     * as-is both to the presenter and to the screens opened from here.
     */
    private String clientId;
    @Override
    protected ClassAcPresenter createPresenter() {

        return new ClassAcPresenter(this);
    }

    /**
     * super.initData runs first; only then is the extra read and the presenter asked to load data
     * for that client.
     */
    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        clientId = getIntent().getStringExtra("clientId");
        mPresenter.initData(clientId);
    }

    /**
     * These getters are how the presenter reaches the views through ClassAcView. They return null
     * once the binding has been unbound.
     */
    @Override
    public RecyclerView getOneClassRv() {
        return oneClassRv;
    }

    @Override
    public RecyclerView getTwoClassRv() {
        return twoClassRv;
    }

    @Override
    public RecyclerView getThreeClassRv() {
        return threeClassRv;
    }

    @Override
    public TextView getSearchEdt() {
        return searchEdt;
    }

    @Override
    public ImageView getCloseIv() {
        return closeIv;
    }

    @Override
    public TextView getMessageIv() {
        return messageIv;
    }

    @Override
    public SmartRefreshLayout getRefreshFind() {
        return refreshFind;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activityclass;
    }

    /**
     * Dispatches on the clicked view's id. Only the three ids listed in the annotation reach this
     * method, and any other id would fall through the switch and do nothing.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.title_layout, R.id.logout_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                hideSoftInput();
                finish();
                break;
            case R.id.logout_tv:
                // logout_tv leads to Shop_Car_Activity carrying the same clientId, so that screen
                // works on the client chosen before this one.
                startActivity(new Intent(ClassActivity.this,Shop_Car_Activity.class).putExtra("clientId",clientId));
                hideSoftInput();
                break;
            case R.id.title_layout:
                startActivity(new Intent(ClassActivity.this, SearchActivity.class).putExtra("clientId",clientId));
                break;
        }
    }
}
