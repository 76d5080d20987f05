/*
 * Presenter for a supply detail screen, tied to a SupplyDetailAcView and built from the hosting
 * activity, with an entry point that receives one supplier list item.
 */
package com.cynetor.ui.presenter.supply;

import com.cynetor.app.bean.SuppliersBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.supply.SupplyDetailAcView;

public class SupplyDetailAcPresenter extends BasePresenter<SupplyDetailAcView> {
    public SupplyDetailAcPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void inintData(SuppliersBean.ItemsBean itemsBean){

    }
}
