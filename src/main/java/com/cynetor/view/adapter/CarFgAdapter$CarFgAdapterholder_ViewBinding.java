/*
 * Binds the views of one cart row holder: the constructor looks up each required view by id inside
 * the given source view and stores it into the matching holder field, and unbind() sets those same
 * fields back to null. A binding can be cleared only once, because a second unbind() throws.
 */
package com.cynetor.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;

public class CarFgAdapter$CarFgAdapterholder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null by unbind(), and that null marks the bindings as
   * already cleared.
   */
  private CarFgAdapter.CarFgAdapterholder target;

  public CarFgAdapter$CarFgAdapterholder_ViewBinding(CarFgAdapter.CarFgAdapterholder target,
      View source) {
    this.target = target;

    // Each lookup needs the view to exist under the id with the given type; the quoted string
    // names the field in the error raised when it does not.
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
    target.end_tv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'end_tv'", TextView.class);
    // Taken as a plain View, so no type is checked for this id.
    target.end_v = Utils.findRequiredView(source, R.id.end_v, "field 'end_v'");
  }

  @Override
  public void unbind() {
    CarFgAdapter.CarFgAdapterholder target = this.target;
    // The holder is read into a local and the field nulled before the views are cleared, so a
    // repeated call hits this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.end_tv = null;
    target.end_v = null;
  }
}
