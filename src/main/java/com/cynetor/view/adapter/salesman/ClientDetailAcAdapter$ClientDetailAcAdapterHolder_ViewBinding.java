/*
 * Connects the client order row holder's seven fields, six TextViews and one nested RecyclerView,
 * to the views with matching ids under the row's root view, and clears them again. Each lookup
 * uses Utils.findRequiredViewAsType, which throws when the id is absent or the view has another
 * type. unbind runs once: it nulls the stored holder first, so a second call throws
 * IllegalStateException.
 */
package com.cynetor.view.adapter.salesman;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;

public class ClientDetailAcAdapter$ClientDetailAcAdapterHolder_ViewBinding implements Unbinder {
  private ClientDetailAcAdapter.ClientDetailAcAdapterHolder target;

  public ClientDetailAcAdapter$ClientDetailAcAdapterHolder_ViewBinding(
      ClientDetailAcAdapter.ClientDetailAcAdapterHolder target, View source) {
    this.target = target;

    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.orderIdTv = Utils.findRequiredViewAsType(source, R.id.order_id_tv, "field 'orderIdTv'", TextView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    // The nested list that ClientDetailAcAdapter gives a grid layout and a child adapter on each
    // bind.
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientDetailAcAdapter.ClientDetailAcAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTimeTv = null;
    target.orderIdTv = null;
    target.payTypeTv = null;
    target.stateTv = null;
    target.imageRv = null;
    target.priceTv = null;
    target.numTv = null;
  }
}
