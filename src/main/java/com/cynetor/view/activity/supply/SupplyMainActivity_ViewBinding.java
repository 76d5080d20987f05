/*
 * Assigns SupplyMainActivity's container, tab host and content layout fields from views found by
 * id, and nulls them again in unbind.
 */
package com.cynetor.view.activity.supply;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.example.mytoollibrary.tabhost.XFragmentTabHost;

public class SupplyMainActivity_ViewBinding implements Unbinder {
  private SupplyMainActivity target;

  /**
   * Looks views up under the window's decor view, so the content view must be set first.
   */
  public SupplyMainActivity_ViewBinding(SupplyMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplyMainActivity_ViewBinding(SupplyMainActivity target, View source) {
    this.target = target;

    target.mainTabContent = Utils.findRequiredViewAsType(source, R.id.main_tab_content, "field 'mainTabContent'", FrameLayout.class);
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.main_tabHost, "field 'mTabHost'", XFragmentTabHost.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SupplyMainActivity target = this.target;
    // unbind runs once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabContent = null;
    target.mTabHost = null;
    target.mainContent = null;
  }
}
