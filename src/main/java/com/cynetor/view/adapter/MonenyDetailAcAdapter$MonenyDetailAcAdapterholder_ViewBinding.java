/*
 * Connects the five text fields of MonenyDetailAcAdapter.MonenyDetailAcAdapterholder to the views
 * with matching ids in its row, and nulls them in unbind. ButterKnife.bind in the holder's
 * constructor finds this class by name, and findRequiredViewAsType throws there if any id is
 * missing from the row or names a view that is not a TextView.
 */
package com.cynetor.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.view.adapter.MonenyDetailAcAdapter.MonenyDetailAcAdapterholder;

public class MonenyDetailAcAdapter$MonenyDetailAcAdapterholder_ViewBinding implements Unbinder {
  private MonenyDetailAcAdapterholder target;

  public MonenyDetailAcAdapter$MonenyDetailAcAdapterholder_ViewBinding(
      MonenyDetailAcAdapterholder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.lockTv = Utils.findRequiredViewAsType(source, R.id.lock_tv, "field 'lockTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonenyDetailAcAdapterholder target = this.target;
    // target is nulled first, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.orderNumTv = null;
    target.orderTimeTv = null;
    target.priceTv = null;
    target.lockTv = null;
  }
}
