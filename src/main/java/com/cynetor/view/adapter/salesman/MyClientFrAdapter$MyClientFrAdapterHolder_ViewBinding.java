/*
 * Fills the eight view fields of a MyClientFrAdapterHolder from its row view and clears them on
 * unbind. Each lookup passes the resource id, the expected view class and a field label that
 * appears in the error when the view is missing or has the wrong type. unbind copies the target to
 * a local and nulls the stored reference first, so a repeat call throws IllegalStateException. It
 * then nulls every field it set.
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

public class MyClientFrAdapter$MyClientFrAdapterHolder_ViewBinding implements Unbinder{
    /**
     * Set in the constructor and kept until unbind. A null value here means the bindings are
     * already cleared.
     */
    private MyClientFrAdapter.MyClientFrAdapterHolder target;

    @UiThread
    public MyClientFrAdapter$MyClientFrAdapterHolder_ViewBinding(MyClientFrAdapter.MyClientFrAdapterHolder target, View source) {
        this.target = target;

        // storeIv must be a RoundImageView in the layout, not just an ImageView, or this lookup
        // fails.
        target.storeIv = Utils.findRequiredViewAsType(source, R.id.store_iv, "field 'storeIv'", RoundImageView.class);
        target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
        target.zqTv = Utils.findRequiredViewAsType(source, R.id.zq_tv, "field 'zqTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        // The field name map_iv must match the holder's field exactly, underscore included, since
        // it is assigned directly.
        target.map_iv = Utils.findRequiredViewAsType(source, R.id.map_iv, "field 'map_iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyClientFrAdapter.MyClientFrAdapterHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this before the fields makes the null check above the guard against a double
        // unbind.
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
