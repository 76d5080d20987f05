/*
 * View contract for an order list screen with totals: the list, refresh and empty-result layouts,
 * and count and price labels.
 */
package com.cynetor.ui.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface ZQAcView {
    RecyclerView getFragmentOrder();
    SmartRefreshLayout getrefreshFind();
    LinearLayout getno_shangp_layout();//无商品
    TextView getpmNumTv();
    TextView getorderPriceTv();
    TextView getallPriceTv();

}
