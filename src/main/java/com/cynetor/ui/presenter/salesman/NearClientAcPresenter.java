/*
 * Presenter bound to NearClientAcView that passes the activity to BasePresenter and declares a
 * private NearClientAdapter field, with no methods of its own.
 */
package com.cynetor.ui.presenter.salesman;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.salesman.NearClientAcView;
import com.cynetor.view.adapter.salesman.NearClientAdapter;

public class NearClientAcPresenter extends BasePresenter<NearClientAcView> {


    public NearClientAcPresenter(BaseActivity mContext) {
        super(mContext);
    }

    private NearClientAdapter acAdapter;
}
