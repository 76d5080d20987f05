/*
 * Binds the views of one purchase-detail row holder and later releases them. The constructor looks
 * up each required view by id inside the row's root view and stores it, cast to the needed type,
 * in the matching holder field. unbind drops the holder reference, then sets every field back to
 * null. A binding can be cleared only once; a second unbind throws.
 */
package com.cynetor.view.adapter.buyer;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.ui.widget.RoundImageView;

public class BuyerDetailAcAdapter$BuyerDetailAcAdapterHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private BuyerDetailAcAdapter.BuyerDetailAcAdapterHolder target;

  @UiThread
  public BuyerDetailAcAdapter$BuyerDetailAcAdapterHolder_ViewBinding(
      BuyerDetailAcAdapter.BuyerDetailAcAdapterHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // text names the field in the exception ButterKnife raises when the view is absent or of
    // another type.
    target.shopIv = Utils.findRequiredViewAsType(source, R.id.shop_iv, "field 'shopIv'", RoundImageView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.shodNumTv = Utils.findRequiredViewAsType(source, R.id.shod_num_tv, "field 'shodNumTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'okTv'", TextView.class);
    target.bzpriceEdt = Utils.findRequiredViewAsType(source, R.id.bzprice_edt, "field 'bzpriceEdt'", EditText.class);
    target.sjpriceEdt = Utils.findRequiredViewAsType(source, R.id.sjprice_edt, "field 'sjpriceEdt'", EditText.class);
    target.bzpriceNEdt = Utils.findRequiredViewAsType(source, R.id.bzprice_n_edt, "field 'bzpriceNEdt'", EditText.class);
    target.scpriceNEdt = Utils.findRequiredViewAsType(source, R.id.scprice_n_edt, "field 'scpriceNEdt'", EditText.class);
    target.zjprice_edt = Utils.findRequiredViewAsType(source, R.id.zjprice_edt, "field 'zjprice_edt'", EditText.class);
    target.bz_edt = Utils.findRequiredViewAsType(source, R.id.bz_edt, "field 'bz_edt'", EditText.class);
    // imageRv is filled from the id add_image_rv, not from an id matching the field's name.
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.add_image_rv, "field 'imageRv'", RecyclerView.class);
    target.head_layout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'head_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerDetailAcAdapter.BuyerDetailAcAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call fails at the check above
    // instead of nulling again.
    this.target = null;

    target.shopIv = null;
    target.shopNameTv = null;
    target.shodNumTv = null;
    target.priceTv = null;
    target.okTv = null;
    target.bzpriceEdt = null;
    target.sjpriceEdt = null;
    target.bzpriceNEdt = null;
    target.scpriceNEdt = null;
    target.zjprice_edt = null;
    target.bz_edt = null;
    target.imageRv = null;
    target.head_layout = null;
  }
}
