/*
 * Binds the eight views of one order-row holder and later releases them. The constructor looks up
 * each view in the row's root view by resource id, checks its type, and stores it in the matching
 * holder field. unbind() sets every field back to null. The binding works once: a second unbind()
 * throws.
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

public class OrderFrAdapter$OrderFrAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is kept until unbind() so that the same fields can be
   * cleared there.
   */
  private OrderFrAdapter.OrderFrAdapterHolder target;

  @UiThread
  public OrderFrAdapter$OrderFrAdapterHolder_ViewBinding(
      OrderFrAdapter.OrderFrAdapterHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row
    // layout or the view is of another type.
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.kefuTv = Utils.findRequiredViewAsType(source, R.id.kefu_tv, "field 'kefuTv'", TextView.class);
    target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'okTv'", TextView.class);
    target.pay_tv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'pay_tv'", TextView.class);
    target.image_rv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'image_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFrAdapter.OrderFrAdapterHolder target = this.target;
    // A null target means unbind() already ran. The null check makes a second call an error
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTimeTv = null;
    target.stateTv = null;
    target.priceTv = null;
    target.numTv = null;
    target.kefuTv = null;
    target.okTv = null;
    target.pay_tv = null;
    target.image_rv = null;
  }
}
