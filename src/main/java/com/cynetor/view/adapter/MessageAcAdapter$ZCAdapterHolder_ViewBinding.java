/*
 * Connects the eight view fields of MessageAcAdapter.ZCAdapterHolder, including the price text
 * that only this row has, to views found by id in its inflated row, and nulls them again in
 * unbind. ButterKnife.bind in the holder's constructor picks this class by the holder's binary
 * name, so renaming the holder needs this class renamed too.
 */
package com.cynetor.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.view.adapter.MessageAcAdapter.ZCAdapterHolder;

public class MessageAcAdapter$ZCAdapterHolder_ViewBinding implements Unbinder {
  private ZCAdapterHolder target;

  public MessageAcAdapter$ZCAdapterHolder_ViewBinding(ZCAdapterHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.shopTv = Utils.findRequiredViewAsType(source, R.id.shop_tv, "field 'shopTv'", TextView.class);
    // price_tv must exist in the layout used for type 2 rows; findRequiredViewAsType throws at
    // holder creation if it is missing or not a TextView.
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.title2Layout = Utils.findRequiredViewAsType(source, R.id.title2_layout, "field 'title2Layout'", LinearLayout.class);
    target.home_num_tv = Utils.findRequiredViewAsType(source, R.id.home_num_tv, "field 'home_num_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZCAdapterHolder target = this.target;
    // Only the first unbind succeeds, since target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.orderNumTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.shopTv = null;
    target.priceTv = null;
    target.title2Layout = null;
    target.home_num_tv = null;
  }
}
