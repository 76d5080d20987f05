/*
 * Connects the inquiry row holder's seven view fields to the views with matching ids under the
 * row's root view, and later clears them. The constructor resolves each id through
 * Utils.findRequiredViewAsType, which throws when a view is absent or has another type, so the
 * layout must contain every id. unbind nulls each field and the stored holder, so a second unbind
 * call throws.
 */
package com.cynetor.view.adapter.buyer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.ui.widget.RoundImageView;

public class XunJiaFrAdapter$XunJiaFrAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private XunJiaFrAdapter.XunJiaFrAdapterHolder target;

  public XunJiaFrAdapter$XunJiaFrAdapterHolder_ViewBinding(
      XunJiaFrAdapter.XunJiaFrAdapterHolder target, View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", RoundImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.priceEdt = Utils.findRequiredViewAsType(source, R.id.price_edt, "field 'priceEdt'", EditText.class);
    target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'okTv'", TextView.class);
  }

  @Override
  public void unbind() {
    XunJiaFrAdapter.XunJiaFrAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.iv = null;
    target.headLayout = null;
    target.nameTv = null;
    target.priceTv = null;
    target.priceEdt = null;
    target.okTv = null;
  }
}
