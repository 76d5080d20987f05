/*
 * Presenter for the buyer main screen; it only passes the activity to BasePresenter.
 */
package com.cynetor.ui.presenter.buyer;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.buyer.BuyerMainAcView;

public class BuyerMainAcPresenter extends BasePresenter<BuyerMainAcView> {
    public BuyerMainAcPresenter(BaseActivity context) {
        super(context);
    }
}
