/*
 * Exposes a child list of the supplier home screen and its pull-to-refresh container to callers.
 */
package com.cynetor.ui.ui.supply;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 供应商首页子列表
 */
public interface SupplyHomeChildFrView {
    RecyclerView getfragmentOrder();
    SmartRefreshLayout getrefreshFind();
}
