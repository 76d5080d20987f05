/*
 * Presenter for the supply home screen, tied to a SupplyHomeFrView and holding only the hosting
 * activity.
 */
package com.cynetor.ui.presenter.supply;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.supply.SupplyHomeFrView;

public class SupplyHomeFrPresenter extends BasePresenter<SupplyHomeFrView> {
    public SupplyHomeFrPresenter(BaseActivity mContext) {
        super(mContext);
    }
}
