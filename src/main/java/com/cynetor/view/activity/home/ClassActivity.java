/*
 * Hosts a searchable, refreshable list screen whose loading is done by ClassAcPresenter. The
 * activity supplies the layout and, at start, picks the id and mode the presenter gets. Through
 * the ClassAcView getters it hands the presenter the search field, clear icon, refresh layout and
 * list. The back icon closes the screen, and the message icon triggers a refresh.
 */
package com.cynetor.view.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.ClassAcPresenter;
import com.cynetor.ui.ui.ClassAcView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassActivity extends BaseActivity<ClassAcView, ClassAcPresenter> implements ClassAcView {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.search_edt)
    EditText searchEdt;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.class_rv)
    RecyclerView classRv;

    @Override
    protected ClassAcPresenter createPresenter() {
        return new ClassAcPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.classactivity;
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        // An intent with a cid extra starts the presenter in mode 1 with that value. Otherwise the
        // class_id extra goes with mode 2, and getStringExtra yields null if the caller sent
        // neither.
        if (getIntent().hasExtra("cid")) {
            mPresenter.initData(getIntent().getStringExtra("cid"), 1);
        }else {
            mPresenter.initData(getIntent().getStringExtra("class_id"), 2);
        }
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.message_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.message_iv:
                // The keyboard is hidden first. The list is then reloaded from page 1 for the same
                // id, as a pull does (and as the other search screens do).
                hideSoftInput();
                refreshFind.autoRefresh();
                break;
        }
    }

    /**
     * These getters are how the presenter reaches the bound views, so they return null once
     * ClassActivity_ViewBinding.unbind has cleared the fields.
     */
    @Override
    public SmartRefreshLayout getrefreshFind() {
        return refreshFind;
    }

    @Override
    public RecyclerView getclassRv() {
        return classRv;
    }

    @Override
    public ImageView getcloseIv() {
        return closeIv;
    }

    @Override
    public EditText getSearchEdt() {
        return searchEdt;
    }
}
