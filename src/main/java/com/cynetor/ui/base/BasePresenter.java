/*
 * Holds the view weakly and the owning activity strongly; subclasses reach the view through
 * getView between attachView and detachView, and use loginError as a shared request-error handler
 * that logs, toasts and closes the loading dialog.
 */
package com.cynetor.ui.base;

import com.cynetor.util.LogUtils;
import com.cynetor.util.UIUtils;
import com.cynetor.util.UIhelper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class BasePresenter<V> {
    protected Reference<V> mViewRef;
    public BaseActivity mContext;
    public BasePresenter(BaseActivity context)
    {
        this.mContext=context;
    }

    public void attachView(V view) {
        mViewRef = new WeakReference<V>(view);
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    protected void loginError(Throwable e)
    {
        LogUtils.e(e.getLocalizedMessage());
        UIUtils.showToast(e.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }
    public V getView() {
        // Null before attach, after detach, or once the view has been collected.
        return mViewRef == null ? null : mViewRef.get();
    }


}
