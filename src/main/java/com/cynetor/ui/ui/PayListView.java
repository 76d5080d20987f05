/*
 * View contract for a payment list screen: name, time, address and address detail, delivery and
 * bundling labels, a check box, three price labels and the pay item list.
 */
package com.cynetor.ui.ui;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public interface PayListView {
    TextView getnameTv();
    TextView gettimeTv();//时间
    TextView getaddressTv();//地址
    TextView getaddressDetailTv();//具体的地址
    TextView getpsTv();//配送
    TextView getdkTv();//打捆
    TextView getsh_tv();
    CheckBox getCarChildCheck();
    TextView getshopPriceTv();
    TextView getpriceTv();
    TextView getyuePriceTv();
    RecyclerView getPayRv();
}
