/*
 * Presenter for the order message screen with no behaviour beyond the base presenter.
 */
package com.cynetor.ui.presenter;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.OrderMessageAcView;

public class OrderMessageAcPresenter extends BasePresenter<OrderMessageAcView> {

    public OrderMessageAcPresenter(BaseActivity context) {
        super(context);
    }
}
