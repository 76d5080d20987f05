/*
 * Exposes a cart screen's list, pull-to-refresh container, check box and three text labels so
 * callers can update them.
 */
package com.cynetor.ui.ui.salesman;

import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 业务员购物车
 */
public interface Shop_Car_AcView {
    RecyclerView getCarRv();
    TextView geTbjTv();
    TextView getPayTv();
    SmartRefreshLayout getRefreshFind();
    CheckBox getCarCheck();
    TextView getPrceTv();
}
