/*
 * Exposes the widgets of a client detail screen: a list with its pull-to-refresh container, a
 * round store image, eight text labels and two linear layouts that callers can fill, show or hide.
 */
package com.cynetor.ui.ui.salesman;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cynetor.ui.widget.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 客户详情
 */
public interface ClientDetailAcView {
    RecyclerView getFragmentOrder();
    SmartRefreshLayout getrefreshFind();
    RoundImageView getstoreIv();
    TextView getstoreNameTv();
    TextView getzqTv();
    TextView getnameTv();
    TextView getphoneTv();
    TextView getaddressTv();
    TextView getallPriceTv();
    TextView getorderPriceTv();
    TextView getpmNumTv();
    LinearLayout getno_shangp_layout();
    LinearLayout getorderLayout();
}
