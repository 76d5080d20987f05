/*
 * Presenter for MotormanAcView that only passes the activity to BasePresenter and adds no
 * behaviour.
 */
package com.cynetor.ui.presenter;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.MotormanAcView;

public class MotormanAcPresenter extends BasePresenter<MotormanAcView> {

    public MotormanAcPresenter(BaseActivity mContext) {
        super(mContext);
    }


}
