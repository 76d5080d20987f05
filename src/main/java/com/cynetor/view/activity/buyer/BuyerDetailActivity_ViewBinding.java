/*
 * Binds BuyerDetailActivity's fifteen view fields from a view tree and sends clicks on the left
 * title icon and on logout_tv to the activity's onViewClicked. The constructor does every lookup,
 * so any missing id or mismatched view type fails at once with the named field. unbind clears all
 * fifteen fields and detaches both listeners through the two retained View fields.
 */
package com.cynetor.view.activity.buyer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.ui.widget.RoundImageView;

public class BuyerDetailActivity_ViewBinding implements Unbinder {
  private BuyerDetailActivity target;

  private View activityTitleIncludeLeftIvView;

  private View logoutTvView;

  public BuyerDetailActivity_ViewBinding(BuyerDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BuyerDetailActivity_ViewBinding(final BuyerDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still being
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    // mineHeadIv is checked against RoundImageView, so the view under mine_head_iv must be that
    // class or a subclass; a plain ImageView throws here.
    target.mineHeadIv = Utils.findRequiredViewAsType(source, R.id.mine_head_iv, "field 'mineHeadIv'", RoundImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.buyLayout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'buyLayout'", RelativeLayout.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.buyRv = Utils.findRequiredViewAsType(source, R.id.buy_rv, "field 'buyRv'", RecyclerView.class);
    // The local view is reused; the left icon was already saved in its own field, so overwriting
    // it here is harmless.
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onViewClicked'");
    target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    logoutTvView = view;
    // Shares the handler with the left icon; the activity tells them apart by id, and in this
    // activity both close the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four lookups follow logoutTv, but each lookup stands alone, so their order has no
    // effect on the result.
    target.buyde_layout = Utils.findRequiredViewAsType(source, R.id.buyde_layout, "field 'buyde_layout'", RelativeLayout.class);
    target.image_Relalayout = Utils.findRequiredViewAsType(source, R.id.image_Relalayout, "field 'image_Relalayout'", RelativeLayout.class);
    target.stat_tv = Utils.findRequiredViewAsType(source, R.id.stat_tv, "field 'stat_tv'", TextView.class);
    target.image_layout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyerDetailActivity target = this.target;
    // A second unbind throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.mineHeadIv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.buyLayout = null;
    target.numTv = null;
    target.buyRv = null;
    target.logoutTv = null;
    target.buyde_layout = null;
    target.image_Relalayout = null;
    target.stat_tv = null;
    target.image_layout = null;

    // Listeners are removed through the retained views because the matching activity fields were
    // just set to null.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
  }
}
