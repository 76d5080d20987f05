/*
 * View contract for a list screen: a list and its refresh layout for paging.
 */
package com.cynetor.ui.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface MsAcView {
    RecyclerView getmoneyRv();
    SmartRefreshLayout getrefreshFind();
}
