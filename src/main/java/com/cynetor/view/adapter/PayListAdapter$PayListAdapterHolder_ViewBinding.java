/*
 * Binds the eight views of one pay-list row holder and later releases them. The constructor finds
 * each view in the row's root view by resource id, checks its type, and stores it in the holder
 * field of the same name. unbind() sets every field back to null. A second unbind() throws.
 */
package com.cynetor.view.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;

public class PayListAdapter$PayListAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The reference is kept until unbind() and is also how unbind() tells
   * whether it already ran.
   */
  private PayListAdapter.PayListAdapterHolder target;

  @UiThread
  public PayListAdapter$PayListAdapterHolder_ViewBinding(
      PayListAdapter.PayListAdapterHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws an exception that names the field.
    target.carIv = Utils.findRequiredViewAsType(source, R.id.car_iv, "field 'carIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.dwTv = Utils.findRequiredViewAsType(source, R.id.dw_tv, "field 'dwTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.styleTv = Utils.findRequiredViewAsType(source, R.id.style_tv, "field 'styleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.threeHTv = Utils.findRequiredViewAsType(source, R.id.three_h_tv, "field 'threeHTv'", TextView.class);
    target.bezEdt = Utils.findRequiredViewAsType(source, R.id.bez_edt, "field 'bezEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayListAdapter.PayListAdapterHolder target = this.target;
    // The null check makes a repeated unbind an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carIv = null;
    target.priceTv = null;
    target.dwTv = null;
    target.numTv = null;
    target.styleTv = null;
    target.nameTv = null;
    target.threeHTv = null;
    target.bezEdt = null;
  }
}
