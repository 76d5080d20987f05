/*
 * Puts three views, looked up by id under a source view, into fields of a SalesmanMainActivity,
 * and later sets those fields back to null. Build it only after the activity's layout is inflated;
 * unbind works once per binding.
 */
package com.cynetor.view.activity.salesman;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.example.mytoollibrary.tabhost.XFragmentTabHost;

/**
 * Binds SalesmanMainActivity's tab container, tab host and main content. There are no click handlers,
 * so unbind only clears fields.
 */
public class SalesmanMainActivity_ViewBinding implements Unbinder {
  private SalesmanMainActivity target;

  public SalesmanMainActivity_ViewBinding(SalesmanMainActivity target) {
    // The decor view is the search root, so any id in the activity's window is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public SalesmanMainActivity_ViewBinding(SalesmanMainActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another class; the quoted field name goes into
    // that message.
    target.mainTabContent = Utils.findRequiredViewAsType(source, R.id.main_tab_content, "field 'mainTabContent'", FrameLayout.class);
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.main_tabHost, "field 'mTabHost'", XFragmentTabHost.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SalesmanMainActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabContent = null;
    target.mTabHost = null;
    target.mainContent = null;
  }
}
