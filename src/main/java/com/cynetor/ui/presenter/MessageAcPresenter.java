/*
 * Ties MessageAcView to its activity through the base presenter and adds no behavior of its own.
 */
package com.cynetor.ui.presenter;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.MessageAcView;

public class MessageAcPresenter extends BasePresenter<MessageAcView> {
    public MessageAcPresenter(BaseActivity aty) {
        super(aty);
    }
}
