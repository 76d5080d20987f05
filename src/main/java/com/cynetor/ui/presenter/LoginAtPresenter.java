/*
 * Ties ILoginAtView to its activity through the base presenter and adds no behavior of its own.
 */
package com.cynetor.ui.presenter;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.ILoginAtView;

public class LoginAtPresenter extends BasePresenter<ILoginAtView> {
    public LoginAtPresenter(BaseActivity aty) {
        super(aty);
    }
}
