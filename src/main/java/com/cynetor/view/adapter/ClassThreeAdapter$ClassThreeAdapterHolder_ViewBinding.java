/*
 * Binds the views of one ClassThreeAdapter row holder to their layout ids, then releases them. The
 * constructor finds each required view in the inflated row and assigns it, cast to its field's
 * type, to the matching holder field. unbind drops the holder reference and sets every bound field
 * back to null, so the holder no longer keeps the row's views. unbind is meant to run once per
 * binding object; a second call throws.
 */
package com.cynetor.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;

public class ClassThreeAdapter$ClassThreeAdapterHolder_ViewBinding implements Unbinder {
  private ClassThreeAdapter.ClassThreeAdapterHolder target;

  public ClassThreeAdapter$ClassThreeAdapterHolder_ViewBinding(
      ClassThreeAdapter.ClassThreeAdapterHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from the row layout or the view has
    // a different type; the quoted field name only appears in that error message.
    target.classThreeIv = Utils.findRequiredViewAsType(source, R.id.class_three_iv, "field 'classThreeIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.gysTv = Utils.findRequiredViewAsType(source, R.id.gys_tv, "field 'gysTv'", TextView.class);
    target.stypeRv = Utils.findRequiredViewAsType(source, R.id.stype_rv, "field 'stypeRv'", RecyclerView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.dwTv = Utils.findRequiredViewAsType(source, R.id.dw_tv, "field 'dwTv'", TextView.class);
    target.classLayout = Utils.findRequiredViewAsType(source, R.id.class_layout, "field 'classLayout'", LinearLayout.class);
    target.addCarIv = Utils.findRequiredViewAsType(source, R.id.add_car_iv, "field 'addCarIv'", ImageView.class);
    target.changeStyleTv = Utils.findRequiredViewAsType(source, R.id.change_style_tv, "field 'changeStyleTv'", TextView.class);
    target.price_1tv = Utils.findRequiredViewAsType(source, R.id.price_1tv, "field 'price_1tv'", TextView.class);
    target.classStyleRv = Utils.findRequiredViewAsType(source, R.id.class_style_rv, "field 'classStyleRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassThreeAdapter.ClassThreeAdapterHolder target = this.target;
    // The target is read and cleared before the fields are nulled, so a repeated unbind fails here
    // instead of touching a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classThreeIv = null;
    target.nameTv = null;
    target.gysTv = null;
    target.stypeRv = null;
    target.priceTv = null;
    target.dwTv = null;
    target.classLayout = null;
    target.addCarIv = null;
    target.changeStyleTv = null;
    target.price_1tv = null;
    target.classStyleRv = null;
  }
}
