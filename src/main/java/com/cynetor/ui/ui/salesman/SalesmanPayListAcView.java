/*
 * Exposes the widgets of an order-placing screen, one check box, one list, one round store image
 * and fifteen text labels, so callers can show address, contact, store and price values without
 * depending on the screen class.
 */
package com.cynetor.ui.ui.salesman;

import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cynetor.ui.widget.RoundImageView;

/**
 * 业务员下单
 */
public interface SalesmanPayListAcView {
    CheckBox getCarChildCheck();
    RecyclerView getPayRv();
    TextView getaddressTv();
    TextView getaddressDetailTv();
    TextView getnameTv();
    TextView gettimeTv();
    TextView getdkTv();
    TextView getpsTv();
    TextView getsh_tv();
    TextView getshopPriceTv();
    TextView getyuePriceTv();
    TextView getpriceTv();
    RoundImageView getstoreIv();
    TextView getstoreNameTv();
    TextView getzqTv();
    TextView getphoneTv();
    TextView getaddress1Tv();
    TextView getname1Tv();
}
