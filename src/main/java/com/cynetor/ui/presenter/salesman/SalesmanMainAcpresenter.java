/*
 * Presenter bound to SalesmanMainAcView with no behaviour of its own beyond passing the activity
 * to BasePresenter.
 */
package com.cynetor.ui.presenter.salesman;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.salesman.SalesmanMainAcView;

public class SalesmanMainAcpresenter extends BasePresenter<SalesmanMainAcView> {


    public SalesmanMainAcpresenter(BaseActivity mContext) {
        super(mContext);
    }

}
