/*
 * Connects the nine annotated view fields of SupplyHomeChildFrAdapterHolder to the views of its
 * row layout when ButterKnife.bind runs, and clears them again on unbind.
 */
package com.cynetor.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;

public class SupplyHomeChildFrAdapter$SupplyHomeChildFrAdapterHolder_ViewBinding implements Unbinder {
  private SupplyHomeChildFrAdapter.SupplyHomeChildFrAdapterHolder target;

  @UiThread
  public SupplyHomeChildFrAdapter$SupplyHomeChildFrAdapterHolder_ViewBinding(SupplyHomeChildFrAdapter.SupplyHomeChildFrAdapterHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the source view or its view has
    // another type, so the layout must hold all nine views with the expected types.
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.jsStateTv = Utils.findRequiredViewAsType(source, R.id.js_state_tv, "field 'jsStateTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.kefuTv = Utils.findRequiredViewAsType(source, R.id.kefu_tv, "field 'kefuTv'", TextView.class);
    target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'okTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyHomeChildFrAdapter.SupplyHomeChildFrAdapterHolder target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling its fields keeps this binding from holding on to the
    // holder after unbind.
    this.target = null;

    target.orderTimeTv = null;
    target.jsStateTv = null;
    target.orderNumTv = null;
    target.stateTv = null;
    target.imageRv = null;
    target.priceTv = null;
    target.numTv = null;
    target.kefuTv = null;
    target.okTv = null;
  }
}
