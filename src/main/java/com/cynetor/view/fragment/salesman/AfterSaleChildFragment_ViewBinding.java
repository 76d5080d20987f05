/*
 * Binds AfterSaleChildFragment's list and refresh views, looked up by id under a source view, to
 * its fields. unbind clears both fields and throws if it is called a second time.
 */
package com.cynetor.view.fragment.salesman;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AfterSaleChildFragment_ViewBinding implements Unbinder {
  private AfterSaleChildFragment target;

  public AfterSaleChildFragment_ViewBinding(AfterSaleChildFragment target, View source) {
    this.target = target;

    target.fragmentOrder = Utils.findRequiredViewAsType(source, R.id.fragment_order, "field 'fragmentOrder'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AfterSaleChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields nulled, the fragment no longer keeps the views of a destroyed layout alive.
    target.fragmentOrder = null;
    target.refreshFind = null;
  }
}
