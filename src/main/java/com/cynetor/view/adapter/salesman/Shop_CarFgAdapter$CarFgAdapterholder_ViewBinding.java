/*
 * Connects each view field of the cart row holder to its widget in the row's root view, and later
 * clears those fields again. The constructor fills all ten fields. unbind releases them and may
 * run only once per binding, because a second call throws.
 */
package com.cynetor.view.adapter.salesman;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;

public class Shop_CarFgAdapter$CarFgAdapterholder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Set to null by unbind, which marks the bindings as cleared.
   */
  private Shop_CarFgAdapter.CarFgAdapterholder target;

  @UiThread
  public Shop_CarFgAdapter$CarFgAdapterholder_ViewBinding(
      Shop_CarFgAdapter.CarFgAdapterholder target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. If a view is
    // missing, the quoted description names the field in the exception, so a layout without any of
    // these ids fails when the holder is built.
    target.carChildCheck = Utils.findRequiredViewAsType(source, R.id.car_child_check, "field 'carChildCheck'", CheckBox.class);
    target.carIv = Utils.findRequiredViewAsType(source, R.id.car_iv, "field 'carIv'", ImageView.class);
    target.dwTv = Utils.findRequiredViewAsType(source, R.id.dw_tv, "field 'dwTv'", TextView.class);
    target.jTv = Utils.findRequiredViewAsType(source, R.id.j_tv, "field 'jTv'", TextView.class);
    target.numEdt = Utils.findRequiredViewAsType(source, R.id.num_edt, "field 'numEdt'", EditText.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", TextView.class);
    target.styleTv = Utils.findRequiredViewAsType(source, R.id.style_tv, "field 'styleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.threeHTv = Utils.findRequiredViewAsType(source, R.id.three_h_tv, "field 'threeHTv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Shop_CarFgAdapter.CarFgAdapterholder target = this.target;
    // The null target is the only record that unbind already ran, so a repeated call is rejected
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind sees the cleared state even though the
    // local copy is still used below.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.carChildCheck = null;
    target.carIv = null;
    target.dwTv = null;
    target.jTv = null;
    target.numEdt = null;
    target.addTv = null;
    target.styleTv = null;
    target.nameTv = null;
    target.threeHTv = null;
    target.price_tv = null;
  }
}
