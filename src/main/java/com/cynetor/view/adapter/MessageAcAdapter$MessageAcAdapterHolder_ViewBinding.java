/*
 * Connects the fields of MessageAcAdapter.MessageAcAdapterHolder to views of its row and releases
 * them again. ButterKnife.bind in that holder's constructor loads this class by the holder's
 * binary name plus _ViewBinding. The constructor looks up each view by id in the source view and
 * casts it to the field's type, and unbind nulls the same eight fields.
 */
package com.cynetor.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.view.adapter.MessageAcAdapter.MessageAcAdapterHolder;

public class MessageAcAdapter$MessageAcAdapterHolder_ViewBinding implements Unbinder {
  private MessageAcAdapterHolder target;

  public MessageAcAdapter$MessageAcAdapterHolder_ViewBinding(MessageAcAdapterHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view has
    // another type, and the quoted text names the field in that error; every id here must
    // therefore exist in the type 1 row layout.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.shopTv = Utils.findRequiredViewAsType(source, R.id.shop_tv, "field 'shopTv'", TextView.class);
    target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'okTv'", TextView.class);
    target.title2Layout = Utils.findRequiredViewAsType(source, R.id.title2_layout, "field 'title2Layout'", LinearLayout.class);
    target.home_num_tv = Utils.findRequiredViewAsType(source, R.id.home_num_tv, "field 'home_num_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAcAdapterHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.orderNumTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.shopTv = null;
    target.okTv = null;
    target.title2Layout = null;
    target.home_num_tv = null;
  }
}
