/*
 * View contract for an order fragment: its order list and a refresh layout.
 */
package com.cynetor.ui.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OrderFrView {
    RecyclerView getFragmentOrder();
    SmartRefreshLayout getrefreshFind();
}
