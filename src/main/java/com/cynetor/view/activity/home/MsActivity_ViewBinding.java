/*
 * Attaches MsActivity's list, refresh layout and back icon to its fields and routes back-icon
 * clicks, debounced, to onViewClicked. The back icon is also kept in view7f080079 so unbind can
 * remove its listener after nulling the three fields. A second unbind throws.
 */
package com.cynetor.view.activity.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsActivity_ViewBinding implements Unbinder {
  private MsActivity target;

  private View view7f080079;

  public MsActivity_ViewBinding(MsActivity target) {
    // The window's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public MsActivity_ViewBinding(final MsActivity target, View source) {
    this.target = target;

    View view;
    target.moneyRv = Utils.findRequiredViewAsType(source, R.id.money_rv, "field 'moneyRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    // Throws IllegalStateException if back_iv is missing, just as the two lookups above do through
    // findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onViewClicked'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view7f080079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyRv = null;
    target.refreshFind = null;
    target.back_iv = null;

    view7f080079.setOnClickListener(null);
    view7f080079 = null;
  }
}
