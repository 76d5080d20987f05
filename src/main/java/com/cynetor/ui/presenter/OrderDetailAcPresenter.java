/*
 * Presenter for OrderDetailAcView that only passes the activity to BasePresenter and adds no
 * behaviour.
 */
package com.cynetor.ui.presenter;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.OrderDetailAcView;

public class OrderDetailAcPresenter extends BasePresenter<OrderDetailAcView> {

    public OrderDetailAcPresenter(BaseActivity mContext) {
        super(mContext);
    }

}
