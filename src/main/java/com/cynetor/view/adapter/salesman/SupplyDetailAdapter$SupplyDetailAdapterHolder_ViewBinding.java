/*
 * Connects each of the nine view fields of the supply detail row holder to its widget in the row's
 * root view, and clears them again on unbind. The constructor must run before the holder's fields
 * are used. unbind is allowed once, because a repeated call throws IllegalStateException.
 */
package com.cynetor.view.adapter.salesman;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.ui.widget.RoundImageView;

public class SupplyDetailAdapter$SupplyDetailAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Null after unbind, which is the only sign that the bindings
   * were cleared.
   */
  private SupplyDetailAdapter.SupplyDetailAdapterHolder target;

  @UiThread
  public SupplyDetailAdapter$SupplyDetailAdapterHolder_ViewBinding(
      SupplyDetailAdapter.SupplyDetailAdapterHolder target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. headIv is cast to
    // RoundImageView, so the layout must use that widget for head_iv. A missing view makes the
    // exception name the quoted field.
    target.shopCheck = Utils.findRequiredViewAsType(source, R.id.shop_check, "field 'shopCheck'", CheckBox.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", RoundImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.dwTv = Utils.findRequiredViewAsType(source, R.id.dw_tv, "field 'dwTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.rnum_tv = Utils.findRequiredViewAsType(source, R.id.rnum_tv, "field 'rnum_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyDetailAdapter.SupplyDetailAdapterHolder target = this.target;
    // Rejects a second unbind, since the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null lets the holder drop its references to the row's views.
    target.shopCheck = null;
    target.headIv = null;
    target.iv = null;
    target.headLayout = null;
    target.nameTv = null;
    target.priceTv = null;
    target.dwTv = null;
    target.numTv = null;
    target.rnum_tv = null;
  }
}
