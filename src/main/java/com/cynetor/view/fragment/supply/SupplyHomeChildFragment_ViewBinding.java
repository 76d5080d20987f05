/*
 * ButterKnife binding that finds the list and refresh views in the inflated layout, failing if
 * either id is missing or has the wrong type, and writes them into the fragment's fields; unbind
 * nulls them again.
 */
package com.cynetor.view.fragment.supply;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplyHomeChildFragment_ViewBinding implements Unbinder {
  private SupplyHomeChildFragment target;

  public SupplyHomeChildFragment_ViewBinding(SupplyHomeChildFragment target, View source) {
    this.target = target;

    target.fragmentOrder = Utils.findRequiredViewAsType(source, R.id.fragment_order, "field 'fragmentOrder'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SupplyHomeChildFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentOrder = null;
    target.refreshFind = null;
  }
}
