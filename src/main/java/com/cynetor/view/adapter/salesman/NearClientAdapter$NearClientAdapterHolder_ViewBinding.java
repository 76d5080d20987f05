/*
 * Connects the eight view fields of a NearClientAdapterHolder to the views in its row, then
 * releases them on unbind. Each view is found by its resource id and checked against the field's
 * class, with a quoted field label used in the failure message. unbind reads the target into a
 * local and nulls the stored reference before touching the fields, so calling it twice throws
 * IllegalStateException.
 */
package com.cynetor.view.adapter.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.ui.widget.RoundImageView;

public class NearClientAdapter$NearClientAdapterHolder_ViewBinding implements Unbinder {
    /**
     * Points at the bound holder until unbind, then null. The null check in unbind relies on this.
     */
    private NearClientAdapter.NearClientAdapterHolder target;

    @UiThread
    public NearClientAdapter$NearClientAdapterHolder_ViewBinding(NearClientAdapter.NearClientAdapterHolder target, View source) {
        this.target = target;

        // The view at store_iv has to be a RoundImageView, matching the holder's field type.
        target.storeIv = Utils.findRequiredViewAsType(source, R.id.store_iv, "field 'storeIv'", RoundImageView.class);
        target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
        target.zqTv = Utils.findRequiredViewAsType(source, R.id.zq_tv, "field 'zqTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        // Assigned by its exact field name map_iv, so renaming the holder's field means changing
        // this line too.
        target.map_iv = Utils.findRequiredViewAsType(source, R.id.map_iv, "field 'map_iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearClientAdapter.NearClientAdapterHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so the check above catches any later unbind call.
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
