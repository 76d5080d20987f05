/*
 * Looks up MotormanFragement's list and refresh views by id under a source view and assigns them
 * to its fields. unbind clears both fields and throws if it is called a second time.
 */
package com.cynetor.view.fragment.motorman;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MotormanFragement_ViewBinding implements Unbinder {
  private MotormanFragement target;

  public MotormanFragement_ViewBinding(MotormanFragement target, View source) {
    this.target = target;

    // Either lookup throws, naming the field, when the id is missing or the view is of another
    // type.
    target.fragmentOrder = Utils.findRequiredViewAsType(source, R.id.fragment_order, "field 'fragmentOrder'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MotormanFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentOrder = null;
    target.refreshFind = null;
  }
}
