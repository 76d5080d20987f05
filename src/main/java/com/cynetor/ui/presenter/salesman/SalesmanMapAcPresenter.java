/*
 * Presenter bound to SalesmanMapAcView with no behaviour of its own beyond passing the activity to
 * BasePresenter.
 */
package com.cynetor.ui.presenter.salesman;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.salesman.SalesmanMapAcView;

public class SalesmanMapAcPresenter extends BasePresenter<SalesmanMapAcView> {


    public SalesmanMapAcPresenter(BaseActivity mContext) {
        super(mContext);
    }
}
