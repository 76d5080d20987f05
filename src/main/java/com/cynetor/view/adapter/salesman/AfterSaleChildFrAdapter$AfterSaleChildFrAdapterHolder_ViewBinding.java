/*
 * Connects the after-sale row holder's thirteen TextView fields to the views with matching ids
 * under the row's root view, and later clears them. The constructor looks up each id with
 * Utils.findRequiredViewAsType, which throws if the layout lacks the id or holds a view of another
 * type there. unbind nulls every field and the stored holder in turn.
 */
package com.cynetor.view.adapter.salesman;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;

public class AfterSaleChildFrAdapter$AfterSaleChildFrAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is null once unbind has run.
   */
  private AfterSaleChildFrAdapter.AfterSaleChildFrAdapterHolder target;

  public AfterSaleChildFrAdapter$AfterSaleChildFrAdapterHolder_ViewBinding(
      AfterSaleChildFrAdapter.AfterSaleChildFrAdapterHolder target, View source) {
    this.target = target;

    target.resonTv = Utils.findRequiredViewAsType(source, R.id.reson_tv, "field 'resonTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.dtTv = Utils.findRequiredViewAsType(source, R.id.dt_tv, "field 'dtTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.sendTimeTv = Utils.findRequiredViewAsType(source, R.id.send_time_tv, "field 'sendTimeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.kefuTv = Utils.findRequiredViewAsType(source, R.id.kefu_tv, "field 'kefuTv'", TextView.class);
    target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'okTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSaleChildFrAdapter.AfterSaleChildFrAdapterHolder target = this.target;
    // Guards against a second unbind: after the first, the stored holder is null and this throws
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views once the bindings are
    // released.
    target.resonTv = null;
    target.stateTv = null;
    target.storeNameTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.dtTv = null;
    target.orderTimeTv = null;
    target.sendTimeTv = null;
    target.priceTv = null;
    target.numTv = null;
    target.kefuTv = null;
    target.okTv = null;
  }
}
