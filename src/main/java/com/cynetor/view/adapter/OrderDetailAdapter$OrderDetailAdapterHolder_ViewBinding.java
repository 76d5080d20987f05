/*
 * Connects an OrderDetailAdapter row holder to its views. The constructor looks up each of twelve
 * child views by resource id under the row root and puts it in the holder field of the same name,
 * and unbind nulls the same twelve fields again. Any view added to the holder needs a lookup here
 * and a clear in unbind.
 */
package com.cynetor.view.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;

public class OrderDetailAdapter$OrderDetailAdapterHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets this to null to record that the fields were released.
     */
    private OrderDetailAdapter.OrderDetailAdapterHolder target;

    @UiThread
    public OrderDetailAdapter$OrderDetailAdapterHolder_ViewBinding(OrderDetailAdapter.OrderDetailAdapterHolder target, View source) {
        this.target = target;

        // Each call throws if the id is missing from the row layout or the view has another class,
        // so a mismatch shows when the row is built.
        target.carIv = Utils.findRequiredViewAsType(source, R.id.car_iv, "field 'carIv'", ImageView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.dwTv = Utils.findRequiredViewAsType(source, R.id.dw_tv, "field 'dwTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        target.styleTv = Utils.findRequiredViewAsType(source, R.id.style_tv, "field 'styleTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.threeHTv = Utils.findRequiredViewAsType(source, R.id.three_h_tv, "field 'threeHTv'", TextView.class);
        target.bezEdt = Utils.findRequiredViewAsType(source, R.id.bez_edt, "field 'bezEdt'", EditText.class);
        target.sj_weith_tv = Utils.findRequiredViewAsType(source, R.id.sj_weith_tv, "field 'sj_weith_tv'", TextView.class);
        target.sj_price_tv = Utils.findRequiredViewAsType(source, R.id.sj_price_tv, "field 'sj_price_tv'", TextView.class);
        target.sj__tv = Utils.findRequiredViewAsType(source, R.id.sj__tv, "field 'sj__tv'", TextView.class);
        target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailAdapter.OrderDetailAdapterHolder target = this.target;
        // The first unbind nulls target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carIv = null;
        target.priceTv = null;
        target.dwTv = null;
        target.numTv = null;
        target.styleTv = null;
        target.nameTv = null;
        target.threeHTv = null;
        target.bezEdt = null;
        target.sj_weith_tv = null;
        target.sj_price_tv = null;
        target.sj__tv = null;
        target.state_tv = null;
    }
}
