/*
 * Gives callers a list view and the pull-to-refresh layout around it, to load and reload rows.
 */
package com.cynetor.ui.ui.buyer;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 询价列表
 */
public interface XunJiaFrView {
    RecyclerView getfragmentOrder();
    SmartRefreshLayout getrefreshFind();
}
