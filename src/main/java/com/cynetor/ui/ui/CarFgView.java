/*
 * View contract a cart screen exposes: the item list, a select-all check box, three text labels
 * and a refresh layout.
 */
package com.cynetor.ui.ui;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface CarFgView {
    RecyclerView getCarRv();
    CheckBox getCarCheck();
    TextView geTbjTv();
    TextView getPrceTv();
    TextView getPayTv();
    SmartRefreshLayout getRefreshFind();
}
