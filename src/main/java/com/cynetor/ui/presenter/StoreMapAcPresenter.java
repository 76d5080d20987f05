/*
 * Binds a StoreMapAcView to its activity through BasePresenter and adds no behaviour of its own.
 */
package com.cynetor.ui.presenter;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.StoreMapAcView;

public class StoreMapAcPresenter extends BasePresenter<StoreMapAcView> {
    public StoreMapAcPresenter(BaseActivity mContext) {
        super(mContext);
    }
}
