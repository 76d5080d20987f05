/*
 * Finds the map view and motor layout for MotormanMapFragment, failing at bind time if either id
 * is missing or has the wrong type. unbind nulls both fields and throws if it is called a second
 * time.
 */
package com.cynetor.view.fragment.salesman;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.cynetor.R;

public class MotormanMapFragment_ViewBinding implements Unbinder {
  private MotormanMapFragment target;

  public MotormanMapFragment_ViewBinding(MotormanMapFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.motor_layout = Utils.findRequiredViewAsType(source, R.id.motor_layout, "field 'motor_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MotormanMapFragment target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.motor_layout = null;
  }
}
