/*
 * Binds LoadActivity's banner, join button and progress view from a root view, and gives only the
 * join button a debounced listener that calls onViewClicked. unbind clears all three fields,
 * detaches that listener, and throws if it is called a second time.
 */
package com.cynetor.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.ui.widget.RoundProgressBar;
import com.stx.xhb.xbanner.XBanner;

public class LoadActivity_ViewBinding implements Unbinder {
  private LoadActivity target;

  private View joinTvView;

  public LoadActivity_ViewBinding(LoadActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoadActivity_ViewBinding(final LoadActivity target, View source) {
    this.target = target;

    View view;
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.join_tv, "field 'joinTv' and method 'onViewClicked'");
    target.joinTv = Utils.castView(view, R.id.join_tv, "field 'joinTv'", TextView.class);
    joinTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after the click setup. A missing or wrongly typed view here makes the constructor
    // throw even though earlier fields are already set.
    target.load_goto_gg = Utils.findRequiredViewAsType(source, R.id.load_goto_gg, "field 'load_goto_gg'", RoundProgressBar.class);
  }

  @Override
  public void unbind() {
    LoadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xbanner = null;
    target.joinTv = null;
    target.load_goto_gg = null;

    // joinTvView is kept separately because target.joinTv has just been nulled, and the listener
    // still has to be detached.
    joinTvView.setOnClickListener(null);
    joinTvView = null;
  }
}
