/*
 * Presenter for the wallet screen whose only behaviour is opening the money detail screen with a
 * type.
 */
package com.cynetor.ui.presenter;

import android.content.Intent;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.WalletAView;
import com.cynetor.view.activity.mine.MonenyDetailActivity;

public class WalletAcpresenter extends BasePresenter<WalletAView> {
    public WalletAcpresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void initData() {

    }

    /**
     * Passes type as the "type" extra for MonenyDetailActivity.
     */
    public void startDetail(int type) {
        Intent intent = new Intent(mContext, MonenyDetailActivity.class).putExtra("type", type);
        mContext.startActivity(intent);

    }
}
