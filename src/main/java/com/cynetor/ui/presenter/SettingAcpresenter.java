/*
 * Presenter for the settings screen; it only hands the activity to BasePresenter.
 */
package com.cynetor.ui.presenter;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.SettingAcView;

public class SettingAcpresenter extends BasePresenter<SettingAcView> {
    public SettingAcpresenter(BaseActivity context) {
        super(context);
    }
}
