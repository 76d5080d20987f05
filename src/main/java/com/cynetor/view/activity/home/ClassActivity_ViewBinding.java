/*
 * Attaches ClassActivity's list, refresh layout, search field and clear icon to its fields. Clicks
 * on the back icon and the message icon are routed to onViewClicked. The message icon has no field
 * of its own, so view7f080182 is its only reference. That reference is kept along with the back
 * icon's so unbind can remove both listeners after nulling the five bound fields.
 */
package com.cynetor.view.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassActivity_ViewBinding implements Unbinder {
  private ClassActivity target;

  private View view7f080054;

  private View view7f080182;

  public ClassActivity_ViewBinding(ClassActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClassActivity_ViewBinding(final ClassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f080054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classRv = Utils.findRequiredViewAsType(source, R.id.class_rv, "field 'classRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", EditText.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    // Only a click handler is bound here, yet a missing message_iv still throws, because
    // findRequiredView is used and not an optional lookup.
    view = Utils.findRequiredView(source, R.id.message_iv, "method 'onViewClicked'");
    view7f080182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.classRv = null;
    target.refreshFind = null;
    target.searchEdt = null;
    target.closeIv = null;

    view7f080054.setOnClickListener(null);
    view7f080054 = null;
    view7f080182.setOnClickListener(null);
    view7f080182 = null;
  }
}
