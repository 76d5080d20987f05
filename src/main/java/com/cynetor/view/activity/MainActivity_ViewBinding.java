/*
 * Finds three views of MainActivity by resource id, casts each to its field type and stores it on
 * the activity; unbind clears them again. Every lookup is required, so the activity's content view
 * must already be set when this object is built.
 */
package com.cynetor.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.example.mytoollibrary.tabhost.XFragmentTabHost;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Searches from the window's decor view, so the whole activity hierarchy is covered.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainTabContent = Utils.findRequiredViewAsType(source, R.id.main_tab_content, "field 'mainTabContent'", FrameLayout.class);
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.main_tabHost, "field 'mTabHost'", XFragmentTabHost.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Taking and nulling this.target first makes a second unbind call throw instead of repeating
    // the work.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabContent = null;
    target.mTabHost = null;
    target.mainContent = null;
  }
}
