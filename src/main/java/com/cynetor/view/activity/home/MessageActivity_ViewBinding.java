/*
 * Binds MessageActivity's title bar, the four category rows, a second title row, the message list
 * and its refresh layout onto the activity's fields. The back icon and the four category rows each
 * get a click listener that forwards to onViewClicked, and these five views are also kept in
 * private fields. unbind nulls all eleven bound fields and then uses those five references to
 * detach the listeners; it can run only once.
 */
package com.cynetor.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * References to the clickable views, kept only so unbind can clear their listeners: the back
   * icon, then the dfk, dsh, ywc and all rows, in declaration order.
   */
  private View view7f080054;

  private View view7f0800e8;

  private View view7f0800f8;

  private View view7f0802fb;

  private View view7f080069;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Looks up views from the decor view, which covers everything set as the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when an id is
    // missing, so a layout lacking any of these rows fails at bind time and not on the first
    // click.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f080054 = view;
    // The debouncing listener ignores a second tap that comes before it re-enables on the next
    // main-loop pass, so a quick double tap on a row starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dfk_layout, "field 'dfkLayout' and method 'onViewClicked'");
    target.dfkLayout = Utils.castView(view, R.id.dfk_layout, "field 'dfkLayout'", LinearLayout.class);
    view7f0800e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dsh_layout, "field 'dshLayout' and method 'onViewClicked'");
    target.dshLayout = Utils.castView(view, R.id.dsh_layout, "field 'dshLayout'", LinearLayout.class);
    view7f0800f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ywc_layout, "field 'ywcLayout' and method 'onViewClicked'");
    target.ywcLayout = Utils.castView(view, R.id.ywc_layout, "field 'ywcLayout'", LinearLayout.class);
    view7f0802fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_layout, "field 'allLayout' and method 'onViewClicked'");
    target.allLayout = Utils.castView(view, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
    view7f080069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound as fields only and get no listener.
    target.title2Layout = Utils.findRequiredViewAsType(source, R.id.title2_layout, "field 'title2Layout'", LinearLayout.class);
    target.fragmentOrder = Utils.findRequiredViewAsType(source, R.id.fragment_order, "field 'fragmentOrder'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.dfkLayout = null;
    target.dshLayout = null;
    target.ywcLayout = null;
    target.allLayout = null;
    target.title2Layout = null;
    target.fragmentOrder = null;
    target.refreshFind = null;

    // Removing each listener drops that view's hold on the anonymous class, which captures the
    // activity.
    view7f080054.setOnClickListener(null);
    view7f080054 = null;
    view7f0800e8.setOnClickListener(null);
    view7f0800e8 = null;
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
    view7f0802fb.setOnClickListener(null);
    view7f0802fb = null;
    view7f080069.setOnClickListener(null);
    view7f080069 = null;
  }
}
