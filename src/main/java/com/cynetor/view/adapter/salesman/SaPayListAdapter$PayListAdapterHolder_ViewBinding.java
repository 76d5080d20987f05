/*
 * Connects the eight view fields of a PayListAdapterHolder to its row's views and releases them on
 * unbind. Each lookup uses the resource id, the field's view class and a field label for the
 * failure message. unbind nulls the stored target before the fields, so a second call throws
 * IllegalStateException.
 */
package com.cynetor.view.adapter.salesman;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;

public class SaPayListAdapter$PayListAdapterHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind sets it to null, which is what the guard in unbind
     * checks.
     */
    private SaPayListAdapter.PayListAdapterHolder target;

    @UiThread
    public SaPayListAdapter$PayListAdapterHolder_ViewBinding(SaPayListAdapter.PayListAdapterHolder target, View source) {
        this.target = target;

        target.carIv = Utils.findRequiredViewAsType(source, R.id.car_iv, "field 'carIv'", ImageView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.dwTv = Utils.findRequiredViewAsType(source, R.id.dw_tv, "field 'dwTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        target.styleTv = Utils.findRequiredViewAsType(source, R.id.style_tv, "field 'styleTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.threeHTv = Utils.findRequiredViewAsType(source, R.id.three_h_tv, "field 'threeHTv'", TextView.class);
        // bezEdt must be an EditText in the layout. The holder attaches its remark TextWatcher to
        // this field, so the binding has to run before any bind.
        target.bezEdt = Utils.findRequiredViewAsType(source, R.id.bez_edt, "field 'bezEdt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaPayListAdapter.PayListAdapterHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, making any repeat unbind fail fast.
        this.target = null;

        target.carIv = null;
        target.priceTv = null;
        target.dwTv = null;
        target.numTv = null;
        target.styleTv = null;
        target.nameTv = null;
        target.threeHTv = null;
        target.bezEdt = null;
    }
}
