/*
 * Connects the four view fields of MessageAcAdapter.MessageAdapterholder, the row shared by types
 * 3 and 4, to views found by id in its inflated row, and clears them in unbind. ButterKnife.bind
 * in the holder's constructor loads this class by name, so a missing or mistyped id fails when the
 * holder is created.
 */
package com.cynetor.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.view.adapter.MessageAcAdapter.MessageAdapterholder;

public class MessageAcAdapter$MessageAdapterholder_ViewBinding implements Unbinder {
  private MessageAdapterholder target;

  public MessageAcAdapter$MessageAdapterholder_ViewBinding(MessageAdapterholder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.title2Layout = Utils.findRequiredViewAsType(source, R.id.title2_layout, "field 'title2Layout'", LinearLayout.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.home_num_tv = Utils.findRequiredViewAsType(source, R.id.home_num_tv, "field 'home_num_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapterholder target = this.target;
    // A second call throws because the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.title2Layout = null;
    target.content_tv = null;
    target.home_num_tv = null;
  }
}
