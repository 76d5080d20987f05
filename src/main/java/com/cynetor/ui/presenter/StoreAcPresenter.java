/*
 * Binds a StoreAcView to its activity through BasePresenter; initData has an empty body.
 */
package com.cynetor.ui.presenter;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.StoreAcView;

public class StoreAcPresenter extends BasePresenter<StoreAcView> {
    public StoreAcPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void initData() {

    }
}
