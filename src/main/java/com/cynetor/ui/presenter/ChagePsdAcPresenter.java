/*
 * Presenter bound to ChagePsdAcView with no behaviour beyond passing the activity to
 * BasePresenter.
 */
package com.cynetor.ui.presenter;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.ChagePsdAcView;

public class ChagePsdAcPresenter extends BasePresenter<ChagePsdAcView>
{

    public ChagePsdAcPresenter(BaseActivity context) {
        super(context);
    }
}
