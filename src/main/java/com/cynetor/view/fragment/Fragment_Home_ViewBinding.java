/*
 * Connects Fragment_Home to its layout by looking up each field by id in the source view. The four
 * clickable views (phone_iv, search_edt, message_iv, ms_layout) each get a debouncing listener,
 * and all four forward to the single onViewClicked, which tells them apart by id. Their references
 * are held here so that unbind can detach the listeners after nulling the fragment's fields.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.cynetor.view.fragment;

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
import com.stx.xhb.xbanner.XBanner;

public class Fragment_Home_ViewBinding implements Unbinder {
  private Fragment_Home target;

  /**
   * These four references mirror the clickable fields. They stay set in unbind after the target's
   * fields are nulled, and serve only to remove the listeners.
   */
  private View phoneIvView;

  private View searchEdtView;

  private View messageIvView;

  private View msLayoutView;

  public Fragment_Home_ViewBinding(final Fragment_Home target, View source) {
    this.target = target;

    // view is reused for each clickable id: it is fetched as a plain View, cast into the typed
    // field, stored in its holder, then given the listener.
    View view;
    // findRequiredView throws with the description when the id is missing, and castView throws if
    // the view is not an ImageView. A layout mismatch therefore surfaces when binding rather than
    // on the first tap.
    view = Utils.findRequiredView(source, R.id.phone_iv, "field 'phoneIv' and method 'onViewClicked'");
    target.phoneIv = Utils.castView(view, R.id.phone_iv, "field 'phoneIv'", ImageView.class);
    phoneIvView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the next frame
    // after a handled one. A quick double tap therefore yields a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edt, "field 'searchEdt' and method 'onViewClicked'");
    target.searchEdt = Utils.castView(view, R.id.search_edt, "field 'searchEdt'", TextView.class);
    searchEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_iv, "field 'messageIv' and method 'onViewClicked'");
    target.messageIv = Utils.castView(view, R.id.message_iv, "field 'messageIv'", ImageView.class);
    messageIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.homeClassRv = Utils.findRequiredViewAsType(source, R.id.home_class_rv, "field 'homeClassRv'", RecyclerView.class);
    target.classLayout = Utils.findRequiredViewAsType(source, R.id.class_layout, "field 'classLayout'", RelativeLayout.class);
    target.msRv = Utils.findRequiredViewAsType(source, R.id.ms_rv, "field 'msRv'", RecyclerView.class);
    // ms_layout is a RelativeLayout but gets the same click routing as the icons, so the whole
    // layout area is tappable.
    view = Utils.findRequiredView(source, R.id.ms_layout, "field 'msLayout' and method 'onViewClicked'");
    target.msLayout = Utils.castView(view, R.id.ms_layout, "field 'msLayout'", RelativeLayout.class);
    msLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.homeRv = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'homeRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    // parent_v has no listener; it is bound only so onViewClicked can pass it to showPOp.
    target.parent_v = Utils.findRequiredViewAsType(source, R.id.parent_v, "field 'parent_v'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Home target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneIv = null;
    target.searchEdt = null;
    target.messageIv = null;
    target.titleLayout = null;
    target.xbanner = null;
    target.homeClassRv = null;
    target.classLayout = null;
    target.msRv = null;
    target.msLayout = null;
    target.homeRv = null;
    target.refreshFind = null;
    target.parent_v = null;

    // Listeners are removed after the fields are cleared, using the references held here. Each
    // anonymous listener captures the fragment, so removing it stops these views from keeping the
    // fragment reachable.
    phoneIvView.setOnClickListener(null);
    phoneIvView = null;
    searchEdtView.setOnClickListener(null);
    searchEdtView = null;
    messageIvView.setOnClickListener(null);
    messageIvView = null;
    msLayoutView.setOnClickListener(null);
    msLayoutView = null;
  }
}
