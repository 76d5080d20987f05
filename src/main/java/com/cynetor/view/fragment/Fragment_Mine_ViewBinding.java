/*
 * Connects Fragment_Mine to its layout: the constructor looks up every annotated view in the given
 * root by ID, casts it into the matching field of the fragment, and gives the eleven clickable
 * views a debouncing listener that forwards the click to onViewClicked. unbind reverses this once,
 * clearing the fields and detaching the listeners, and a second call throws. The clickable views
 * are also kept in fields of this object so unbind can detach exactly those listeners.
 */
package com.cynetor.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;

/**
 * Implements Unbinder so its owner can release the fragment's views through one call.
 */
public class Fragment_Mine_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null and uses that as the sign that the binding is
   * already cleared.
   */
  private Fragment_Mine target;

  /**
   * One field per clickable view; unbind clears the fragment's field for the same view first, so
   * these copies are what the listener removal uses.
   */
  private View mineHeadIvView;
  private View kefuIvView;
  private View zdLayoutView;
  private View orderLayoutView;
  private View dfkLayoutView;
  private View dshLayoutView;
  private View ywcLayoutView;
  private View allLayoutView;
  private View qianbaoLayoutView;
  private View dpLayoutView;
  private View xitongLayoutView;

  /**
   * Every lookup is required: a missing ID or a view of the wrong class throws at once, and the
   * text after the ID names the field and method for that error message.
   */
  public Fragment_Mine_ViewBinding(Fragment_Mine target, View source) {
    this.target = target;

    View view;
    // Clickable views follow four steps: find as View, cast into the fragment's field, remember
    // here, then attach the listener.
    view = Utils.findRequiredView(source, R.id.mine_head_iv, "field 'mineHeadIv' and method 'onViewClicked'");
    target.mineHeadIv = Utils.castView(view, R.id.mine_head_iv, "field 'mineHeadIv'", ImageView.class);
    mineHeadIvView = view;
    // DebouncingOnClickListener drops clicks on any debounced view until the main thread has run
    // once after an accepted click, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onViewClicked can branch on its ID.
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and type-checked in one call.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kefu_iv, "field 'kefuIv' and method 'onViewClicked'");
    target.kefuIv = Utils.castView(view, R.id.kefu_iv, "field 'kefuIv'", ImageView.class);
    kefuIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ziliaoTv = Utils.findRequiredViewAsType(source, R.id.ziliao_tv, "field 'ziliaoTv'", TextView.class);
    target.yueTv = Utils.findRequiredViewAsType(source, R.id.yue_tv, "field 'yueTv'", TextView.class);
    target.near_zd_tv = Utils.findRequiredViewAsType(source, R.id.near_zd_tv, "field 'near_zd_tv'", TextView.class);
    target.yueLayout = Utils.findRequiredViewAsType(source, R.id.yue_layout, "field 'yueLayout'", LinearLayout.class);
    target.zdTv = Utils.findRequiredViewAsType(source, R.id.zd_tv, "field 'zdTv'", TextView.class);
    // zd_layout and the layouts below reuse the same four steps, so every click on them lands in
    // the one switch of onViewClicked.
    view = Utils.findRequiredView(source, R.id.zd_layout, "field 'zdLayout' and method 'onViewClicked'");
    target.zdLayout = Utils.castView(view, R.id.zd_layout, "field 'zdLayout'", LinearLayout.class);
    zdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_layout, "field 'orderLayout' and method 'onViewClicked'");
    target.orderLayout = Utils.castView(view, R.id.order_layout, "field 'orderLayout'", LinearLayout.class);
    orderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dfk_layout, "field 'dfkLayout' and method 'onViewClicked'");
    target.dfkLayout = Utils.castView(view, R.id.dfk_layout, "field 'dfkLayout'", LinearLayout.class);
    dfkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dsh_layout, "field 'dshLayout' and method 'onViewClicked'");
    target.dshLayout = Utils.castView(view, R.id.dsh_layout, "field 'dshLayout'", LinearLayout.class);
    dshLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ywc_layout, "field 'ywcLayout' and method 'onViewClicked'");
    target.ywcLayout = Utils.castView(view, R.id.ywc_layout, "field 'ywcLayout'", LinearLayout.class);
    ywcLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_layout, "field 'allLayout' and method 'onViewClicked'");
    target.allLayout = Utils.castView(view, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
    allLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title2Layout = Utils.findRequiredViewAsType(source, R.id.title2_layout, "field 'title2Layout'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // qianbao_layout is a RelativeLayout, so its cast checks RelativeLayout rather than
    // LinearLayout; a layout whose view at this ID has another class throws here.
    view = Utils.findRequiredView(source, R.id.qianbao_layout, "field 'qianbaoLayout' and method 'onViewClicked'");
    target.qianbaoLayout = Utils.castView(view, R.id.qianbao_layout, "field 'qianbaoLayout'", RelativeLayout.class);
    qianbaoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.myJsLayout = Utils.findRequiredViewAsType(source, R.id.my_js_layout, "field 'myJsLayout'", RelativeLayout.class);
    target.zlTv = Utils.findRequiredViewAsType(source, R.id.zl_tv, "field 'zlTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dp_layout, "field 'dpLayout' and method 'onViewClicked'");
    target.dpLayout = Utils.castView(view, R.id.dp_layout, "field 'dpLayout'", RelativeLayout.class);
    dpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.jsLayout = Utils.findRequiredViewAsType(source, R.id.js_layout, "field 'jsLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.xitong_layout, "field 'xitongLayout' and method 'onViewClicked'");
    target.xitongLayout = Utils.castView(view, R.id.xitong_layout, "field 'xitongLayout'", RelativeLayout.class);
    xitongLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mine_layout is the anchor for the photo chooser and the presenter's popup in the fragment.
    target.mine_layout = Utils.findRequiredViewAsType(source, R.id.mine_layout, "field 'mine_layout'", RelativeLayout.class);
  }

  /**
   * The target is read and nulled before any field is touched, so a second call fails at the
   * check.
   */
  @Override
  public void unbind() {
    Fragment_Mine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the fragment holds no views after its view is gone; its getters
    // then return null.
    target.mineHeadIv = null;
    target.nameTv = null;
    target.kefuIv = null;
    target.ziliaoTv = null;
    target.yueTv = null;
    target.near_zd_tv = null;
    target.yueLayout = null;
    target.zdTv = null;
    target.zdLayout = null;
    target.orderNumTv = null;
    target.orderLayout = null;
    target.titleLayout = null;
    target.dfkLayout = null;
    target.dshLayout = null;
    target.ywcLayout = null;
    target.allLayout = null;
    target.title2Layout = null;
    target.priceTv = null;
    target.qianbaoLayout = null;
    target.myJsLayout = null;
    target.zlTv = null;
    target.dpLayout = null;
    target.jsLayout = null;
    target.xitongLayout = null;
    target.mine_layout = null;

    // Detaching each listener drops the listener's reference to the fragment, and nulling the
    // saved view lets that view be released.
    mineHeadIvView.setOnClickListener(null);
    mineHeadIvView = null;
    kefuIvView.setOnClickListener(null);
    kefuIvView = null;
    zdLayoutView.setOnClickListener(null);
    zdLayoutView = null;
    orderLayoutView.setOnClickListener(null);
    orderLayoutView = null;
    dfkLayoutView.setOnClickListener(null);
    dfkLayoutView = null;
    dshLayoutView.setOnClickListener(null);
    dshLayoutView = null;
    ywcLayoutView.setOnClickListener(null);
    ywcLayoutView = null;
    allLayoutView.setOnClickListener(null);
    allLayoutView = null;
    qianbaoLayoutView.setOnClickListener(null);
    qianbaoLayoutView = null;
    dpLayoutView.setOnClickListener(null);
    dpLayoutView = null;
    xitongLayoutView.setOnClickListener(null);
    xitongLayoutView = null;
  }
}
