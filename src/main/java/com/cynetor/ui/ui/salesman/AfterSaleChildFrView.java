/*
 * Exposes a child page's list and its pull-to-refresh container so callers can fill and reload it.
 */
package com.cynetor.ui.ui.salesman;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 售后子列表
 */
public interface AfterSaleChildFrView {
    RecyclerView getFragmentOrder();
    SmartRefreshLayout getrefreshFind();
}
