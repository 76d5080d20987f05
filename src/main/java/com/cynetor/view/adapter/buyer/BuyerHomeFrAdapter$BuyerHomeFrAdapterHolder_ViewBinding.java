/*
 * Binds the six text views of one purchase-order row holder by id and releases them again. unbind
 * clears the holder reference and then every field, and it throws if called a second time.
 */
package com.cynetor.view.adapter.buyer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;

public class BuyerHomeFrAdapter$BuyerHomeFrAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its null state marks the binding as already
   * released.
   */
  private BuyerHomeFrAdapter.BuyerHomeFrAdapterHolder target;

  @UiThread
  public BuyerHomeFrAdapter$BuyerHomeFrAdapterHolder_ViewBinding(BuyerHomeFrAdapter.BuyerHomeFrAdapterHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in quotes, if the id is missing from source or the view
    // is not a TextView.
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.allShopNumTv = Utils.findRequiredViewAsType(source, R.id.all_shop_num_tv, "field 'allShopNumTv'", TextView.class);
    target.hadShopNumTv = Utils.findRequiredViewAsType(source, R.id.had_shop_num_tv, "field 'hadShopNumTv'", TextView.class);
    target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'okTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerHomeFrAdapter.BuyerHomeFrAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind reaches the check above and throws.
    this.target = null;

    target.orderNumTv = null;
    target.timeTv = null;
    target.stateTv = null;
    target.allShopNumTv = null;
    target.hadShopNumTv = null;
    target.okTv = null;
  }
}
