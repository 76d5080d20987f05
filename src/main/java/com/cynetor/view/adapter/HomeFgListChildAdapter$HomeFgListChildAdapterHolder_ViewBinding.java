/*
 * Connects each view field of a HomeFgListChildAdapterHolder to its view in a row, and clears them
 * again. ButterKnife.bind(this, itemView) in the holder finds this class by the holder's binary
 * name and creates it with the holder and the row view.
 */
package com.cynetor.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;

public class HomeFgListChildAdapter$HomeFgListChildAdapterHolder_ViewBinding implements Unbinder {
  private HomeFgListChildAdapter.HomeFgListChildAdapterHolder target;

  public HomeFgListChildAdapter$HomeFgListChildAdapterHolder_ViewBinding(HomeFgListChildAdapter.HomeFgListChildAdapterHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given type.
    // findRequiredViewAsType throws if the view is absent, naming the field through the quoted
    // description.
    target.childIv = Utils.findRequiredViewAsType(source, R.id.child_iv, "field 'childIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
    target.price_t_tv = Utils.findRequiredViewAsType(source, R.id.price_t_tv, "field 'price_t_tv'", TextView.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'addIv'", ImageView.class);
    target.end_tv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'end_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFgListChildAdapter.HomeFgListChildAdapterHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the views.
    target.childIv = null;
    target.nameTv = null;
    target.typeTv = null;
    target.priceTv = null;
    target.unitTv = null;
    target.price_t_tv = null;
    target.addIv = null;
    target.end_tv = null;
  }
}
