/*
 * Wires the views of one SearchListAdapter row, including its nested spec list, into the holder's
 * fields and clears them again. The constructor finds each view by id and casts it to the field's
 * type. unbind forgets the target and nulls the same nine fields, and it throws if called twice.
 */
package com.cynetor.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;

public class SearchListAdapter$ClassThreeAdapterHolder_ViewBinding implements Unbinder {
  private SearchListAdapter.ClassThreeAdapterHolder target;

  @UiThread
  public SearchListAdapter$ClassThreeAdapterHolder_ViewBinding(
      SearchListAdapter.ClassThreeAdapterHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the quoted field name, so
    // the row layout must contain all nine ids with matching view types.
    target.classThreeIv = Utils.findRequiredViewAsType(source, R.id.class_three_iv, "field 'classThreeIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.price_1tv = Utils.findRequiredViewAsType(source, R.id.price_1tv, "field 'price_1tv'", TextView.class);
    target.dwTv = Utils.findRequiredViewAsType(source, R.id.dw_tv, "field 'dwTv'", TextView.class);
    target.gysTv = Utils.findRequiredViewAsType(source, R.id.gys_tv, "field 'gysTv'", TextView.class);
    target.classLayout = Utils.findRequiredViewAsType(source, R.id.class_layout, "field 'classLayout'", LinearLayout.class);
    target.addCarIv = Utils.findRequiredViewAsType(source, R.id.add_car_iv, "field 'addCarIv'", ImageView.class);
    target.classStyleRv = Utils.findRequiredViewAsType(source, R.id.class_style_rv, "field 'classStyleRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListAdapter.ClassThreeAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail the check above.
    this.target = null;

    target.classThreeIv = null;
    target.nameTv = null;
    target.priceTv = null;
    target.price_1tv = null;
    target.dwTv = null;
    target.gysTv = null;
    target.classLayout = null;
    target.addCarIv = null;
    target.classStyleRv = null;
  }
}
