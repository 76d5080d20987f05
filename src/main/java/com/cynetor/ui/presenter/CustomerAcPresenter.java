/*
 * Binds a CustomerAcView to its activity through the base presenter and adds no behaviour of its
 * own.
 */
package com.cynetor.ui.presenter;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.CustomerAcView;

public class CustomerAcPresenter extends BasePresenter<CustomerAcView> {

    public CustomerAcPresenter(BaseActivity context) {
        super(context);
    }
}
