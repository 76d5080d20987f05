/*
 * Connects ProcurementFragment's list and refresh-layout fields to their views by id and clears
 * them in unbind. Each lookup throws if its id is absent from the layout. A second unbind throws,
 * because the first one nulls target.
 */
package com.cynetor.view.fragment.buyer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProcurementFragment_ViewBinding implements Unbinder {
  private ProcurementFragment target;

  public ProcurementFragment_ViewBinding(ProcurementFragment target, View source) {
    this.target = target;

    target.fragmentOrder = Utils.findRequiredViewAsType(source, R.id.fragment_order, "field 'fragmentOrder'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProcurementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentOrder = null;
    target.refreshFind = null;
  }
}
