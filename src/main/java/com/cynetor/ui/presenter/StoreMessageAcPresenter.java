/*
 * Binds a StoreMessageAcView to its activity through BasePresenter and adds no behaviour of its
 * own.
 */
package com.cynetor.ui.presenter;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.StoreMessageAcView;

public class StoreMessageAcPresenter extends BasePresenter<StoreMessageAcView> {
    public StoreMessageAcPresenter(BaseActivity mContext) {
        super(mContext);
    }
}
