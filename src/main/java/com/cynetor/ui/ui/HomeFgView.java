/*
 * View contract for the home tab: a banner carousel, three lists, a search label and a refresh
 * layout for loading more.
 */
package com.cynetor.ui.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public interface HomeFgView {
    RecyclerView getMsRv();
    XBanner getXbanner();//轮播
    SmartRefreshLayout getRefreshFind();//刷新更多
    RecyclerView getHomeRv();
    TextView getSearchEdt();   //搜索框
    RecyclerView getHomeClassRv();
}
