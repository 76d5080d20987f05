/*
 * Presenter bound to DisposeSaleAcView with no behaviour of its own beyond passing the activity to
 * BasePresenter.
 */
package com.cynetor.ui.presenter.salesman;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.salesman.DisposeSaleAcView;

public class DisposeSaleAcPresenter extends BasePresenter<DisposeSaleAcView> {


    public DisposeSaleAcPresenter(BaseActivity mContext) {
        super(mContext);
    }

}
