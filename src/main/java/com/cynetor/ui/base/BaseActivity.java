/*
 * Base for the app's screens that ties one presenter, ButterKnife, EventBus, an activity stack and
 * the immersive status bar into a fixed startup and teardown. onCreate runs init, creates and
 * attaches the presenter, sets the layout, binds and registers in initConfig, and only then calls
 * initView, initData and initListener, so subclasses can use bound views from initView on.
 * onDestroy undoes the registrations and detaches the presenter.
 */
package com.cynetor.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.cynetor.app.MyApp;
import com.cynetor.util.AppManager;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity must itself implement V, because onCreate passes itself to attachView with an
 * unchecked cast; erasure defers any mismatch until the presenter uses the view as V.
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends AppCompatActivity{

    /**
     * Presenter对象
     */
    protected T mPresenter;

    protected ImmersionBar mImmersionBar;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initConfig.
        EventBus.getDefault().unregister(this);
        if (mImmersionBar != null) {
            mImmersionBar.destroy(); //取消状态栏
        }
        AppManager.getAppManager().removeActivity(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract T createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.activities.add(this);
        // init runs before the presenter and the layout exist, so it must not touch views or
        // mPresenter.
        init();
        // May return null; the null checks here and in onDestroy allow a screen without a
        // presenter.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }

        setContentView(provideContentViewId());
        initConfig();
        initView();
        initData();
        initListener();

    }

    private void initConfig() {
        //ButterKnife绑定
        ButterKnife.bind(this);

        //EventBus注册
        EventBus.getDefault().register(this);
        //Activity堆栈
        AppManager.getAppManager().addActivity(this);
        //状态栏初始化
        if (isImmerseBar()) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();   //初始化状态栏
        }
    }

    /**
     * Subclasses return false to skip ImmersionBar setup; mImmersionBar then stays null and
     * onDestroy and darkImmerseFontColor skip it.
     */
    public boolean isImmerseBar() {
        return true;
    }

    public void init() {

    }


    protected abstract int provideContentViewId();


    public void initView() {

    }


    public void initData() {

    }

    public void initListener() {

    }

    /**
     * Switches the status bar to dark text and re-applies it with init; does nothing when
     * immersion was turned off.
     */
    public void darkImmerseFontColor() {
        if (mImmersionBar != null) {
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar Up button closes the screen, and the item is still passed on to super.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 跳转到另一个Activity
     */
    public void jumpToActivity(Intent intent) {
        startActivity(intent);
    }


    /**
     * 隐藏软键盘
     */
    protected void hideSoftInput() {
        // The window token is taken from the focused view, so with nothing focused the call is
        // skipped.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示软键盘
     */
    protected void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    //接收EventBus消息
    @Subscribe
    public void onEventRefresh(Message msg) {

    }

}
