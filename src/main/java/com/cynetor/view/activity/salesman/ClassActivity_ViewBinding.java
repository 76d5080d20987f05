/*
 * Binds ClassActivity's annotated fields to views found under a root view, and routes clicks on
 * the back icon, the title bar and logout_tv to onViewClicked. The constructor looks up each id
 * with ButterKnife's Utils, which throws when a required view is missing or has the wrong type. It
 * keeps the three clickable views so unbind can later detach their listeners. unbind may run only
 * once; it nulls every field it set and clears the listeners, so the activity no longer holds its
 * views.
 */
package com.cynetor.view.activity.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassActivity_ViewBinding implements Unbinder {
  private ClassActivity target;

  private View activityTitleIncludeLeftIvView;
  private View titleLayoutView;
  private View logoutTvView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout. The content view must already be set when this runs.
   */
  public ClassActivity_ViewBinding(ClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassActivity_ViewBinding(final ClassActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views, findRequiredView and castView are used separately, so one View both
    // fills the field and receives a listener. The message string names the field and the method
    // in the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.messageIv = Utils.findRequiredViewAsType(source, R.id.message_iv, "field 'messageIv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout' and method 'onViewClicked'");
    target.titleLayout = Utils.castView(view, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    titleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oneClassRv = Utils.findRequiredViewAsType(source, R.id.one_class_rv, "field 'oneClassRv'", RecyclerView.class);
    target.twoClassRv = Utils.findRequiredViewAsType(source, R.id.two_class_rv, "field 'twoClassRv'", RecyclerView.class);
    target.threeClassRv = Utils.findRequiredViewAsType(source, R.id.three_class_rv, "field 'threeClassRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onViewClicked'");
    target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    logoutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before anything else, so a second unbind call hits the check above and
    // throws.
    ClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.searchEdt = null;
    target.closeIv = null;
    target.messageIv = null;
    target.titleLayout = null;
    target.oneClassRv = null;
    target.twoClassRv = null;
    target.threeClassRv = null;
    target.refreshFind = null;
    target.logoutTv = null;

    // Listeners are removed because each anonymous listener captures the activity; the kept view
    // reference is then dropped.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    titleLayoutView.setOnClickListener(null);
    titleLayoutView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
  }
}
