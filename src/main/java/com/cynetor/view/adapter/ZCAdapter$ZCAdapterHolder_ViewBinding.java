/*
 * Looks up each annotated view of a ZCAdapter row holder inside its inflated row and stores it in
 * the holder's fields, then clears those fields again on unbind. The constructor must run before
 * the holder reads its views, and unbind can run only once per binding.
 */
package com.cynetor.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;

public class ZCAdapter$ZCAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private ZCAdapter.ZCAdapterHolder target;

  public ZCAdapter$ZCAdapterHolder_ViewBinding(ZCAdapter.ZCAdapterHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view has another
    // type, so a layout change shows up at bind time.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.shopTv = Utils.findRequiredViewAsType(source, R.id.shop_tv, "field 'shopTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.home_num_tv = Utils.findRequiredViewAsType(source, R.id.home_num_tv, "field 'home_num_tv'", TextView.class);
    target.title2Layout = Utils.findRequiredViewAsType(source, R.id.title2_layout, "field 'title2Layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZCAdapter.ZCAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.orderNumTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.shopTv = null;
    target.priceTv = null;
    target.home_num_tv = null;
    target.title2Layout = null;
  }
}
