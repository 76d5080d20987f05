/*
 * Wires a MotormanFrAdapter row holder to its layout. The constructor finds each required child
 * view by resource id under the row root and stores it in the matching holder field, and unbind
 * later nulls those same fields. The two must stay in step: a field bound here but left out of
 * unbind keeps its view reachable after release.
 */
package com.cynetor.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.ui.widget.RoundImageView;

public class MotormanFrAdapter$MotormanFrAdapterHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this instance fills; unbind sets it to null, which marks the bindings as
     * released.
     */
    private MotormanFrAdapter.MotormanFrAdapterHolder target;

    @UiThread
    public MotormanFrAdapter$MotormanFrAdapterHolder_ViewBinding(MotormanFrAdapter.MotormanFrAdapterHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row layout or the view has another
        // class, so a layout change fails when the row is created rather than leaving a null
        // field.
        target.storeIv = Utils.findRequiredViewAsType(source, R.id.store_iv, "field 'storeIv'", RoundImageView.class);
        target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
        target.zqTv = Utils.findRequiredViewAsType(source, R.id.zq_tv, "field 'zqTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.map_iv = Utils.findRequiredViewAsType(source, R.id.map_iv, "field 'map_iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MotormanFrAdapter.MotormanFrAdapterHolder target = this.target;
        // The first unbind nulls target, so any second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storeIv = null;
        target.storeNameTv = null;
        target.zqTv = null;
        target.numTv = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.addressTv = null;
        target.map_iv = null;
    }
}
