/*
 * View contract for a motorman fragment: its order list and a refresh layout.
 */
package com.cynetor.ui.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface MotormanFrView {
    RecyclerView getFragmentOrder();
    SmartRefreshLayout getrefreshFind();
}
