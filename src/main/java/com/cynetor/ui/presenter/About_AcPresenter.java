/*
 * Presenter bound to About_ActView that adds nothing to BasePresenter beyond passing the activity
 * through.
 */
package com.cynetor.ui.presenter;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.About_ActView;

public class About_AcPresenter extends BasePresenter<About_ActView>
{

    public About_AcPresenter(BaseActivity context) {
        super(context);
    }


}
