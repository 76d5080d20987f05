/*
 * Presenter for the after-sale activity view; it only hands the activity to BasePresenter and adds
 * no behaviour of its own.
 */
package com.cynetor.ui.presenter.salesman;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.salesman.AfterSaleAcView;

public class AfterSaleAcPresenter extends BasePresenter<AfterSaleAcView> {
    public AfterSaleAcPresenter(BaseActivity context) {
        super(context);
    }
}
