/*
 * Presenter for the supply main activity, tied to a SupplyMainAcView and holding only the hosting
 * activity.
 */
package com.cynetor.ui.presenter.supply;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.SupplyMainAcView;

public class SupplyMainAcPresenter extends BasePresenter<SupplyMainAcView> {
    public SupplyMainAcPresenter(BaseActivity mContext) {
        super(mContext);
    }
}
