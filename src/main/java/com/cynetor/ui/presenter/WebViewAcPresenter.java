/*
 * Presenter for the web view screen; it only hands the activity to its base presenter.
 */
package com.cynetor.ui.presenter;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.WebViewAcView;

public class WebViewAcPresenter extends BasePresenter<WebViewAcView> {
    public WebViewAcPresenter(BaseActivity mContext) {
        super(mContext);
    }

}
