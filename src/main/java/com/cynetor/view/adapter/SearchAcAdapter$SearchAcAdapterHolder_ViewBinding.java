/*
 * Wires the views of one SearchAcAdapter row into its holder's fields and clears them again. The
 * constructor finds each view by id in the row's view and casts it to the field's type. unbind
 * drops the target and nulls every field it set, and it may run only once per binding object.
 */
package com.cynetor.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;

public class SearchAcAdapter$SearchAcAdapterHolder_ViewBinding implements Unbinder {
  private SearchAcAdapter.SearchAcAdapterHolder target;

  @UiThread
  public SearchAcAdapter$SearchAcAdapterHolder_ViewBinding(
      SearchAcAdapter.SearchAcAdapterHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or holds
    // another view type, so a layout change fails here instead of leaving a null field.
    target.childIv = Utils.findRequiredViewAsType(source, R.id.child_iv, "field 'childIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
    target.price_t_tv = Utils.findRequiredViewAsType(source, R.id.price_t_tv, "field 'price_t_tv'", TextView.class);
    target.end_tv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'end_tv'", TextView.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'addIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAcAdapter.SearchAcAdapterHolder target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childIv = null;
    target.nameTv = null;
    target.typeTv = null;
    target.priceTv = null;
    target.unitTv = null;
    target.price_t_tv = null;
    target.end_tv = null;
    target.addIv = null;
  }
}
