/*
 * Connects the three view fields of MessageAdapter.MessageAdapterholder to views found by id in
 * its row and nulls them in unbind. ButterKnife.bind in that holder's constructor loads this class
 * by name. Unlike the holder of the same name in MessageAcAdapter, home_num_tv is not bound here.
 */
package com.cynetor.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.view.adapter.MessageAdapter.MessageAdapterholder;

public class MessageAdapter$MessageAdapterholder_ViewBinding implements Unbinder {
  private MessageAdapterholder target;

  public MessageAdapter$MessageAdapterholder_ViewBinding(MessageAdapterholder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.title2Layout = Utils.findRequiredViewAsType(source, R.id.title2_layout, "field 'title2Layout'", LinearLayout.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapterholder target = this.target;
    // Throws on a second call, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.title2Layout = null;
    target.content_tv = null;
  }
}
