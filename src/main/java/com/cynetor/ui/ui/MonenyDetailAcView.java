/*
 * View contract for a money detail screen: its list and a refresh layout.
 */
package com.cynetor.ui.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface MonenyDetailAcView {
    RecyclerView getmoneyRv();
    SmartRefreshLayout getRefreshFind();
}
