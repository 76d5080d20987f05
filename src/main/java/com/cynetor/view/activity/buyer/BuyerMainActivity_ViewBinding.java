/*
 * Connects BuyerMainActivity's three bound fields to views found under a root view and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root, and
 * findRequiredViewAsType throws if an id is missing or its view has another type.
 */
package com.cynetor.view.activity.buyer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.example.mytoollibrary.tabhost.XFragmentTabHost;

public class BuyerMainActivity_ViewBinding implements Unbinder {
  private BuyerMainActivity target;

  @UiThread
  public BuyerMainActivity_ViewBinding(BuyerMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyerMainActivity_ViewBinding(BuyerMainActivity target, View source) {
    this.target = target;

    target.mainTabContent = Utils.findRequiredViewAsType(source, R.id.main_tab_content, "field 'mainTabContent'", FrameLayout.class);
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.main_tabHost, "field 'mTabHost'", XFragmentTabHost.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerMainActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabContent = null;
    target.mTabHost = null;
    target.mainContent = null;
  }
}
