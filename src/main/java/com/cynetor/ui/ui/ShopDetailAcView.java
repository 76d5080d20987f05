/*
 * View contract for a product detail screen: a header banner, cart icon, name and content labels,
 * style and product lists, action labels and an image layout.
 */
package com.cynetor.ui.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stx.xhb.xbanner.XBanner;

public interface ShopDetailAcView {
    XBanner getXbanner(); //头部轮播图
    ImageView getCarIv();//购物车
    TextView getAddUserTv();
    TextView getNameTv();
    RecyclerView getStyleRv();
    TextView getShop_content_tv();
    RecyclerView getShopRv();
    TextView getgoShopCarTv();
    TextView getInTv();
    LinearLayout getImage_layout();
}
