/*
 * Fills each view field of Fragment_Class by looking up its id in the source view, and clears them
 * all in unbind. No click listeners are attached here, so unbind only nulls fields. It can run
 * once; a second call throws IllegalStateException.
 */
package com.cynetor.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Fragment_Class_ViewBinding implements Unbinder {
  private Fragment_Class target;

  /**
   * findRequiredViewAsType throws with the quoted field description when an id is absent or the
   * view has another type. A layout missing any of these nine views therefore fails here rather
   * than later in the presenter.
   */
  public Fragment_Class_ViewBinding(Fragment_Class target, View source) {
    this.target = target;

    target.activityTitleIncludeLeftIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.messageIv = Utils.findRequiredViewAsType(source, R.id.message_iv, "field 'messageIv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.oneClassRv = Utils.findRequiredViewAsType(source, R.id.one_class_rv, "field 'oneClassRv'", RecyclerView.class);
    target.twoClassRv = Utils.findRequiredViewAsType(source, R.id.two_class_rv, "field 'twoClassRv'", RecyclerView.class);
    target.threeClassRv = Utils.findRequiredViewAsType(source, R.id.three_class_rv, "field 'threeClassRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Class target = this.target;
    // this.target is cleared before the fields, so any later unbind call hits this check.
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
  }
}
