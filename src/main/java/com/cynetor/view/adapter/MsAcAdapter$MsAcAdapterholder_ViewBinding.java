/*
 * Connects an MsAcAdapter row holder to its views. The constructor resolves each of the twelve
 * child views by resource id within the row root and assigns it to the holder field of the same
 * name, and unbind sets the same twelve fields back to null. A view added to the holder needs both
 * a lookup here and a matching clear in unbind.
 */
package com.cynetor.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;

public class MsAcAdapter$MsAcAdapterholder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; null once unbind has run.
     */
    private MsAcAdapter.MsAcAdapterholder target;

    @UiThread
    public MsAcAdapter$MsAcAdapterholder_ViewBinding(MsAcAdapter.MsAcAdapterholder target, View source) {
        this.target = target;

        // A missing id or a view of another class throws at this point, so the row fails when it
        // is created instead of later on a null field.
        target.shopIv = Utils.findRequiredViewAsType(source, R.id.shop_iv, "field 'shopIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.threeHTv = Utils.findRequiredViewAsType(source, R.id.three_h_tv, "field 'threeHTv'", TextView.class);
        target.styleTv = Utils.findRequiredViewAsType(source, R.id.style_tv, "field 'styleTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.dwTv = Utils.findRequiredViewAsType(source, R.id.dw_tv, "field 'dwTv'", TextView.class);
        target.msPriceLayout = Utils.findRequiredViewAsType(source, R.id.ms_price_layout, "field 'msPriceLayout'", LinearLayout.class);
        target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'oldPriceTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        target.goBuyTv = Utils.findRequiredViewAsType(source, R.id.go_buy_tv, "field 'goBuyTv'", TextView.class);
        target.pBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'pBar'", ProgressBar.class);
        target.bTv = Utils.findRequiredViewAsType(source, R.id.b_tv, "field 'bTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsAcAdapter.MsAcAdapterholder target = this.target;
        // Guards against a double release: the first unbind nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopIv = null;
        target.nameTv = null;
        target.threeHTv = null;
        target.styleTv = null;
        target.priceTv = null;
        target.dwTv = null;
        target.msPriceLayout = null;
        target.oldPriceTv = null;
        target.numTv = null;
        target.goBuyTv = null;
        target.pBar = null;
        target.bTv = null;
    }
}
