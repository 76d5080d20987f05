/*
 * Exposes a list and its pull-to-refresh container so callers can fill and refresh it.
 */
package com.cynetor.ui.ui.buyer;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 采购列表
 */
public interface ProcurementFrView {
    RecyclerView getfragmentOrder();
    SmartRefreshLayout getrefreshFind();
}
