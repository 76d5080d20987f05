/*
 * Binds CustomerDetialAcView to BasePresenter; the constructor only hands the activity to the
 * superclass and adds no behavior of its own.
 */
package com.cynetor.ui.presenter;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.CustomerDetialAcView;

public class CustomerDetialAcpresenter extends BasePresenter<CustomerDetialAcView> {
    public CustomerDetialAcpresenter(BaseActivity mContext) {
        super(mContext);
    }
}
