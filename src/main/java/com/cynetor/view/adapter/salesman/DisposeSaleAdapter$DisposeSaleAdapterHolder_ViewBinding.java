/*
 * Fills the four view fields of a DisposeSaleAdapterHolder from its row view, and clears them
 * again on unbind. The constructor looks up each view by its resource id and expected class, and
 * unbind sets the same four fields to null.
 */
package com.cynetor.view.adapter.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.ui.widget.RoundImageView;

public class DisposeSaleAdapter$DisposeSaleAdapterHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. Its null value is what marks the bindings
     * as already cleared.
     */
    private DisposeSaleAdapter.DisposeSaleAdapterHolder target;

    @UiThread
    public DisposeSaleAdapter$DisposeSaleAdapterHolder_ViewBinding(DisposeSaleAdapter.DisposeSaleAdapterHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another class, and the
        // quoted label names the field in that error.
        target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", RoundImageView.class);
        target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
        target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DisposeSaleAdapter.DisposeSaleAdapterHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is nulled before the fields, so a second unbind call reaches the
        // IllegalStateException instead of nulling fields again.
        this.target = null;

        target.addLayout = null;
        target.imgIv = null;
        target.deleteIv = null;
        target.imgLayout = null;
    }
}
